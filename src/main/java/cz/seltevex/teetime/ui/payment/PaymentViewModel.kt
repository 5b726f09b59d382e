/*
 * Builds the signed payment gate URL from a Payable and remembers that Payable, so that cancel can
 * later delete its reservation.
 */
package cz.seltevex.teetime.ui.payment

import android.app.Application
import cz.seltevex.teetime.data.Payable
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.Router
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.asMD5

class PaymentViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Set only by paymentUrl, so calling cancel before it throws on the uninitialised lateinit.
     */
    lateinit var provider: Payable

    private val baseUrl: String = Router.PAYMENT_GATE_URL

    fun paymentUrl(provider: Payable): String? {
        this.provider = provider
        val reservationId = provider.idShopCart
        val price = provider.totalPrice
        val currency = provider.currency
        if (reservationId != null && price != null && currency != null) {
            // The hash covers the three values joined without separators; for example, 12, 500 and
            // CZK give the input 12500CZK.
            val md5hash = "$reservationId$price$currency".asMD5()
            // baseUrl is a format string, filled in order with the id, price, currency, card type
            // and hash.
            return String.format(baseUrl, reservationId.toString(), price.toString(), currency, "VISA", md5hash)
        }
        return null
    }

    fun cancel(){
        // Only a ReservationProvider with a non-null reservationId triggers a delete, and the
        // empty callback ignores the result.
        if (provider is ReservationProvider) {
            (provider as ReservationProvider).reservationId?.let {
                ApiCalls.deleteWholeReservation(it, { })
            }
        }
    }

}
