package cz.seltevex.teetime.ui.golfer

import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ImageData

/**
 * One year in the year picker of the personal page and played games; the id is the year itself.
 */
class YearItem(
    override var id: Int,
    override var name: String
) : IBasicItem {
    override val value: String?
        get() = null
    override val image: ImageData?
        get() = null
}
