package cz.seltevex.teetime.ui.payment

import android.os.Bundle
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.ui.WebViewFragment

/**
 * 3-D Secure page the card issuer asks for after a Google Pay token is posted
 * (`navigation_payment_3ds`, THREE_DS_URL plus IS_RESERVATION or IS_DRIVING). It ends on the
 * payment gate's OK or failure page, as the card payment does, and leads to the result screen.
 */
class ThreeDSFragment : WebViewFragment() {

    companion object {
        val THREE_DS_URL = "THREE_DS_URL"
        val IS_DRIVING = "IS_DRIVING"
        val IS_RESERVATION = "IS_RESERVATION"

        val PAYMENT_OK_URL = "CrdOK.aspx"
        val PAYMENT_FAIL_URL = "CrdNOK.aspx"
    }

    fun isDriving(): Boolean = arguments?.getBoolean(IS_DRIVING, false) ?: false

    fun isReservation(): Boolean = arguments?.getBoolean(IS_RESERVATION, false) ?: false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString(THREE_DS_URL)?.let { url ->
            binding.webView.loadUrl(url)
        }
    }

    override fun handlesUrl(url: String): Boolean {
        if (url.contains(PAYMENT_FAIL_URL)) {
            when {
                isDriving() -> navigateTo(R.id.navigation_driving_fail)
                isReservation() -> navigateTo(R.id.navigation_reservation_fail)
            }
            return true
        }
        if (url.contains(PAYMENT_OK_URL)) {
            when {
                isDriving() -> {
                    // In the IoT flow the success screen is skipped, as after the card payment.
                    if (DrivingProvider.shared.iotFlow == true) {
                        navigateUp()
                        navigateUp()
                    } else navigateTo(R.id.navigation_driving_success)
                }
                isReservation() -> navigateTo(R.id.navigation_reservation_success)
            }
            return true
        }
        return false
    }
}
