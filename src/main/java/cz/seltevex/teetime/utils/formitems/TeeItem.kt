/*
 * Tee row whose image follows the selected tee and whose title moves from NO_DATA to a choose-tee
 * prompt to the selected name.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class TeeItem(override var selector: ListableFormItem<StipRoundTee>) : ListableItem<StipRoundTee>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData?
        get() = selector.selected?.image

    override val title: String?
        get() = when {
            // Tested first, so an empty list hides any leftover selection.
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> localized(R.string.CHOOSE_TEE)

            else -> super.title

        }
}
