/*
 * Shows a tournament's registrations as a list of golfers the user can toggle, then saves them
 * through the view model. onCreateView binds the view model, copies the tournament and community
 * ids from the arguments, and links the adapter to the view model's members and nowRegistered
 * data. Golfers picked on the preselection screen come back as a navigation result and are merged
 * into the list without duplicates. Tapping a golfer toggles its id in nowRegistered, and Save
 * submits, posts TournamentRegistrationChanged and navigates up.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.TournamentRegistrationChanged
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRegistrationsViewModel
import cz.seltevex.teetime.utils.getIntOptional
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.localized

class CommunityTournamentRegistrationsFragment : BasicFragment(), ClickListener<IGolfer> {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val COMMUNITY_ID = "COMMUNITY_ID"
    }

    private lateinit var adapter: RegistrationsAdapter
    private lateinit var viewModel: CommunityTournamentRegistrationsViewModel
    /**
     * Set when the plus item opens preselection; from then on a recreated view skips downloading
     * members.
     */
    private var plusClicked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val viewModel: CommunityTournamentRegistrationsViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_recyclerview_continuable, container, false
            )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // communityId is set only when the argument is present; if it stays null, the plus menu is
        // enabled below.
        arguments?.getIntOptional(COMMUNITY_ID)?.let {
            viewModel.communityId = it
        }
        arguments?.let {
            // Bundle.getInt gives 0 when TOURNAMENT_ID is missing.
            viewModel.tournamentId = it.getInt(TOURNAMENT_ID)
        }

        binding.recyclerView.also {
            adapter = RegistrationsAdapter(this, requireContext(), viewModel)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        setupLoading(viewModel)
        this.viewModel = viewModel
        this.viewModel.members.observe(viewLifecycleOwner) { list ->
            adapter.setData(list)
        }
        // Fires only when a new value is assigned; in-place edits to the set do not reach this
        // observer.
        this.viewModel.nowRegistered.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        binding.nextButton.text = localized(R.string.SAVE)
        binding.nextButton.setOnClickListener {
            // The callback posts the bus event first, then leaves the screen.
            viewModel.submit(false) {
                BusProvider.postEvent(TournamentRegistrationChanged())
                navigateUp()
            }
        }
        // only download the list if the result has not been changed
        if (!plusClicked && viewModel.members.value.isEmpty()) {
            viewModel.downloadMembers()
        }
        if (viewModel.communityId == null) {
            setHasOptionsMenu(true)
        }

        getNavigationResultLiveData<List<Golfer>>(CommunityTournamentMembersPreselectionFragment.GOLFERS_RESULT)?.observe(
            viewLifecycleOwner
        ) { list ->
            viewModel.nowRegistered.value.addAll(list.map { it.id })
            viewModel.members.value.addAll(list)
            // Measured after the append but before removing duplicates: 5 members plus 2 picked,
            // one already listed, gives 7 before and 6 after, so the toast is shown.
            val beforeSize = viewModel.members.value.size
            // A new list is assigned so the members observer runs and refreshes the adapter.
            viewModel.members.value =
                ArrayList(viewModel.members.value.distinctBy { it.id })
            val afterSize = viewModel.members.value.size
            if (beforeSize != afterSize) {
                BusProvider.postEvent(ToastRequestInfo(localized(R.string.ATTEMPT_DUPLICATE_VALUE)))
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the plus item is handled here; any other item goes to the superclass.
        if (item.itemId == R.id.plusButton) {
            plusClicked = true
            navigateTo(
                R.id.navigation_community_tournament_members_preselection
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Toggles the golfer: an id already in nowRegistered is removed, otherwise added. The set is
     * changed in place and no observer fires, so the adapter is refreshed by hand.
     */
    override fun onClick(value: IGolfer) {
        val golferId = value.id
        if (viewModel.nowRegistered.value.contains(golferId)) {
            viewModel.nowRegistered.value.remove(golferId)
        } else {
            viewModel.nowRegistered.value.add(golferId)
        }
        adapter.notifyDataSetChanged()
    }
}
