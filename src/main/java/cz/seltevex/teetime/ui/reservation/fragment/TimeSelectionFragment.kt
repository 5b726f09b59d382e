/*
 * Shows the bookable tee times of one day in a legacy flight list and lets the user pick the day
 * and one time. On view creation it works out how many places are needed, from the reference
 * reservation when moving or from the REQUIRED_NUMBER argument. It asks the view model to download
 * times only when that number has changed. The day buttons and a date picker write the view
 * model's date, whose observer redraws the selector, and a note from the view model is shown in a
 * dialog. Picking a time stores it and submits it. The flow then updates a moved reservation,
 * opens the second-nine list, or hands off to continueWithFlight2ndPart.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentResTimeSelectionBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.reservation.adapter.LegacyFlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel
import cz.seltevex.teetime.utils.shortDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Tee-time list of the chosen resource and day (`navigation_timelist`). Reached from a new
 * reservation (REQUIRED_NUMBER = flight size), from my reservations in move mode and from a message.
 */
class TimeSelectionFragment : BasicFragment(), ClickListener<ReservationFlight>, DatePickerDialogListener {

    private lateinit var legacyAdapter: LegacyFlightAdapter
    private lateinit var viewModel: TimeSelectionViewModel
    private lateinit var binding: FragmentResTimeSelectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so requiredNumber and the downloaded times
        // outlive a recreated view.
        val viewModel: TimeSelectionViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_res_time_selection, container, false)
        binding.viewModel = viewModel
        binding.isLegacy = true
        binding.lifecycleOwner = viewLifecycleOwner

        val provider = ReservationProvider.shared
        val reference = provider.referenceReservation
        // Moving keeps the reservation's golfers together; joining takes one place.
        val selecting = if (provider.mode == ReservationProvider.ReservationMode.move && reference != null) {
            reference.countGolfers
        } else {
            // With no arguments, or no value under the key, one place is required.
            arguments?.getInt(REQUIRED_NUMBER, 1) ?: 1
        }
        // Comparing with the kept value avoids a repeat download when the view is recreated. For
        // example, coming back needing 2 places after 2 were loaded does nothing, while needing 3
        // triggers a new download.
        if (selecting != viewModel.requiredNumber) {
            viewModel.requiredNumber = selecting
            viewModel.downloadTimes()
        }

        // Without a game type in the provider, the list is built for an eighteen-hole game.
        legacyAdapter = LegacyFlightAdapter(requireContext(), provider.gameType ?: GameType.eighteen, this)
        binding.legacyRecyclerView.adapter = legacyAdapter
        // A null list is shown as empty, and the current requiredNumber goes with each list.
        viewModel.times.observe(viewLifecycleOwner) { list ->
            legacyAdapter.setData(list ?: emptyList(), viewModel.requiredNumber)
        }

        // Writing the date fires the date observer below, which checks the matching day button.
        binding.selector.todayButton.setOnClickListener { viewModel.date.value = LocalDate.now() }
        binding.selector.tomorrowButton.setOnClickListener { viewModel.date.value = LocalDate.now().addDays(1) }
        binding.selector.dateButton.setOnClickListener {
            // The picker gets the current date (or today), today and the view model's maxDate. Its
            // result comes back through onSelected or onDismissed.
            DatePickerFragment(viewModel.date.value ?: LocalDate.now(), LocalDate.now(), viewModel.maxDate, this)
                .show(parentFragmentManager, "datePicker")
        }
        viewModel.date.observe(viewLifecycleOwner) { date -> showDate(date) }

        // Only a note with non-blank text opens a dialog. LiveData replays its latest value to a
        // new observer, so a recreated view shows the same note again.
        viewModel.note.observe(viewLifecycleOwner) { note ->
            note?.text?.takeIf { it.isNotBlank() }?.let { text ->
                AlertDialog.Builder(requireContext())
                    .setMessage(text)
                    .setPositiveButton(R.string.OK, null)
                    .show()
            }
        }
        return binding.root
    }

    private fun showDate(date: LocalDate?) {
        val today = LocalDate.now()
        // The date is compared by equality: today or tomorrow checks its quick button, and any
        // other date, null included, checks the date button.
        when (date) {
            today -> binding.selector.daySelector.check(R.id.todayButton)
            today.addDays(1) -> binding.selector.daySelector.check(R.id.tomorrowButton)
            else -> binding.selector.daySelector.check(R.id.dateButton)
        }
        // The date button shows a date only when neither quick button applies. With today as the
        // 10th, the 12th shows its short date while the 11th shows OTHER_DATE.
        binding.selector.dateButton.text = if (date == null || date == today || date == today.addDays(1)) {
            getString(R.string.OTHER_DATE)
        } else {
            date.shortDate()
        }
    }

    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    override fun onDismissed() {
        // Cancelling leaves the stored date unchanged, so the selector is redrawn from it to undo
        // the tap on the date button.
        showDate(viewModel.date.value)
    }

    override fun onClick(value: ReservationFlight) {
        // The time is stored before submit() so that the view model checks this flight.
        viewModel.selectedTime.value = value
        continueWithFlight()
    }

    private fun continueWithFlight() {
        val viewModel = viewModel
        // When submit() rejects the choice, nothing else happens.
        if (viewModel.submit()) {
            // A move that needs no second nine updates the reservation in place. Afterwards the
            // back stack is popped up to and including home_navigation, and the activity is asked
            // to switch to the my-reservations tab.
            if (ReservationProvider.shared.mode == ReservationProvider.ReservationMode.move && !viewModel.needsSecondNine) {
                viewModel.updateReservation {
                    findNavController().popBackStack(R.id.home_navigation, true)
                    (activity as MainActivity).trySwitchToMyResTab()
                }
            } else if (viewModel.needsSecondNine) {
                // Move mode that needs a second nine also lands here, so the move is completed in
                // a later step.
                navigateTo(R.id.navigation_timelist_2nd)
            } else {
                // FriendsProvider.favorites is read on the IO dispatcher, and the navigation step
                // then runs on the main dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    // A group search needs a logged-in user, more than one selected place and at
                    // least one favourite. For example, 3 places with 2 favourites gives true,
                    // while 1 place gives false.
                    val searchGroup = UserManager.isLogged() && (ReservationProvider.shared.flight?.selectedCount ?: 0) > 1 && FriendsProvider.favorites.isNotEmpty()
                    CoroutineScope(Dispatchers.Main).launch { continueWithFlight2ndPart(searchGroup, this@TimeSelectionFragment) }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key for the number of places to select; it reads as 1 when absent.
         */
        const val REQUIRED_NUMBER = "REQUIRED_NUMBER"
    }
}

/**
 * Next step once the tee time (and the second nine) is chosen: the simulator duration for indoor
 * booking, the choice among favourite golfers when the user can search a group, else the flight.
 */
fun continueWithFlight2ndPart(searchGroup: Boolean, fragment: BasicFragment) {
    // The order of the branches matters: a simulator game skips the group step even when
    // searchGroup is true.
    when {
        ReservationProvider.shared.gameType == GameType.simulator -> fragment.navigateTo(R.id.navigation_simulator)
        searchGroup -> fragment.navigateTo(R.id.navigation_flight_preselection)
        else -> fragment.navigateTo(R.id.navigation_flight_members)
    }
}
