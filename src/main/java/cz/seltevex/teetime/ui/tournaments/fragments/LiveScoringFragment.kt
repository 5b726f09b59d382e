/*
 * Runs live scoring for one tournament round. It copies the launch arguments into a
 * LiveScoringViewModel, starts the flight download if no flights are loaded yet, and shows each
 * flight as a page in a ViewPager. When the page changes, the action bar title updates and the
 * options menu is rebuilt, so flight-specific actions appear only while the visible page is the
 * user's own flight (myFlightIndex). Changing the marker runs through three dialogs in a row
 * (golfer, reason, hole) and then calls changeMarker. Withdrawing runs a text prompt, then a
 * confirmation, then withdraw.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentLivescoringBinding
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.services.internet.dto.MarkerChangeReason
import cz.seltevex.teetime.ui.observeFreshly
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem

class LiveScoringFragment : BasicFragment() {

    /**
     * All three fields are assigned in onCreateView, so reading any of them before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLivescoringBinding
    private lateinit var sectionsPagerAdapter: FlightsPagerAdapter
    private lateinit var viewModel: LiveScoringViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu callbacks
        // are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentLivescoringBinding.inflate(inflater, container, false)
        // The fragment-scoped view model outlives view re-creation, which is why loaded flights
        // can already be present at the check further down.
        viewModel = viewModels<LiveScoringViewModel>().value
        setupLoading(viewModel)
        // The -1 and false fallbacks apply only when there is no arguments Bundle at all. If a
        // Bundle exists but lacks a key, getInt yields 0 and getBoolean yields false.
        val idTournament = arguments?.getInt(TOURNAMENT_ID) ?: -1
        val tournamentRound = arguments?.getInt(TOURNAMENT_ROUND) ?: -1
        val courseId = arguments?.getInt(COURSE_ID) ?: -1
        val showRefreshments = arguments?.getBoolean(SHOW_REFRESHMENTS) ?: false
        val skinsMode = arguments?.getBoolean(SKINS_MODE) ?: false
        val nettoMode = arguments?.getBoolean(NETTO_MODE) ?: false
        val federationTournamentMode = arguments?.getBoolean(FEDERATION_MODE) ?: false
        // Only idTournament is set through .value; the other arguments go into plain properties.
        viewModel.idTournament.value = idTournament
        viewModel.idTournamentRound = tournamentRound
        viewModel.idCourse = courseId
        viewModel.showRefreshments = showRefreshments
        viewModel.skinsMode = skinsMode
        viewModel.nettoMode = nettoMode
        viewModel.federationMode = federationTournamentMode

        // Downloading only when flights is null means a re-created view reuses flights already
        // held by the view model instead of fetching them again.
        if (viewModel.flights.value == null) viewModel.downloadFlights()

        // Pages are nested fragments, so the child fragment manager is used, and the adapter
        // shares the same view model.
        sectionsPagerAdapter = FlightsPagerAdapter(childFragmentManager, viewLifecycleOwner, viewModel)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                (activity as AppCompatActivity).supportActionBar?.apply {
                    // position is zero-based, so position 0 of 5 pages reads "Flight 1 / 5".
                    title = "Flight ${(position + 1)} / ${sectionsPagerAdapter.count}"
                }
                // This forces onPrepareOptionsMenu to run again, so item visibility follows the
                // newly selected page.
                activity?.invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Once flights arrive, the pager jumps without animation to the user's flight. If
        // myFlightIndex is null, it stays on the current page.
        viewModel.flights.observeFreshly(viewLifecycleOwner,{
            if(it != null){
                viewModel.myFlightIndex?.let { index -> viewPager.setCurrentItem(index, false) }
            }
        })
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.livescoring_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Example with myFlightIndex 2: on page 0 only my_flight is shown; on page 2, my_flight is
        // hidden, refreshments follows showRefreshments, and the three federation items follow
        // federationMode.
        viewModel.myFlightIndex?.let {
            val currentItem: Int = binding.viewPager.currentItem
            menu.findItem(R.id.my_flight).isVisible = currentItem != it
            menu.findItem(R.id.refreshments).isVisible = currentItem == it && viewModel.showRefreshments
            menu.findItem(R.id.changeMarker).isVisible = currentItem == it && viewModel.federationMode
            menu.findItem(R.id.manualSign).isVisible   = currentItem == it && viewModel.federationMode
            menu.findItem(R.id.withdraw).isVisible     = currentItem == it && viewModel.federationMode
        } ?: run {
            menu.findItem(R.id.changeMarker).isVisible = false
            menu.findItem(R.id.manualSign).isVisible   = false
            menu.findItem(R.id.withdraw).isVisible     = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the leaderboard branch returns true. The other handled items act first and then
        // fall through to return false.
        if (item.itemId == R.id.leaderboard) {
            navigateToLeaderboard()
            return true
        } else if (item.itemId == R.id.my_flight) {
            viewModel.myFlightIndex?.let { index ->
                binding.viewPager.setCurrentItem(index, true)
            }
        } else if (item.itemId == R.id.refreshments) {
            navigateTo(
                    R.id.navigation_refreshment,
                    bundleOf(RefreshmentsFragment.COURSE_ID_EXTRA to viewModel.idCourse)
            )
        } else if (item.itemId == R.id.changeMarker) {
            showChangeMarkerDialog()
        } else if (item.itemId == R.id.withdraw) {
            showWithdrawDialog()
        } else if (item.itemId == R.id.manualSign) {
            showManualSignatureDialog()
        }
        return false
    }

    private fun navigateToLeaderboard() {
        // Values are read at tap time; categories.value may still be null when it is put into the
        // bundle.
        navigateTo(
                R.id.navigation_leaderboard,
                bundleOf(
                        LiveLeaderboardFragment.FEDERATION_MODE to viewModel.federationMode,
                        LiveLeaderboardFragment.TOURNAMENT_ID to viewModel.idTournament.value,
                        TournamentTabFragment.CATEGORIES to viewModel.categories.value
                )
        )
    }

    private fun showChangeMarkerDialog() {
        // Reasons are requested before the first dialog so they may be ready by step two. If
        // changeReasons is still null when step two reads it, no second dialog appears.
        viewModel.downloadChangeMarkerReasons()
        // Works on the user's own flight, not the visible page. A null index, flight or golfer
        // list means no dialog is shown.
        viewModel.myFlightIndex?.let { index: Int ->
            viewModel.flights.value?.get(index)?.golfers?.let { golfers ->
                // the current user cannot be chosen as the new marker
                golfers.filter { golfer ->
                    golfer.id != UserManager.current?.idFederationGolfer
                }.let { change ->
                    showListAlert(
                            localized(R.string.LS_CHANGE_MARKER_1_OF_3),
                            change.map { it.fullName }
                    ) { which ->
                        showChangerMarkerReasonDialog(change[which])
                    }
                }
            }
        }
    }

    private fun showChangerMarkerReasonDialog(golfer: ScoringGolfer) {
        // The labels follow the order of changeReasons, so which selects the matching reason.
        viewModel.changeReasons?.let { changeReasons ->
            showListAlert(
                    localized(R.string.LS_CHANGE_MARKER_2_OF_3),
                    changeReasons.map { it.name!! }
            ) { which ->
                showChangerMarkerReasonHoleDialog(golfer, changeReasons[which])
            }
        }
    }

    private fun showChangerMarkerReasonHoleDialog(golfer: ScoringGolfer, reason: MarkerChangeReason) {
        // Holes 1 to 18 are offered as text, and the chosen label is parsed back, so "7" becomes
        // hole 7.
        showSpinnerAlert(
                SpinnerItem(
                        localized(R.string.LS_OPTIONS_CHANGE_MARKER),
                        (1..18).map { it.toString() },
                        localized(R.string.LS_CHANGE_MARKER_3_OF_3)
                )
        ) { selectedHole ->
            viewModel.changeMarker(golfer.id, reason, selectedHole.toInt()) {
                // This runs as the completion callback handed to changeMarker, so the toast names
                // the golfer only once the view model calls back.
                Toast.makeText(
                        context,
                        "${localized(R.string.LS_CHANGE_DONE_NEW_MARKER)} ${golfer.fullName}",
                        Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun showManualSignatureDialog() {
    }

    private fun showWithdrawDialog() {
        // The text entered here is passed unchanged to the confirmation step and then to withdraw.
        showInputAlert(
                PopupTextInputItem(
                        localized(R.string.LS_WITHDRAW_1_OF_2),
                        localized(R.string.LS_WITHDRAW_1_OF_2),
                        InputType.TYPE_CLASS_TEXT
                )
        ) { input ->
            showWithdrawDialogConfirmation(input)
        }
    }

    private fun showWithdrawDialogConfirmation(input: String) {
        // The entered text is inserted into the confirmation message through the string's format
        // argument.
        AlertDialog.Builder(context)
            .setTitle(R.string.LS_WITHDRAW_2_OF_2_HEADER)
            .setMessage(getString(R.string.LS_WITHDRAW_2_OF_2_TEXT, input))
            .setNegativeButton("Ne", null)
            .setPositiveButton("Ano") { _, _ ->
                viewModel.withdraw(input) {
                    Toast.makeText(
                        context,
                        localized(R.string.LS_WITHDRAW_CONFIRMATION),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            .show()
    }

    /**
     * These are the argument keys read in onCreateView. The ids must be stored as Int and the
     * modes as Boolean, because Bundle getters return their default on a missing key or wrong
     * type.
     */
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TOURNAMENT_ROUND = "TOURNAMENT_ROUND"
        val COURSE_ID = "COURSE_ID"
        val SHOW_REFRESHMENTS = "SHOW_REFRESHMENTS"
        val SKINS_MODE = "SKINS_MODE"
        val NETTO_MODE = "NETTO_MODE"
        val FEDERATION_MODE = "FEDERATION_MODE"
    }
}
