package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.GolfOrganization

/**
 * A selector row for a federation: shows the selected one and offers selector.items in the picker.
 */
class FederationItem(override var selector: ListableFormItem<GolfOrganization>) : ListableItem<GolfOrganization>(selector)
