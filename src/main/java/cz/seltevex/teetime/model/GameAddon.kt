package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted

/**
 * Common part of the discounts and products offered with a game. currency is not sent by the
 * server; the reservation sets it from the flight.
 */
abstract class GameAddon : IBasicItem {
    abstract var iconUrl: String?
    abstract var price: Double
    abstract override var name: String

    var currency: String? = null

    override var id: Int = 0

    /**
     * Place in the flight of the player the addon is offered to; -1 until set.
     */
    var position: Int = -1
        private set

    fun setPlayerPosition(position: Int) {
        this.position = position
    }

    /**
     * The price with the currency, e.g. 250.0 and "CZK" give "250 CZK".
     */
    override val value: String
        get() = price.formatted(currency)

    override val image: ImageData?
        get() = iconUrl?.let { ImageData(url = it) }
}
