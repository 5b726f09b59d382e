/*
 * Shows a driving order summary as a list, lets the user pick products, counts and a payment
 * method, then makes a reservation and routes to card payment, Google Pay or a success screen.
 * Rows flow from the view model's LiveData into the adapter, and picker choices flow back through
 * onSelected to the view model. Google Pay results arrive as bus events that the fragment handles
 * only while registered between onStart and onStop. A received token is uploaded, and the reply
 * decides between the 3-D Secure screen, going back up, success or failure.
 */
package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentDataRequest
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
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
import cz.seltevex.teetime.utils.GooglePayHelper

class DrivingSummaryFragment : BasicFragment(), ClickListener<DrivingSummaryViewModel.ViewType>,
    RadioSelectorListener {
    private lateinit var viewModel: DrivingSummaryViewModel
    private lateinit var adapter: DrivingSummaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        // The view model is scoped to this fragment and is stored in the lateinit field only here,
        // so onClick, onSelected and uploadToken depend on onCreateView having run first.
        val model: DrivingSummaryViewModel by viewModels()
        binding.recyclerView.let {
            adapter = DrivingSummaryAdapter(this, requireContext())
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner
        setupLoading(model)
        viewModel = model
        // Each new rows value replaces the adapter's data, and tying the observer to
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        return binding.root
    }

    @Subscribe
    fun onGooglePaySuccess(event: GooglePayTokenReceived) {
        uploadToken(event.token)
    }

    @Subscribe
    fun onGooglePayFailed(event: GooglePayFailed) {
        navigateTo(R.id.navigation_driving_fail)
    }

    override fun onStart() {
        super.onStart()
        // The @Subscribe handlers can receive Google Pay events only while the fragment is
        // registered between onStart and onStop.
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    override fun onClick(value: DrivingSummaryViewModel.ViewType) {
        when (value) {
            is DrivingSummaryViewModel.ViewType.productSelection -> {
                // Both selector rows open the same picker with this fragment as listener, so the
                // chosen item returns through onSelected.
                openPicker(value.selector.items, this)
            }
            is DrivingSummaryViewModel.ViewType.productCount -> {
                openPicker(value.selector.items, this)
            }
            is DrivingSummaryViewModel.ViewType.selectablePayment -> viewModel.paymentMethod.value = value.method
            is DrivingSummaryViewModel.ViewType.paymentButton,
            is DrivingSummaryViewModel.ViewType.googlePayButton -> {
                // Routing runs only in the reservation callback and reads the totals from
                // DrivingProvider.shared. If no payment method is set, nothing navigates. For
                // example, a price of 0.0 or a null currency goes straight to success, while 120.0
                // with a card method opens card payment.
                viewModel.makeReservation {
                    val price = DrivingProvider.shared.totalPrice
                    val currency = DrivingProvider.shared.currency
                    val paymentMethodBean = DrivingProvider.shared.paymentMethod
                    if (paymentMethodBean != null) {
                        //If the price is a given amount, payment should be processed.
                        if (price != null && price != 0.0 && currency != null) {
                            if (paymentMethodBean.type is PaymentMethodType.CardPaymentMethodType) {
                                navigateTo(
                                    R.id.navigation_card_payment,
                                    bundleOf(PaymentFragment.IS_DRIVING to true)
                                )
                            } else if (paymentMethodBean.type is PaymentMethodType.GooglePayPaymentMethodType) {
                                requestGPayment()
                            } else {
                                // Payment method types other than card and Google Pay are treated
                                // as needing no in-app payment.
                                navigateTo(R.id.navigation_driving_success)
                            }
                        } else {
                            navigateTo(R.id.navigation_driving_success)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    fun requestGPayment() {
        // If the helper returns no request JSON, no payment starts. Otherwise the JSON is turned
        // into a PaymentDataRequest through its string form.
        GooglePayHelper.getPaymentDataRequest(DrivingProvider.shared)
            ?.also {
                val paymentRequest = PaymentDataRequest.fromJson(it.toString())
                GooglePayHelper.beginPayment(paymentRequest)
            }
    }

    private fun uploadToken(token: String) {
        // After a successful upload, a non-null URL means 3-D Secure is required, so that screen
        // opens flagged as driving. A null URL finishes at once: the IoT flow goes back up, and
        // other flows show success. A failed upload shows the failure screen.
        viewModel.pushNativePaymentToken(token) { success, url ->
            if (success) {
                url.let {
                    if (it != null) {
                        navigateTo(
                            R.id.navigation_payment_3ds,
                            bundleOf(ThreeDSFragment.THREE_DS_URL to url, ThreeDSFragment.IS_DRIVING to true)
                        )
                    } else {
                        if (DrivingProvider.shared.iotFlow){
                            navigateUp()
                        } else {
                            navigateTo(R.id.navigation_driving_success)
                        }
                    }
                }
            } else {
                navigateTo(R.id.navigation_driving_fail)
            }

        }
    }

    override fun onSelected(item: IBasicItem) {
        // The picked item is handed to the view model as it is. This is the return path for
        // pickers opened in onClick.
        viewModel.select(item)
    }
}
