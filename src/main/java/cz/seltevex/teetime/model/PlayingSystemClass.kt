/*
 * Wraps a PlayingSystem as an IBasicItem so it can be used wherever that interface is expected,
 * with a name built once at construction and no value or image.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

public class PlayingSystemClass(public val system: PlayingSystem) : IBasicItem {
    /**
     * The id is the enum ordinal, so reordering the PlayingSystem constants changes every id.
     */
    override var id: Int = system.ordinal
    override var name: String = ""

    override val value: String? = null
    override val image: ImageData?
        get() = null

    init {
        // Unlike PlayingSystem.title, gameSystemHeader gets an empty name here.
        name = when (system) {
            PlayingSystem.stable -> localized(R.string.STABLEFORD)
            PlayingSystem.strokes -> localized(R.string.STROKES_SYSTEM)
            PlayingSystem.skiny -> localized(R.string.SKINY)
            PlayingSystem.strokesSum -> "${localized(R.string.SUM)} - ${localized(R.string.STROKES_SYSTEM)}"
            PlayingSystem.strokesRyder -> "Ryder cup - ${localized(R.string.STROKES_SYSTEM)}"
            PlayingSystem.stableSum -> "${localized(R.string.SUM)} - ${localized(R.string.STABLEFORD)}"
            PlayingSystem.stableRyder -> "Ryder cup - ${localized(R.string.STABLEFORD)}"
            else -> ""
        }
    }
}
