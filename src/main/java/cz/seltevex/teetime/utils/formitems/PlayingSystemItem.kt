/*
 * Playing system row that takes its image from the selected class and whose title is a no-data
 * message, a game system prompt or the selected name.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class PlayingSystemItem(override var selector: ListableFormItem<PlayingSystemClass>) :
    ListableItem<PlayingSystemClass>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData?
        get() = selector.selected?.image

    override val title: String?
        get() = when {
            // Checked before the selection, so an empty list shows NO_DATA even while an entry is
            // still selected.
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> localized(R.string.GAME_SYSTEM)

            else -> super.title

        }
}
