package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.Resource

/**
 * A selector row for a resource: shows the selected one and offers selector.items in the picker.
 */
class ResourceItem(override var selector: ListableFormItem<Resource>) : ListableItem<Resource>(selector)
