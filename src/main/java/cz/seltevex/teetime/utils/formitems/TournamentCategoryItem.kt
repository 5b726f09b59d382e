/*
 * Tournament category row without an image, describing the selection by its value and titling it
 * by name, NO_DATA or a choose-category prompt.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.ImageData

class TournamentCategoryItem(override var selector: ListableFormItem<TournamentCategory>) : ListableItem<TournamentCategory>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData? = null
    override val description: String?
        get() = when {
            else -> selector.selected?.value
        }
    override val title: String?
        get() = when {
            // This also requires no selection, so a category kept after the list empties still
            // shows its name; a non-empty list without a selection gets the prompt.
            noData() && selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.NO_DATA)
            selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.CHOOSE_CATEGORY)

            else -> super.title
        }
}
