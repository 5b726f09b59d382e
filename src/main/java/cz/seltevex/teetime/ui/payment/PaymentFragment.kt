/*
 * Shows the payment gate in the WebView and sends the user to a success or failure screen for
 * either a driving or a reservation flow. The flow comes from the IS_DRIVING and IS_RESERVATION
 * argument flags, and driving is checked first. onActivityCreated asks PaymentViewModel for the
 * gate URL built from the matching shared provider. handlesUrl then watches each loaded URL for
 * the OK and failure pages. Leaving through the system back button or allowBackNavigationAttempt
 * opens a dialog, and choosing to cancel there calls viewModel.cancel before moving to the failure
 * screen.
 */
package cz.seltevex.teetime.ui.payment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.ui.WebViewFragment

class PaymentFragment : WebViewFragment() {

    companion object {
        val IS_DRIVING = "IS_DRIVING"
        val IS_RESERVATION = "IS_RESERVATION"
    }

    val PAYMENT_OK_URL = "CrdOK.aspx"
    val PAYMENT_FAIL_URL = "CrdNOK.aspx"
    private lateinit var viewModel: PaymentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The delegate is kept in the field so that onActivityCreated and
        // allowBackNavigationAttempt use the same instance the back callback captures.
        val viewModel: PaymentViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Bound to viewLifecycleOwner, so the callback goes away with the view; it is enabled from
        // the start, so every back press opens the dialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                AlertDialog.Builder(view?.context)
                    .setTitle(R.string.WHAT_TO_DO)
                    .setNegativeButton(R.string.CANCEL_PAYMENT) { _, _ ->
                        isEnabled = false
                        viewModel.cancel()
                        // If neither flag is set, no branch matches and the user stays on this
                        // screen after cancelling.
                        when{
                            isDriving() -> navigateTo(R.id.navigation_driving_fail)
                            isReservation() -> navigateTo(R.id.navigation_reservation_fail)
                        }
                    }
                    .setPositiveButton(R.string.CONTINUE_IN_PAYMENT) { _, _ -> }
                    .show()
            }

        })
        return view
    }

    fun isDriving(): Boolean {
        // Missing arguments and a missing key both give false.
        return arguments?.getBoolean(IS_DRIVING, false) ?: false
    }

    fun isReservation(): Boolean {
        return arguments?.getBoolean(IS_RESERVATION, false) ?: false
    }

    /**
     * This runs after onCreateView, so viewModel is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (if (isDriving()) DrivingProvider.shared else if (isReservation()) ReservationProvider.shared else null)?.let {
            val url = viewModel.paymentUrl(it)
            // A null URL, caused by a missing cart id, price or currency, leaves the WebView
            // without a page.
            if (url != null) {
                binding.webView.loadUrl(url)
            }
        }
    }

    override fun handlesUrl(url: String): Boolean {
        // The failure page is checked first, so a URL containing both names counts as a failure;
        // true tells the caller the URL was consumed.
        if (url.contains(PAYMENT_FAIL_URL)) {
            when {
                isDriving() -> {
                    navigateTo(R.id.navigation_driving_fail)
                }
                isReservation() -> {
                    navigateTo(R.id.navigation_reservation_fail)
                }
            }
            return true
        }
        if (url.contains(PAYMENT_OK_URL)) {
            when {
                isDriving() -> {
                    // The comparison treats a null iotFlow as false; in that flow two navigateUp
                    // calls pop back two destinations instead of opening the success screen.
                    if (DrivingProvider.shared.iotFlow == true) {
                        navigateUp()
                        navigateUp()
                    } else navigateTo(R.id.navigation_driving_success)
                }
                isReservation() -> {
                    navigateTo(R.id.navigation_reservation_success)
                }
            }
            return true
        }
        return false
    }

    override fun allowBackNavigationAttempt(): Boolean {
        // Unlike the back-press dialog, cancelling here does not disable the back callback.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.WHAT_TO_DO)
            .setNegativeButton(R.string.CANCEL_PAYMENT) { _, _ ->
                viewModel.cancel()
                when {
                    isDriving() -> navigateTo(R.id.navigation_driving_fail)
                    isReservation() -> navigateTo(R.id.navigation_reservation_fail)
                }
            }
            .setPositiveButton(R.string.CONTINUE_IN_PAYMENT) { _, _ -> }
            .show()
        // Back navigation is left to the dialog's choice
        return false
    }
}
