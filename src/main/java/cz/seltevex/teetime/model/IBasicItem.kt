package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

/**
 * An item the pickers can list: id, name, an optional secondary text and an optional image.
 */
interface IBasicItem : INamedItem {
    var id: Int
    override var name: String
    val value: String?
    val image: ImageData?
}
