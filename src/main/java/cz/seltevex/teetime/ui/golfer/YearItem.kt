package cz.seltevex.teetime.ui.golfer

import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ImageData

/**
 * A year offered in the year picker: the year itself is the id, name is what the picker shows.
 */
class YearItem(override var id: Int, override var name: String) : IBasicItem {
    override val value: String? = null
    override val image: ImageData? = null
}
