/*
 * Shows a tournament's registrations in a pull-to-refresh list with a category picker, reloading
 * whenever bus events report changed registrations or filters. Arguments are copied into a
 * fragment-scoped RegistrationsViewModel once the view is created. LiveData from that model drives
 * the list and the category title. Tapping a row opens the golfer's page, and in admin mode a
 * button leads to the community registrations screen.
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
import cz.seltevex.teetime.databinding.FragmentTournamentRegistrationsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.services.bus.TournamentRegistrationChanged
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentRegistrationsFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel
import cz.seltevex.teetime.utils.getIntOptional

class RegistrationsFragmentTournament : TournamentCategoryBasedFragment(), ClickListener<TournamentRegistration> {
    lateinit var viewModel: RegistrationsViewModel
    lateinit var adapter: RegistrationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and released in onDestroy, so the subscription outlives view
        // recreation and events can arrive while no view exists.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onRegistrationChanged(event: TournamentRegistrationChanged) {
        // The local viewModels() delegate returns the same fragment-scoped instance as the field,
        // and it works even if onCreateView has not yet assigned the lateinit field.
        val viewModel: RegistrationsViewModel by viewModels()
        viewModel.download()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentTournamentRegistrationsBinding>(inflater, R.layout.fragment_tournament_registrations, container, false)
        val viewModel: RegistrationsViewModel by viewModels()
        arguments?.let {
            viewModel.tournamentId = it.getInt(TournamentTabFragment.TOURNAMENT_ID)
            viewModel.communityId = it.getIntOptional(TournamentTabFragment.COMMUNITY_ID)
            viewModel.adminMode = it.getBoolean(TournamentTabFragment.ADMIN_MODE)
        }
        setupLoading(viewModel, true)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout bindings would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = RegistrationsAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }
        binding.categoryView.root.setOnClickListener {
            openPicker(viewModel.categories.value, this)
        }
        binding.nextButton.setOnClickListener {
            val args = bundleOf(CommunityTournamentRegistrationsFragment.TOURNAMENT_ID to viewModel.tournamentId)                .apply {
                // The community id is added only when present, so the target sees no key at all
                // rather than a null value.
                viewModel.communityId?.let { putInt(CommunityTournamentRegistrationsFragment.COMMUNITY_ID, it) }
            }
            navigateTo(R.id.navigation_community_registrations, args)
        }
        binding.nextButton.visibility = if (!viewModel.adminMode) View.GONE else View.VISIBLE
        // The base class's category list is passed into the view model, which owns the selection.
        categories.observe(viewLifecycleOwner, { viewModel.setCategories(it) })
        viewModel.category.observe(viewLifecycleOwner, {
            // A null category clears the title text.
            binding.categoryView.categoryTitleView.text = it?.name
        })
        viewModel.data.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        return binding.root
    }

    override fun onClick(value: TournamentRegistration) {
        // The registration's id is passed on as the golfer id.
        navigateTo(R.id.navigation_personal, bundleOf(PersonalFragment.GOLFER_ID to value.id))
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        val viewModel: RegistrationsViewModel by viewModels()
        viewModel.download()
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
