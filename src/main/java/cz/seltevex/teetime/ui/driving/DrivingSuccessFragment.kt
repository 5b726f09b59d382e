/*
 * Shows a one-time summary of the purchase just paid, read from DrivingProvider.shared while the
 * view is created. The list has a header, then course, product, count and total price rows, each
 * added only when its value is non-null, with EmptyItem spacers before and after. Rows do nothing
 * on tap. The withdraw button opens the barcode screen, and back returns to the credit screen.
 */
package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.databinding.FragmentDrivingSuccessBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.localized

/**
 * Shown after a paid driving-range purchase: what was bought, and a button to take the balls out
 * at the dispenser. Back returns to the credit screen.
 */
class DrivingSuccessFragment : BasicFragment(), ClickListener<FormItem> {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDrivingSuccessBinding.inflate(inflater, container, false)

        val adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // The provider is read once and not observed, so a later change to it shows only when the
        // view is created again.
        val provider = DrivingProvider.shared
        val items = mutableListOf<FormItem>()
        items += EmptyItem()
        items += HeaderItem(localized(R.string.DRIVING_PURCHASE_DONE))
        // Each optional row is skipped when its value is null. For example, a null product gives a
        // list with just course, count and price under the header.
        provider.course?.name?.let { items += LabelValueItem(localized(R.string.COURSE), it) }
        provider.product?.name?.let { items += LabelValueItem(localized(R.string.PRODUCT), it) }
        // The count is turned into plain text, so 3 shows as "3".
        provider.count?.count?.let { items += LabelValueItem(localized(R.string.COUNT), "$it") }
        // The price is formatted together with provider.currency, which may itself be null here.
        provider.totalPrice?.let { items += LabelValueItem(localized(R.string.TOTAL_PRICE), formatted(it, provider.currency)) }
        items += EmptyItem()
        adapter.setData(items)

        // This always goes to the barcode screen, without the iotFlow check that the credit screen
        // makes.
        binding.withdrawButton.setOnClickListener {
            navigateTo(R.id.navigation_driving_barcode)
        }

        return binding.root
    }

    override fun onClick(value: FormItem) {}

    /**
     * Pops back to navigation_driving_balance and keeps that screen (inclusive is false). It
     * returns false for the back attempt itself, just as the failure screen does.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        findNavController().popBackStack(R.id.navigation_driving_balance, false)
        return false
    }
}
