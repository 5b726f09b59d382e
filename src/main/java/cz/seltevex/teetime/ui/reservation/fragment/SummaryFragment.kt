/*
 * Shows the reservation summary as a RecyclerView list fed by the rows of a
 * ReservationSummaryViewModel, and turns row clicks into toggles, a picker, navigation, or the
 * reservation and payment flow. On a payment or Google Pay button, the view model makes the
 * reservation, and then the payment method stored on ReservationProvider.shared picks the card
 * screen, a Google Pay request, or straight success. Google Pay results come back as bus events
 * while the fragment is registered between onStart and onStop. A received token is pushed through
 * the view model, and a returned URL leads to the 3DS screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentDataRequest
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Payable
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.GooglePayFailed
import cz.seltevex.teetime.services.bus.GooglePayTokenReceived
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.payment.ThreeDSFragment
import cz.seltevex.teetime.ui.reservation.adapter.ReservationSummaryAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel.ReservationViewItemType
import cz.seltevex.teetime.utils.GooglePayHelper
import org.json.JSONObject

class SummaryFragment : BasicFragment(), ClickListener<ReservationViewItemType>, RadioSelectorListener {

    /**
     * Set in onCreateView. Clicks, picker selections and token uploads all use it, so none of them
     * may run before the view exists.
     */
    private lateinit var adapter: ReservationSummaryAdapter
    private lateinit var viewModel: ReservationSummaryViewModel

    override fun onStart() {
        super.onStart()
        // Registration lets the @Subscribe methods receive Google Pay events, and the matching
        // unregister in onStop ends delivery.
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onGooglePaySuccess(event: GooglePayTokenReceived) {
        uploadToken(event.token)
    }

    @Subscribe
    fun onGooglePayFailed(event: GooglePayFailed) {
        // A failure goes straight to the fail screen without involving the view model.
        navigateTo(R.id.navigation_reservation_fail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val summaryViewModel by viewModels<ReservationSummaryViewModel>()
        binding.viewModel = summaryViewModel
        // Setting a lifecycle owner lets binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this

        val view = binding.root
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = ReservationSummaryAdapter(this, requireContext())
        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(summaryViewModel, false)

        viewModel = summaryViewModel
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // emitted rows list replaces the adapter's data.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return view
    }

    override fun onClick(value: ReservationViewItemType) {
        when (value) {
            is ReservationViewItemType.paymentSelection -> {
                // This fragment is the picker's listener, so the chosen item comes back through
                // onSelected.
                openPicker(value.selector.items, this);
            }
            is ReservationViewItemType.termsAgreement -> {
                // The toggle assumes agrees already holds a value, because the !! throws on null.
                // The same applies to informFriends below.
                viewModel.agrees.value = !viewModel.agrees.value!!
            }
            is ReservationViewItemType.informFriends -> {
                viewModel.informFriends.value = !viewModel.informFriends.value!!
            }
            is ReservationViewItemType.termsLink -> {
                navigateTo(R.id.navigation_reservation_terms, bundleOf(TermsFragment.TERMS to value.terms))
            }
            is ReservationViewItemType.gameProduct -> {
                navigateTo(R.id.navigation_reservation_addon_note, bundleOf(AddonNoteFragment.TEXT to value.product.note, AddonNoteFragment.TITLE to value.product.name))
            }
            is ReservationViewItemType.paymentButton, is ReservationViewItemType.googlePayButton -> {
                // This block is run by makeReservation and decides the next screen from the
                // provider's current state.
                viewModel.makeReservation {
                    val price = ReservationProvider.shared.totalPrice
                    val currency: String? = ReservationProvider.shared.flight?.currency
                    // With no payment method set, nothing navigates. For example, a price of 500
                    // in "EUR" with card goes to card payment. A null price or currency goes to
                    // success whatever the method.
                    ReservationProvider.shared.paymentMethod?.let { method ->
                        if (price != null && currency != null && method.type == PaymentMethodType.card) {
                            navigateTo(R.id.navigation_card_payment, bundleOf(PaymentFragment.IS_RESERVATION to true))
                        } else if (price != null && currency != null && method.type == PaymentMethodType.googlePay) {
                            requestGPayment()
                        } else {
                            navigateTo(R.id.navigation_reservation_success)
                        }
                    }
                }
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    fun requestGPayment() {
        // The cast throws if the provider is not Payable. A null request means no payment is
        // started.
        val request: JSONObject? = GooglePayHelper.getPaymentDataRequest(ReservationProvider.shared as Payable)

        request?.let {
            // The JSON is turned into a string so the Google Pay API can parse it into its request
            // type.
            val paymentDataRequest = PaymentDataRequest.fromJson(it.toString())
            GooglePayHelper.beginPayment(paymentDataRequest)
        }
    }

    private fun uploadToken(token: String) {
        viewModel.pushNativePaymentToken(token) { success, url ->
            if (success) {
                // A returned URL means 3DS verification is needed, flagged as a reservation
                // payment. A null URL after success means no extra step.
                url?.let {
                    navigateTo(
                        R.id.navigation_payment_3ds, bundleOf (
                            ThreeDSFragment.THREE_DS_URL to it,
                            ThreeDSFragment.IS_RESERVATION to true
                        )
                    )
                } ?: navigateTo(R.id.navigation_reservation_success)

            } else {
                navigateTo(R.id.navigation_reservation_fail)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        // The item chosen in the picker opened from the payment selection row.
        viewModel.select(item)
    }
}
