package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Hraè, v pøíslušné pobut, s pøíslušnou cenou (dle poloerktu hry)
 */
open class Playmate {
    public var golfer: IGolfer? = null
    /**
     * This is true only when a golfer is set and its id is positive, so a null golfer or an id of
     * zero or below counts as unidentified.
     */
    public val isIdentified: Boolean
        get() = golfer?.let { it.id > 0 } ?: false

    /**
     * Èíslo ceny, podle které byla zvolena cena patøící pro tohoto hráèe
     */
    @Expose
    @SerializedName("IdPrice")
    public var idPrice: Int? = null

    /**
     * Základní cena
     */
    @Expose
    @SerializedName("BasicPrice")
    public var basicPrice: Double? = null

    /**
     * Pøíznak, že je cena možná na pøedplatné
     */
    @Expose
    @SerializedName("IsForSale")
    public var isForPrepayment: Boolean = false

    /**
     * Pøíznak, že je cena možná na recepci (hotovìm)
     */
    @Expose
    @SerializedName("IsForReservation")
    public var isForReception: Boolean = false

    /**
     * Slevy
     */
    @Expose
    @SerializedName("Discounts")
    public var discounts: List<GameDiscount> = emptyList()

    /**
     * Produkty
     */
    @Expose
    @SerializedName("PlayerProducts")
    public var products: List<GameProduct> = emptyList()

    /**
     * The position is copied into every discount and product present now, so lists assigned later
     * need another call, and empty lists do nothing.
     */
    public fun setupPosition(position: Int) {
        discounts.forEach { it.setPlayerPosition(position) }
        products.forEach { it.setPlayerPosition(position) }
    }
}
