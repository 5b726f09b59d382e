/*
 * Builds a read-only list of label–value rows for one reservation and hands it once to a form
 * adapter inside a recycler view. The object stored under RESERVATION_EXTRA decides which rows
 * appear. A ReservationItem gives the full set, including optional resource, services, voucher and
 * valid-to rows. A SelfCheckinInfo gives a shorter set whose player name comes from the signed-in
 * user. The rows are computed only when the view is created, and taps on them are accepted but
 * ignored.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized

/**
 * Detail of a dispatched (checked-in) reservation item, from my reservations or right after the
 * self check-in (`navigation_reservation_detail`, RESERVATION_EXTRA = the ReservationItem or the
 * SelfCheckinInfo).
 */
class ReservationDetailFragment : BasicFragment(), ClickListener<FormItem> {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // This fragment is the adapter's click listener, so every tap ends in the empty onClick
        // below.
        val adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout binds a view model's loading and no-data state; this screen only shows rows.
        binding.viewModel = BasicViewModel(requireActivity().application)
        // The rows are set once here and nothing observes the arguments, so the list stays fixed
        // for the life of the view.
        adapter.setData(rows())
        return binding.root
    }

    private fun rows(): List<FormItem> {
        val list = mutableListOf<FormItem>()
        list.add(HeaderItem(localized(R.string.GAME_INFO)))
        // Any stored Serializable is returned untyped. A missing argument, or one of another type,
        // matches neither branch and leaves only the header row.
        when (val reservation = arguments?.getSerializable(RESERVATION_EXTRA)) {
            is ReservationItem -> {
                // A missing golfer name shows as an empty value rather than hiding the row, unlike
                // the optional rows below.
                list.add(LabelValueItem(localized(R.string.PLAYER), reservation.golferName ?: ""))
                list.add(LabelValueItem(localized(R.string.COURSE), reservation.courseName))
                reservation.deviceName?.let { list.add(LabelValueItem(localized(R.string.RESOURCE), it)) }
                list.add(LabelValueItem(localized(R.string.GAME_TYPE), reservation.gameType.toString()))
                // A null time passes a null value here, not an empty string.
                list.add(LabelValueItem(localized(R.string.GAME_TIME), reservation.time?.fullString()))
                // Services appear only when non-null and non-empty, while the voucher and valid-to
                // rows appear whenever their values are non-null.
                reservation.servicesString?.takeIf { it.isNotEmpty() }?.let { list.add(LabelValueItem(localized(R.string.SERVICES), it)) }
                reservation.voucher?.let { list.add(LabelValueItem(localized(R.string.VOUCHER), it)) }
                reservation.validTo?.let { list.add(LabelValueItem(localized(R.string.VALID_TO), it.fullString())) }
                list.add(LabelValueItem(localized(R.string.PAID), localized(if (reservation.isPaid) R.string.YES else R.string.NO)))
                list.add(LabelValueItem(localized(R.string.SELFCHECKIN_DONE), localized(if (reservation.isDispatch) R.string.YES else R.string.NO)))
            }
            is SelfCheckinInfo -> {
                // The check-in info carries no player, so the name comes from the current user and
                // is empty when getCurrent returns null.
                list.add(LabelValueItem(localized(R.string.PLAYER), UserManager.getCurrent()?.fullName ?: ""))
                list.add(LabelValueItem(localized(R.string.COURSE), reservation.courseName))
                list.add(LabelValueItem(localized(R.string.GAME_TYPE), reservation.gameType.toString()))
                list.add(LabelValueItem(localized(R.string.GAME_TIME), reservation.time?.fullString()))
                // This branch is only taken for a completed self check-in, so the flag is fixed to
                // YES instead of being read from the data.
                list.add(LabelValueItem(localized(R.string.SELFCHECKIN_DONE), localized(R.string.YES)))
            }
        }
        return list
    }

    override fun onClick(value: FormItem) {
    }

    companion object {
        /**
         * Argument key read by rows(). The caller stores a ReservationItem or a SelfCheckinInfo
         * under it.
         */
        const val RESERVATION_EXTRA = "RESERVATION_EXTRA"
    }
}
