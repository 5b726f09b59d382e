/*
 * Shows a tournament's startlist, letting the user switch category and round and refresh the list.
 * The fragment writes the tournament id and admin flag from its arguments into a
 * StartlistViewModel, then binds the view model's LiveData to the header titles and the list
 * adapter. Category and round pickers, and the round radio buttons, write back into the view
 * model. Bus filter events, pull-to-refresh and returning from the admin edit screen each trigger
 * a new download.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentStartlistBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.community.fragment.CommunityStartlistEditFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel

class StartlistBasedFragmentTournament : TournamentCategoryBasedFragment() {
    lateinit var viewModel: StartlistViewModel
    lateinit var adapter: StartlistAdapter
    /**
     * Set only when opening the edit screen, so that returning from it reloads the list once.
     */
    private var reloadOnResume = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentTournamentStartlistBinding>(
            inflater,
            R.layout.fragment_tournament_startlist,
            container,
            false
        )
        // Reading value resolves the lazy delegate at once, giving a view model scoped to this
        // fragment. Without arguments, tournamentId is null and adminMode is false.
        viewModel = viewModels<StartlistViewModel>().value.apply {
            tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
            adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false
            setupLoading(this, true)
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = StartlistAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }
        binding.categoryView.root.setOnClickListener {
            // Passing this as the listener sends the picked item back to onSelected below.
            openPicker(viewModel.categories.value, this)
        }
        binding.roundView.root.setOnClickListener {
            openPicker(viewModel.roundData, this)
        }

        // Categories held by the parent class are copied into the view model whenever they change.
        categories.observe(viewLifecycleOwner) {
            viewModel.setCategories(it)
        }
        viewModel.roundNumber.observe(viewLifecycleOwner) {
            // Round numbers start at 1, so round 2 maps to index 1. A number outside roundData
            // leaves the title unchanged.
            val round = viewModel.roundData.getOrNull(it - 1)
            round?.let {
                binding.roundView.roundTitleView.text = round.name
            }
        }
        viewModel.category.observe(viewLifecycleOwner){
            binding.categoryView.categoryTitleView.text = it?.name
        }
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // The edit button shows only in admin mode. Its handler assumes tournamentId came from the
        // arguments, since the non-null assertion throws otherwise.
        binding.nextButton.isVisible = viewModel.adminMode
        binding.nextButton.setOnClickListener {
            reloadOnResume = true
            navigateTo(
                R.id.navigation_community_startlist_edit,
                bundleOf(
                    CommunityStartlistEditFragment.TOURNAMENT_ID to viewModel.tournamentId!!,
                    CommunityStartlistEditFragment.INITIAL_ROUND_NUM to viewModel.roundNumber.value
                )
            )
        }
        // Each radio button sets a fixed round from 1 to 4. Any other checked id is ignored.
        binding.roundSelector.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.round1Button -> {
                    viewModel.roundNumber.value = 1
                }
                R.id.round2Button -> {
                    viewModel.roundNumber.value = 2
                }
                R.id.round3Button -> {
                    viewModel.roundNumber.value = 3
                }
                R.id.round4Button -> {
                    viewModel.roundNumber.value = 4
                }
            }
        }
        return binding.root
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        viewModel.download()
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }

    /**
     * A startlist response picked from the round picker selects its round. Other items, such as
     * categories, go to the parent class.
     */
    override fun onSelected(item: IBasicItem) {
        if (item is TournamentStartlistResponse) {
            viewModel.roundNumber.value = item.roundNumber
        } else {
            super.onSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // The flag is cleared before downloading, so later resumes do not reload again.
            reloadOnResume = false
            viewModel.download()
        }
    }
}
