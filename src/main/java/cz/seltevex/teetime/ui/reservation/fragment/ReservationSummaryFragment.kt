/*
 * Shows the reservation summary as a list, turns taps on its rows into changes on a
 * fragment-scoped view model, and starts payment once the reservation is made. Rows come from the
 * view model's rows LiveData and are pushed into the adapter. The adapter reports taps back
 * through onClick and onSelected. The payment buttons call makeReservation, whose callback reads
 * ReservationProvider.shared to choose between the card payment screen, Google Pay and the success
 * screen. Google Pay results come back over the event bus to onGooglePaySuccess and
 * onGooglePayFailed; a received token is uploaded, and the reply leads to the 3DS, success or fail
 * screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Context
import android.content.DialogInterface
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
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
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.localized

class ReservationSummaryFragment : BasicFragment(), ClickListener<ReservationSummaryViewModel.ReservationViewItemType>, RadioSelectorListener {

    /**
     * Set in onCreateView; the listener callbacks run after the view exists, so they can use it
     * without a check.
     */
    private lateinit var adapter: ReservationSummaryAdapter

    private lateinit var viewModel: ReservationSummaryViewModel

    /**
     * Registering in onStart and unregistering in onStop means the Google Pay subscribers below
     * get events only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    /**
     * Google Pay handed back a token; it is sent to the server before any navigation happens.
     */
    @Subscribe fun onGooglePaySuccess(event: GooglePayTokenReceived) {
        uploadToken(event.token)
    }

    @Subscribe fun onGooglePayFailed(event: GooglePayFailed) {
        navigateTo(R.id.navigation_reservation_fail)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment and not
        // just the view; it is stored in the field only after setupLoading has been given it.
        val model: ReservationSummaryViewModel by viewModels()
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        // The fragment implements both listener interfaces and passes itself in, which is how row
        // taps come back to onClick.
        adapter = ReservationSummaryAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(model)
        viewModel = model
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each new row
        // list replaces the adapter's data as a whole.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        return root
    }

    private fun showPromoDialog() {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(R.string.ENTER_PROMO_CODE)
        val layout = TextInputLayout(requireContext())
        // Adds the activity's horizontal margin on both sides so the input field does not touch
        // the dialog edges.
        layout.setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        val input = EditText(context)
        layout.addView(input)
        alertDialog.setView(layout)
        // The keyboard is hidden first, then the text is passed on exactly as typed, without
        // trimming, for the view model to check.
        alertDialog.setPositiveButton(localized(R.string.VERIFY)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            viewModel.verifyPromocode(input.text.toString())
        }
        alertDialog.setNegativeButton(localized(R.string.CANCEL)) { dialog: DialogInterface, _ -> dialog.cancel() }
        alertDialog.show()
    }

    /**
     * Dispatches on the tapped row's type; each row type is handled by at most one branch, and any
     * type not listed is ignored.
     */
    override fun onClick(value: ReservationSummaryViewModel.ReservationViewItemType) {
        if (value is ReservationSummaryViewModel.ReservationViewItemType.selectablePayment) {
            viewModel.paymentMethod.value = value.method
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.enterPromoCode) {
            showPromoDialog()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.termsAgreement) {
            viewModel.agrees.value = !viewModel.agrees.value
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.informFriends) {
            viewModel.informFriends.value = !viewModel.informFriends.value
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.promoCode) {
            viewModel.verifyPromocode("")
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.golferProductSelectable) {
            // The selection is flipped in place on the row's selector. reload then rebuilds the
            // rows so that totals and checkmarks follow the change.
            value.selector.selected = !value.selector.selected
            // Only upselling products trigger the collision check, and it runs before reload so
            // the rebuilt rows reflect its result.
            if (value.selector.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            }
            viewModel.reload()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProductSelectable) {
            value.selector.selected = !value.selector.selected
            if (value.selector.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            }
            viewModel.reload()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.termsLink) {
            navigateTo(R.id.navigation_reservation_terms, bundleOf(
                    Pair(TermsFragment.TERMS, value.terms)))
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProductInfo) {
            navigateTo(R.id.navigation_reservation_addon_note, bundleOf(
                    Pair(AddonNoteFragment.TEXT, value.product.note),
                    Pair(AddonNoteFragment.TITLE, value.product.name)))
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProduct) {
            // Upselling products only run the collision check. Other products open their note
            // screen, the same one the info row opens.
            if (value.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            } else {
                navigateTo(R.id.navigation_reservation_addon_note, bundleOf(
                        Pair(AddonNoteFragment.TEXT, value.product.note),
                        Pair(AddonNoteFragment.TITLE, value.product.name)))
            }
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.paymentButton
                || value is ReservationSummaryViewModel.ReservationViewItemType.googlePayButton) {
            // The navigation below runs in the callback passed to makeReservation, after the
            // reservation step, and reads its inputs from the shared provider rather than from the
            // view model.
            viewModel.makeReservation {
                val totalPrice = ReservationProvider.shared.totalPrice
                val currency = ReservationProvider.shared.flight?.currency
                val paymentMethod = ReservationProvider.shared.paymentMethod
                when {
                    // This case is tested first, so the later branches can read paymentMethod.type
                    // without a null check.
                    paymentMethod == null -> {

                    }
                    totalPrice != null && currency != null && paymentMethod.type is PaymentMethodType.CardPaymentMethodType -> {
                        navigateTo(R.id.navigation_card_payment, bundleOf(
                                Pair(PaymentFragment.IS_RESERVATION, true)))
                    }
                    totalPrice != null && currency != null && paymentMethod.type is PaymentMethodType.GooglePayPaymentMethodType -> {
                        requestGPayment()
                    }
                    else -> {
                        navigateTo(R.id.navigation_reservation_success)
                    }
                }
            }
        }
    }

    fun requestGPayment() {
        // If no request can be built from the shared reservation, the method returns without
        // starting a payment.
        val request = GooglePayHelper.getPaymentDataRequest(ReservationProvider.shared) ?: return
        // The helper's request is turned into a string and parsed again with
        // PaymentDataRequest.fromJson to get the Google Pay request object.
        val paymentRequest = PaymentDataRequest.fromJson(request.toString())
        GooglePayHelper.beginPayment(paymentRequest)
    }

    private fun uploadToken(token: String) {
        // A successful upload that returns a URL needs a 3DS check, so that URL goes to the 3DS
        // screen; success without a URL is final, and failure goes to the fail screen.
        viewModel.pushNativePaymentToken(token) { success, url ->
            if (success) {
                if (url != null) {
                    navigateTo(R.id.navigation_payment_3ds, bundleOf(
                            Pair(ThreeDSFragment.THREE_DS_URL, url),
                            Pair(ThreeDSFragment.IS_RESERVATION, true)))
                } else {
                    navigateTo(R.id.navigation_reservation_success)
                }
            } else {
                navigateTo(R.id.navigation_reservation_fail)
            }
        }
    }

    /**
     * Radio-style selections from the adapter are passed straight to the view model.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
