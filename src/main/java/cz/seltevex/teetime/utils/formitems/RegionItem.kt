package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.Region

/**
 * A selector row for a region: shows the selected one and offers selector.items in the picker.
 */
class RegionItem(override var selector: ListableFormItem<Region>) : ListableItem<Region>(selector)
