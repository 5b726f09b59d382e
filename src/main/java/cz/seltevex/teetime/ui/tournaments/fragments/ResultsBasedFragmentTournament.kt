/*
 * Shows one tournament's results for a chosen category. Tournament id and admin flag come from
 * fragment arguments and go into a ResultsViewModel, whose LiveData drives the category title and
 * the adapter. Swipe-to-refresh and a TournamentFilterChanged bus event both call download again.
 * Tapping a row or the leaderboard button navigates on with bundles built from the view model's
 * state. onCreateView must run before onClick, onFilterChanged or selectCategory, since they use
 * the lateinit viewModel.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentResultsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultsViewModel
import cz.seltevex.teetime.utils.localized

class ResultsBasedFragmentTournament : TournamentCategoryBasedFragment(),
    ClickListener<TournamentResult> {

    lateinit var viewModel: ResultsViewModel
    lateinit var adapter: ResultsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentTournamentResultsBinding>(
            inflater, R.layout.fragment_tournament_results, container, false
        )
        // The viewModels() delegate ties the instance to this fragment, so it outlives view
        // re-creation.
        val viewModel: ResultsViewModel by viewModels()
        // tournamentId stays null when no arguments are set, while adminMode falls back to false.
        viewModel.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        viewModel.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false

        setupLoading(viewModel, true)
        // Stored in the field so click, bus and picker callbacks can reach the same instance.
        this.viewModel = viewModel
        with(binding) {
            this.viewModel = viewModel
            lifecycleOwner = viewLifecycleOwner
            adapter = ResultsAdapter(this@ResultsBasedFragmentTournament, requireContext())
            recyclerView.adapter = adapter
            swipeContainer.setOnRefreshListener { viewModel.download() }
            categoryView.root.setOnClickListener {
                openPicker(
                    viewModel.categories.value,
                    this@ResultsBasedFragmentTournament
                )
            }
            // Pushes each emitted category list into the view model.
            categories.observe(viewLifecycleOwner) { viewModel.setCategories(it) }
            viewModel.category.observe(viewLifecycleOwner) {
                categoryView.categoryTitleView.text = it?.name
            }
            viewModel.data.observe(viewLifecycleOwner) { adapter.setData(it) }
            nextButton.text = localized(R.string.LEADERBOARD)
            // The leaderboard button is shown only in admin mode.
            nextButton.visibility = if (viewModel.adminMode) View.VISIBLE else View.GONE
            nextButton.setOnClickListener {
                navigateTo(
                    R.id.navigation_leaderboard,
                    bundleOf(
                        LiveLeaderboardFragment.TOURNAMENT_ID to viewModel.tournamentId,
                        TournamentTabFragment.CATEGORIES to viewModel.categories.value
                    )
                )
            }
        }
        return binding.root
    }

    /**
     * Row taps open the result detail, passing adminMode as the community-mode flag.
     */
    override fun onClick(value: TournamentResult) {
        navigateTo(
            R.id.navigation_tournament_result_detail,
            bundleOf(
                ResultDetailFragment.GOLFER_ID_FED to value.idGolfer,
                ResultDetailFragment.TOURNAMENT_ID to viewModel.tournamentId,
                ResultDetailFragment.COMMUNITY_MODE to viewModel.adminMode
            )
        )
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        viewModel.download()
    }

    /**
     * Setting the LiveData value fires the observer that updates categoryTitleView.
     */
    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
