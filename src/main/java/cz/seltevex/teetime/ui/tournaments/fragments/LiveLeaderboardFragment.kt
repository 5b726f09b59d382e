/*
 * Shows a live tournament leaderboard, using a view model set up from the fragment arguments and
 * stored in a field so that later callbacks can reach it. The view model's data feeds the list
 * adapter, and its current category sets the title. Pull-to-refresh and bus filter events both
 * start a new download.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.databinding.FragmentLiveLeaderboardBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.observeFreshly
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel

class LiveLeaderboardFragment : TournamentCategoryBasedFragment() {

    lateinit var viewModel: LiveScoringLeaderboardViewModel

    lateinit var adapter: LeaderboardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentLiveLeaderboardBinding.inflate(inflater, container, false)

        // The local delegate is copied into the field below. onFilterChanged and selectCategory
        // read that field, so a call to either before onCreateView throws, because the field is
        // still uninitialised.
        val viewModel: LiveScoringLeaderboardViewModel by viewModels()

        // With no arguments bundle, federation mode defaults to false.
        viewModel.federationMode = arguments?.getBoolean(FEDERATION_MODE) ?: false
        // This is null only when there is no bundle. If the bundle exists but lacks the key,
        // getInt gives 0.
        viewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
        (arguments?.getSerializable(CATEGORIES) as? List<TournamentCategory>)?.let { viewModel.setCategories(it) }

        setupLoading(viewModel, true)

        this.viewModel = viewModel

        binding.run {
            this.viewModel = viewModel
            lifecycleOwner = viewLifecycleOwner

            adapter = LeaderboardAdapter(requireContext())
            recyclerView.adapter = adapter

            swipeContainer.setOnRefreshListener {
                viewModel.run {
                    download()
                }
            }

            categoryView.root.setOnClickListener {
                // The picker receives the view model's current categories, which may be null.
                openPicker(viewModel.categories.value, this@LiveLeaderboardFragment)
            }
        }

        categories.observeFreshly(viewLifecycleOwner) {
            viewModel.run {
                setCategories(it)
            }
        }

        viewModel.category.observe(viewLifecycleOwner) {
            // A null category passes a null name to setText.
            binding.categoryView.categoryTitleView.setText(it?.name)
        }

        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    /**
     * The event's contents are ignored, and any filter change reloads the data.
     */
    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {

        viewModel.run {
            download()
        }
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        // Setting the value also fires the title observer in onCreateView.
        viewModel.category.value = tournamentCategory
    }

    companion object {

        /**
         * These are the argument keys read in onCreateView.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val FEDERATION_MODE = "FEDERATION_MODE"
        val CATEGORIES = "CATEGORIES"
    }
}
