/*
 * Each subclass fixes a numeric id, whether payment is taken up front, whether TCoins are
 * included, an icon, a localized title and the string sent to the API. Instances are not data
 * classes, so two of them compare equal only if they are the same object.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized

sealed class PaymentMethodType(val ordinal: Int, val prepayMode: Boolean, val includeTCoins: Boolean, val imageData: ImageData, val title: String) {

    companion object {
        /**
         * Compares the title against the current localized strings, so the result follows the
         * active locale. Any other title, including a TtPaymentCard name, yields null, and each
         * match returns a new instance.
         */
        fun fromTitle(title: String): PaymentMethodType? {
            return when (title) {
                localized(R.string.RECEPTION_PAYMENT) -> ReceptionPaymentMethodType()
                localized(R.string.FINISH) -> FinishPaymentMethodType()
                localized(R.string.GOOGLE_PAY) -> GooglePayPaymentMethodType()
                localized(R.string.CARD_PAYMENT) -> CardPaymentMethodType()
                else -> null
            }
        }
    }

    /**
     * Takes its title from the card name, or an empty string when the name is null. It uses the
     * card's remote image, with the reception icon as the resource.
     */
    class TtPaymentCardPaymentMethodType(val card: TtPaymentCard):
        PaymentMethodType(11, true, false, ImageData(R.drawable.ic_reception, card.imageUrl), title = card.name ?: "") {
        override val apiString: String
            get() = "TEETIME_CREDIT"
    }

    class ReceptionPaymentMethodType: PaymentMethodType(2, false, false, ImageData(R.drawable.ic_reception), title = localized(R.string.RECEPTION_PAYMENT)) {
        override val apiString: String
            get() = "RECEPTION"
    }
    class FinishPaymentMethodType: PaymentMethodType(1, false, false, ImageData(R.drawable.ic_reception), title = localized(R.string.FINISH)) {
        override val apiString: String
            get() = "FREE"
    }
    /**
     * Reads the TCoin flag from ContentRulesProvider when each instance is constructed, so later
     * changes there don't reach existing instances.
     */
    class GooglePayPaymentMethodType: PaymentMethodType(7, true, ContentRulesProvider.showTCoin, NonTintedImageData(R.drawable.gpay), title = localized(R.string.GOOGLE_PAY)) {
        override val apiString: String
            get() = "GOOGLE_PAY"
    }
    class CardPaymentMethodType: PaymentMethodType(5, true, ContentRulesProvider.showTCoin, ImageData(R.drawable.ic_card), title = localized(R.string.CARD_PAYMENT)) {
        override val apiString: String
            get() = "CARD"
    }

    abstract val apiString: String
}
