/*
 * Shows a tournament's teams for the selected category and opens the team editor, either to add a
 * team or to edit a tapped one. onCreateView fills the view model from the fragment arguments,
 * wires swipe refresh, the category picker and the add button, and observes category and team data
 * before starting the first download. The fragment stays registered on the event bus from onCreate
 * to onDestroy, and a categories-edited event reloads the team categories. The wentAdding flag is
 * set before navigating to the editor, and it makes onResume download again when the user comes
 * back.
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
import cz.seltevex.teetime.databinding.FragmentTournamentTeamsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamEditFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel

class TeamsFragmentTournament : TournamentCategoryBasedFragment(), ClickListener<TournamentTeam> {

    lateinit var adapter: TeamsAdapter
    lateinit var viewModel: TeamsViewModel
    /**
     * Set when the editor is opened and never cleared, so every later resume triggers a download.
     */
    private var wentAdding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onCatsChanged(event: CategoriesEditedEvent) {
        viewModel.downloadTeamCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTournamentTeamsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tournament_teams,
            container,
            false
        )
        // The delegate is local, so the instance is also stored in the lateinit field below for
        // use by onClick, onResume and the bus handler.
        val viewModel by viewModels<TeamsViewModel>()
        viewModel.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        viewModel.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false
        setupLoading(viewModel, true)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = TeamsAdapter(this, requireContext())

        binding.recyclerView.adapter = adapter

        binding.swipeContainer.setOnRefreshListener({ viewModel.download() })

        binding.nextButton.setOnClickListener {
            wentAdding = true
            // Only categories with positive ids are passed to the editor, and tournamentId must
            // have come from the arguments or the !! throws.
            val args = bundleOf(
                CommunityTeamEditFragment.TOURNAMENT_ID to viewModel.tournamentId!!,
                CommunityTeamEditFragment.CATEGORIES to viewModel.categories.value.filter { it.id > 0 },
            )
            navigateTo(R.id.navigation_community_edit_team, args)
        }

        binding.categoryView.root.setOnClickListener {
            openPicker(viewModel.categories.value, this)
        }

        viewModel.category.observe(viewLifecycleOwner) {
            binding.categoryView.categoryTitleView.text = it?.name
        }

        viewModel.data.observe(viewLifecycleOwner) {
            // Throws if data ever emits null.
            adapter.setData(it!!)
        }
        viewModel.download()
        return binding.root
    }

    /**
     * Does the same as the add button but also passes the tapped team's id and name.
     */
    override fun onClick(value: TournamentTeam) {
        wentAdding = true
        val args = bundleOf(
            CommunityTeamEditFragment.TOURNAMENT_ID to viewModel.tournamentId!!,
            CommunityTeamEditFragment.TEAM_ID to value.id,
            CommunityTeamEditFragment.TEAM_NAME to value.name,
            CommunityTeamEditFragment.CATEGORIES to viewModel.categories.value.filter { it.id > 0 },
        )
        navigateTo(R.id.navigation_community_edit_team, args)
    }

    override fun onResume() {
        super.onResume()
        if (wentAdding) {
            viewModel.download()
        }
    }

    /**
     * Called with the category the user picked, and setting the value drives the category title
     * observer.
     */
    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
