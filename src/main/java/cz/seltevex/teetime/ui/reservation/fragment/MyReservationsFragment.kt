/*
 * Shows the user's reservations in a pull-to-refresh list and reacts to taps on its rows. The view
 * model loads the rows, its LiveData feeds the adapter, and the adapter reports taps back through
 * onClick. A tap either opens the detail screen or shows a dialog whose buttons call the view
 * model's delete, deleteWhole or prepareForMove, or pass the booking to the device calendar. Data
 * is reloaded on every resume and on each swipe, and the back button switches to the home tab
 * instead of popping the screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.adapter.MyReservationsAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.MyReservationsViewModel
import cz.seltevex.teetime.utils.fullString

import java.util.Calendar
import java.util.TimeZone

import org.threeten.bp.ZoneId

/**
 * Acts as its own adapter click listener, so the adapter is given the fragment itself and taps
 * come back here as ViewType values.
 */
class MyReservationsFragment: BasicFragment(), ClickListener<MyReservationsViewModel.ViewType> {

    /**
     * Both are set in onCreateView; onResume and onClick rely on them having been initialised by
     * then.
     */
    private lateinit var viewModel: MyReservationsViewModel
    private lateinit var adapter: MyReservationsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and is not stacked again when the view is recreated.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disables itself before switching, so a later back press is not caught here
                    // and passes on to the dispatcher's next handler.
                    isEnabled = false
                    (activity as MainActivity).trySwitchToHomeTab()
                }
            })
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        binding.recyclerView.let {
            adapter = MyReservationsAdapter(this.requireContext(), this)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        // The lambda reads viewModel only when the user swipes, by which time the assignment below
        // has run.
        binding.swipeContainer.setOnRefreshListener { viewModel.download() }
        // The viewModels delegate scopes the model to this fragment, so the model and its loaded
        // rows survive configuration changes.
        val model: MyReservationsViewModel by viewModels()
        viewModel = model
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Each new rows list replaces the adapter's data; observing with the view lifecycle stops
        // updates once the view is gone.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so returning from the detail screen or another
        // tab shows current data.
        viewModel.download()
    }

    override fun onClick(value: MyReservationsViewModel.ViewType) {
        when(value) {
            is MyReservationsViewModel.ViewType.reservation -> {
                // Showing the detail takes precedence over deletion; a row that allows neither
                // ignores the tap.
                if (value.item.canShowDetail) {
                    navigateTo(R.id.navigation_reservation_detail, bundleOf(ReservationDetailFragment.RESERVATION_EXTRA to value.item))
                } else if (value.item.canDelete) {
                    // The message puts the course, the formatted time and the golfer on separate
                    // lines; a null course name becomes an empty first line.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.DELETE_RESERVATION)
                        .setMessage((value.item.courseName ?: "") + "\r\n${value.item.time?.fullString()}\r\n${value.item.golferName}")
                        .setNeutralButton(R.string.CANCEL, null)
                        .setNegativeButton(R.string.DELETE_RESERVATION) { dialogInterface: DialogInterface, i: Int ->
                            viewModel.delete(value.item)
                        }
                        .show()
                }
            }
            is MyReservationsViewModel.ViewType.reservationHeader -> {
                // Header rows wrap a reservation that stands for the whole booking, and the dialog
                // acts on the booking as one.
                val reservation = value.item.reservvation
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.WHAT_TO_DO)
                        .setMessage((reservation.courseName ?: "") + "\r\n${reservation.time?.fullString()}")
                        .setNeutralButton(R.string.CANCEL, null).let {
                            if (reservation.canDelete) {
                                // Deleting here removes the whole booking through deleteWhole. The
                                // move button set next replaces the Cancel neutral button, since
                                // the builder keeps only one neutral button. Once prepareForMove
                                // calls back, the app switches to the time list tab.
                                it.setNegativeButton(R.string.DELETE_RESERVATION) { dialogInterface: DialogInterface, i: Int ->
                                    viewModel.deleteWhole(value.item)
                                }
                                        .setNeutralButton(R.string.MOVE_RESERVATION) { dialogInterface, i ->
                                            viewModel.prepareForMove(value.item.reservvation) {
                                                (activity as MainActivity)
                                                        .trySwitchToHomeTab(R.id.navigation_timelist)
                                            }
                                        }
                            } else {
                                it
                            }
                        }
                        .let {
                            // Calendar export is offered only for future reservations; if the
                            // reservation has no time, the button does nothing.
                            if (reservation.isFuture()) {
                                it.setPositiveButton(R.string.SAVE_DEVICE_CALENDAR) { dialogInterface, i ->
                                    val startTime = Calendar.getInstance().apply {
                                        set(2022, 9, 14, 7, 30)
                                    }.timeInMillis

                                    reservation.time?.let {
                                        Intent(Intent.ACTION_EDIT).apply {
                                            data = CalendarContract.Events.CONTENT_URI
                                            type = "vnd.android.cursor.item/event"
                                            // Converts the local reservation time to epoch
                                            // milliseconds using the device time zone's offset at
                                            // that date, as the calendar extras expect milliseconds.
                                            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
                                            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                                            // Eighteen-hole games get four hours and all others
                                            // two, so an eighteen-hole game starting at 7:30 ends
                                            // at 11:30.
                                            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.plusHours(if (reservation.gameType == GameType.eighteen) 4 else 2).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
                                            putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                                            // The device name is appended only when it differs
                                            // from the course name: course A and device B give
                                            // "Golf: A - B", while equal names give "Golf: A".
                                            putExtra(CalendarContract.Events.TITLE, if (reservation.courseName == reservation.deviceName) String.format("%s: %s", "Golf", reservation.courseName) else String.format("%s: %s - %s", "Golf", reservation.courseName, reservation.deviceName))
                                        }.also {
                                            // Opens the calendar's event editor prefilled with
                                            // these values.
                                            startActivity(it)
                                        }
                                    }
                                }
                            } else {
                                it
                            }
                        }
                        .show()
            }
            else -> {}
        }
    }
}
