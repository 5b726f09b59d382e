/*
 * Base form row whose title, image and action visibility are read from a shared ListableFormItem
 * selector; subclasses override the selector property and refine the title.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.ui.ImageData

abstract class ListableItem<T : INamedItem>(open var selector: ListableFormItem<T>) : FormItem {
    override val type = 0

    override val description: String? = null

    /**
     * Falls back from the selected item's name to the selector placeholder, then to the NO_DATA
     * string.
     */
    override val title: String?
        get() = selector.selected?.name ?: selector.placeholder
        ?: TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)

    /**
     * Every non-empty list meets one clause, so the action shows exactly when items is non-empty;
     * e.g. one item and no selection matches the third clause.
     */
    override fun showAction() =
        selector.items.size > 1 || (selector.selected != null && selector.items.size == 1) || (selector.selected == null && selector.items.isNotEmpty())

    override val image: ImageData?
        get() = selector.icon?.let { ImageData(null, it) }
}
