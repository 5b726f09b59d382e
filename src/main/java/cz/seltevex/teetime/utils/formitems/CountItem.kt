package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.ProductCount

/**
 * A selector row for a count: shows the selected one and offers selector.items in the picker.
 */
class CountItem(override var selector: ListableFormItem<ProductCount>) : ListableItem<ProductCount>(selector)
