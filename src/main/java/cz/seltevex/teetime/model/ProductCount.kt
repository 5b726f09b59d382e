package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

/**
 * How many pieces of a sale product are ordered; listed in the count picker.
 */
data class ProductCount(val count: Int) : IBasicItem {
    override var id: Int = count
    override var name: String = count.toString()
    override val value: String? = null
    override val image: ImageData? = null
}
