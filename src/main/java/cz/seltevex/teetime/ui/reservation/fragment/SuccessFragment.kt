/*
 * Shows the confirmation screen after a reservation. SuccessViewModel builds the action rows,
 * ReservationSuccessAdapter renders them, and taps come back to onClick. The fragment reads the
 * current reservation from ReservationProvider.shared (course, resource, game type, flight) to
 * show an offline-course warning and to prefill a calendar event. That shared state is cleared in
 * onDestroy, so these reads only work while the fragment is alive. Back presses return to
 * navigation_home instead of stepping back through the booking flow.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentResSuccessBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.fragment.SuccessViewModel.ViewType
import cz.seltevex.teetime.utils.localized
import java.util.Locale
import org.threeten.bp.ZoneId

class SuccessFragment : BasicFragment(), ClickListener<SuccessViewModel.ViewType> {
    private lateinit var viewModel: SuccessViewModel
    private lateinit var adapter: ReservationSuccessAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentResSuccessBinding.inflate(inflater, container, false)
        // The model builds its rows in its init block, so the list is already set when it is first
        // observed below.
        val model: SuccessViewModel by viewModels()
        viewModel = model
        adapter = ReservationSuccessAdapter(this, requireContext())

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, even
        // if the fragment instance survives.
        model.rows.observe(
            getViewLifecycleOwner()
        ) { data ->
            adapter.setData(data)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        val name = ReservationProvider.shared.course?.name
        // Offline detection is a case-insensitive substring match on the course name, so "Course
        // Offline" matches. ROOT keeps the lowercasing independent of the device language.
        if (name != null && name.lowercase(Locale.ROOT).contains("offline")) {
            binding.offlineWarningTextview.text =
                String.format(localized(R.string.OFFLINE_COURSE_RESERVATION_WARNING), name)
            binding.offlineWarningTextview.visibility = View.VISIBLE
        }

        // The callback is tied to the view lifecycle, so it is removed with the view. Enabled with
        // true, it takes over back presses while this screen is shown. Passing false keeps
        // navigation_home itself on the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(R.id.navigation_home, false)
                }
            })

        return binding.root
    }

    override fun onClick(value: SuccessViewModel.ViewType) {
        if (value is ViewType.addCalendar) {
            val time = value.flight.time
            val resource = ReservationProvider.shared.resource
            val gametype = ReservationProvider.shared.gameType
            val courseName = ReservationProvider.shared.course?.name
            val teeName = ReservationProvider.shared.resource?.name
            // All five values must be non-null; if any is missing, the tap does nothing.
            if (time != null && resource != null && courseName != null && teeName != null && gametype != null) {
                val intent = Intent(Intent.ACTION_EDIT)
                intent.data = CalendarContract.Events.CONTENT_URI
                intent.type = "vnd.android.cursor.item/event"
                // Calendar extras take epoch milliseconds. The flight time is converted with the
                // offset in effect on the reservation date.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    time.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                // The event length depends on the game type: 4 hours for eighteen, 2 otherwise. A
                // 9:00 start ends at 13:00 or 11:00.
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                    time.plusHours(if (gametype == GameType.eighteen) 4 else 2)
                        .atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
                intent.putExtra("eventTimezone", java.util.TimeZone.getDefault().id)

                // When the resource name equals the course name, the title is "Golf: X" instead of
                // repeating it as "Golf: X - X".
                if (courseName == teeName) {
                    intent.putExtra(CalendarContract.Events.TITLE,
                        java.lang.String.format("%s: %s", "Golf", courseName))
                } else {
                    intent.putExtra(CalendarContract.Events.TITLE,
                        java.lang.String.format("%s: %s - %s", "Golf", courseName, teeName))
                }
                startActivity(intent)
            }
        } else if (value is ViewType.showReservations) {
            // Pops up to and including home_navigation, then asks MainActivity to show the
            // reservations tab.
            findNavController().popBackStack(R.id.home_navigation, true)
            (activity as MainActivity).trySwitchToMyResTab()
        } else if (value is ViewType.newReservation) {
            // Pops up to and including the course-selection gateway, so the user starts a new
            // booking from before that point.
            findNavController().popBackStack(R.id.navigation_res_course_sel_gateway, true)
        }
    }

    /**
     * This runs when the screen is finally left. After that, the provider fields read in onClick
     * are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        ReservationProvider.shared.clear()
    }


}
