/*
 * Round row whose image follows the selected round; the title is NO_DATA for an empty list, a
 * choose-round prompt with no selection, and otherwise the base title.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class RoundItem(override var selector: ListableFormItem<StipRound>) : ListableItem<StipRound>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData?
        get() = selector.selected?.image

    override val title: String?
        get() = when {
            // Emptiness wins over a leftover selection because this branch is tested first.
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> localized(R.string.CHOOSE_ROUND)

            else -> super.title

        }
}
