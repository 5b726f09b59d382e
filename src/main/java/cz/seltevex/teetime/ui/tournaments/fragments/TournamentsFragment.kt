/*
 * Shows tournaments in a recycler view and switches between all tournaments and the user's
 * registrations with a segmented control backed by TournamentsViewModel. The view model's
 * tournaments live data feeds the adapter. Swipe refresh and segment taps start the download that
 * matches the chosen segment. The fragment is on the event bus from onCreate to onDestroy, so a
 * filter change reloads the tournament list. The options menu's filter item appears only while the
 * all-tournaments segment is checked.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentTournamentsBinding
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentsViewModel
import org.threeten.bp.LocalDate

/**
 * Tournaments Fragment
 */
class TournamentsFragment : BasicFragment(), ClickListener<Tournament> {
    /**
     * Adapter
     */
    private lateinit var adapter: TournamentsAdapter

    /**
     * Fragment binding
     */
    private lateinit var binding: FragmentTournamentsBinding

    /**
     * View model
     */
    private lateinit var viewModel: TournamentsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
        // Paired with unregister in onDestroy, so bus events reach onFilterChanged for the
        // fragment's whole life, not just while its view exists.
        BusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tournaments, container, false)
        // The viewModels() delegate is scoped to this fragment, so this returns the same instance
        // that onFilterChanged later looks up.
        val viewModel: TournamentsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.apply {
            this.viewModel = viewModel
            this.lifecycleOwner = viewLifecycleOwner
            adapter = TournamentsAdapter(this@TournamentsFragment, requireContext())
            recyclerView.adapter = adapter
            // Refresh reloads whichever list the checked segment shows; if neither button is
            // checked, nothing is downloaded.
            swipeContainer.setOnRefreshListener {
                if (allTournamentsButton.isChecked)
                    viewModel.downloadTournaments()
                else if (myReservationsButton.isChecked)
                    viewModel.downloadRegistrations()
            }
            // The selection is restored from viewType held in the view model, so it survives view
            // recreation; this runs before the listener is attached.
            if (viewModel.viewType == TournamentsViewModel.TournamentsViewType.all) {
                segmentedControl.check(R.id.allTournamentsButton)
            } else {
                segmentedControl.check(R.id.myReservationsButton)
            }
            segmentedControl.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.allTournamentsButton && allTournamentsButton.isPressed) {
                    viewModel.viewType = TournamentsViewModel.TournamentsViewType.all
                    viewModel.downloadTournaments()
                } else if (checkedId == R.id.myReservationsButton && myReservationsButton.isPressed) {
                    viewModel.viewType = TournamentsViewModel.TournamentsViewType.registrations
                    viewModel.downloadRegistrations()
                }
                // Re-runs onPrepareOptionsMenu so the filter item's visibility follows the checked
                // segment.
                activity?.invalidateOptionsMenu()
            }
        }
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.tournaments.observe(
            viewLifecycleOwner
        ) {
            adapter.setData(it)
        }
        return binding.root
    }

    override fun onClick(value: Tournament) {
        // A tournament dated yesterday gives true; one dated today or with a null date gives
        // false.
        val showResults = value.date?.toLocalDate()?.isBefore(LocalDate.now()) == true
        navigateTo(
            R.id.navigation_tournament_tab,
            bundleOf(
                TournamentTabFragment.TOURNAMENT_ID to value.id,
                TournamentTabFragment.TOURNAMENT_NAME to value.name,
                TournamentTabFragment.SHOW_RESULTS to showResults
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tournaments_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filterButton = menu.findItem(R.id.filter)
        filterButton.isVisible = binding.allTournamentsButton.isChecked
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) {
            navigateTo(R.id.navigation_tournament_filter)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Login state is read on every resume, so the segment control appears or hides as the user
        // logs in or out elsewhere.
        binding.segmentedControlContainer.visibility = if (UserManager.isLogged) View.VISIBLE else View.GONE
        // Only the registrations list is reloaded on resume; the all-tournaments list is not.
        if (viewModel.viewType == TournamentsViewModel.TournamentsViewType.registrations)
            viewModel.downloadRegistrations()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Called through Otto when a TournamentFilterChanged event is posted, and it reloads all
     * tournaments whichever segment is checked.
     */
    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        val viewModel: TournamentsViewModel by viewModels()
        viewModel.downloadTournaments()
    }
}
