package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.PaymentMethod

/**
 * What the payment screens and Google Pay need from a purchase in progress: its price, currency,
 * chosen payment method and the shop cart the server opened for it.
 */
abstract class Payable {
    var paymentMethod: PaymentMethod? = null
    var idShopCart: Int? = null

    /**
     * Starts a fresh purchase in place of this one.
     */
    abstract fun clear()

    abstract fun getTotalPrice(): Double?

    abstract fun getCurrency(): String?

    val totalPrice: Double?
        @JvmName("totalPriceValue") get() = getTotalPrice()

    val currency: String?
        @JvmName("currencyValue") get() = getCurrency()
}
