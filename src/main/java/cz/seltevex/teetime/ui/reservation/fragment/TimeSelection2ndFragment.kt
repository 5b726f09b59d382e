/*
 * Second step of a reservation's time selection. It lists flights from the view model through a
 * legacy adapter and lets a picker choose the resource shown on the second-nine button. A tapped
 * flight is submitted and the reservation moves on. The fragment is its own picker and adapter
 * listener, so onSelected and onClick call back into it; both rely on viewModel, which
 * onCreateView sets.
 */
package cz.seltevex.teetime.ui.reservation.fragment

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
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentResTimeSelection2ndBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.reservation.adapter.LegacyFlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeSelection2ndFragment : BasicFragment(), RadioSelectorListener, ClickListener<ReservationFlight> {

    private lateinit var legacyAdapter: LegacyFlightAdapter
    private lateinit var viewModel: TimeSelection2ndViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment-scoped delegate is read once and copied into the field so the listener
        // callbacks can reach it.
        val viewModel: TimeSelection2ndViewModel by viewModels<TimeSelection2ndViewModel>()
        setupLoading(viewModel)
        this.viewModel = viewModel
        val binding = DataBindingUtil.inflate<FragmentResTimeSelection2ndBinding>(inflater, R.layout.fragment_res_time_selection2nd, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Needs ReservationProvider.shared.gameType to be set before the view is created; a null
        // there throws here.
        legacyAdapter = LegacyFlightAdapter(requireContext(), ReservationProvider.shared.gameType!!, this)

        viewModel.times.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A non-null list is shown with the shared flight's selectedCount, so the shared
                // flight must be set; a null list clears the adapter with a count of zero.
                legacyAdapter.setData(list, ReservationProvider.shared.flight!!.selectedCount)
            } ?: legacyAdapter.setData(emptyList(), 0)
        }

        viewModel.selectedResource.observe(viewLifecycleOwner) { resource ->
            binding.secondNineButton.text = resource?.name
        }
        binding.secondNineButton.setOnClickListener {
            // Until the view model has resources, tapping the button does nothing.
            viewModel.resources?.let { resources ->
                openPicker(resources, this)
            }
        }

        binding.legacyRecyclerView.adapter = legacyAdapter
        return binding.root
    }

    override fun onSelected(item: IBasicItem) {
        // Only Resource items are handled; the observer above then copies the new resource's name
        // onto the button.
        when (item) {
            is Resource -> viewModel.selectedResource.value = item
        }
    }

    override fun onClick(value: ReservationFlight) {
        viewModel.selectedTime.value = value
        continueWithFlight()
    }

    private fun continueWithFlight() {
        val viewModel = viewModel
        // When submit returns false, the tap has no further effect.
        if (viewModel.submit()) {
            if (ReservationProvider.shared.mode == ReservationProvider.ReservationMode.move) {
                viewModel.updateReservation {
                    // Pops the back stack up to and including home_navigation, then asks the host
                    // MainActivity to switch to its reservations tab.
                    findNavController().popBackStack(R.id.home_navigation, true)
                    (activity as MainActivity).trySwitchToMyResTab()
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Group search needs all three: a logged-in user, a flight size above one and
                    // at least one favorite; a logged-in user with size 1 gets false.
                    val searchGroup = UserManager.isLogged() && viewModel.getFlightSize() > 1 && FriendsProvider.favorites.isNotEmpty()
                    // The result goes back to the main thread before continueWithFlight2ndPart
                    // runs with this fragment.
                    CoroutineScope(Dispatchers.Main).launch { continueWithFlight2ndPart(searchGroup, this@TimeSelection2ndFragment) }
                }
            }
        }
    }
}
