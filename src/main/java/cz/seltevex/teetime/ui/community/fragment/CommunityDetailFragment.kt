/*
 * Shows one community's details, with a segmented control that switches between the community's
 * tournaments and its members plus invitations. onCreateView connects view-model callbacks to
 * navigation and reads the community and an optional invitation id from the arguments. It then
 * uses the view model's showingTournaments flag to choose which lists to download. Rows from
 * CommunityDetailViewModel go to CommunityDetailAdapter, which receives this fragment as its
 * ClickListener, so row taps reach onClick. A golfer picked in FindGolferFragment comes back as a
 * navigation result and is invited.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentCommunityDetailBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.utils.getIntOptional
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.resetNavigationResultLiveData

class CommunityDetailFragment: BasicFragment(), ClickListener<CommunityDetailViewModel.ViewType> {

    lateinit var viewModel: CommunityDetailViewModel
    lateinit var adapter: CommunityDetailAdapter

    companion object {
        val COMMUNITY_OBJ = "COMMUNITY"
        val INVITATION_ID = "INVITATION_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<FragmentCommunityDetailBinding>(inflater, R.layout.fragment_community_detail, container, false)

        // The viewModels() delegate ties the view model to this fragment, so it survives view
        // recreation. Storing it in the lateinit field lets onClick and the menu handler use it
        // later.
        val viewModel: CommunityDetailViewModel by viewModels()
        this.viewModel = viewModel

        viewModel.createTournamentCallback = {
            navigateTo(R.id.navigation_create_community_tournament, bundleOf(TournamentTabFragment.COMMUNITY_ID to viewModel.community?.id))
        }

        viewModel.newInvitationCallback = {
            navigateTo(R.id.navigation_community_invite, bundleOf(TournamentTabFragment.COMMUNITY_ID to viewModel.community?.id))
        }

        // The result is reset before inviteMember runs, so each returned golfer is handled once.
        // If the helper returns null, nothing is observed.
        getNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)?.observe(viewLifecycleOwner, { golfer ->
            resetNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)
            viewModel.inviteMember(golfer)
        })

        setupLoading(viewModel)

        // A serialized value that is not a Community is ignored, which leaves the view model's
        // community and the title unchanged.
        arguments?.getSerializable(COMMUNITY_OBJ)?.let { community ->
            if (community is Community) {
                viewModel.community = community
                (activity as AppCompatActivity).supportActionBar?.setTitle(community.name)
            }
        }

        // An invitation id makes the screen open on members and invitations. Setting
        // showingTournaments to false here also makes the branch below take the members path.
        // Refusing the invite leaves the screen.
        arguments?.getIntOptional(INVITATION_ID)?.let { id ->
            viewModel.invitationId = id
            viewModel.refuseInviteCallback = {
                navigateUp()
            }
            viewModel.showingTournaments = false
            viewModel.downloadMembers()
            viewModel.downloadInvitations()
        }

        adapter = CommunityDetailAdapter(viewModel, this, requireContext())

        binding.recyclerView.adapter = adapter

        viewModel.rows.observe(viewLifecycleOwner, { data ->
            adapter.setData(data)
        })

        // The segment is restored from the view model's state. check() runs before the listener is
        // attached, so this initial selection does not trigger the listener.
        if (viewModel.showingTournaments) {
            binding.segmentedControl.check(R.id.tournamentsButton)
            viewModel.downloadTournaments()
        }
        else {
            binding.segmentedControl.check(R.id.membersButton)
            viewModel.downloadMembers()
            viewModel.downloadInvitations()
        }

        // Only react to changes made by the user pressing a segment
        binding.segmentedControl.setOnCheckedChangeListener { _, i ->
            if(i == R.id.tournamentsButton && binding.tournamentsButton.isPressed) {
                // The choice is kept in the view model, so the same segment is selected again when
                // the view is rebuilt.
                viewModel.showingTournaments = true
                viewModel.downloadTournaments()
            }
            else if (i == R.id.membersButton && binding.membersButton.isPressed) {
                viewModel.showingTournaments = false
                viewModel.downloadMembers()
                viewModel.downloadInvitations()
            }
            // This runs on every checked change, including changes not caused by a press, so the
            // options menu is rebuilt each time.
            activity?.invalidateOptionsMenu()
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.messages_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.editButton) {
            // The whole community object is passed to the editor. The handler returns false in
            // every case, even after navigating.
            navigateTo(R.id.navigation_create_community, bundleOf(CreateCommunityFragment.COMMUNITY to viewModel.community))
        }
        return false

    }

    override fun onClick(value: CommunityDetailViewModel.ViewType) {
        // The tournament screen opens in admin mode and receives the community id, which may be
        // null if no community was set.
        if (value is CommunityDetailViewModel.ViewType.TournamentViewType) {
            navigateTo(R.id.navigation_tournament_tab, bundleOf(
                TournamentTabFragment.TOURNAMENT_ID to value.value.id,
                TournamentTabFragment.ADMIN_MODE to true,
                TournamentTabFragment.COMMUNITY_ID to this.viewModel.community?.id
            ))
        }
        else if (value is CommunityDetailViewModel.ViewType.MemberViewType) {
            navigateTo(R.id.navigation_personal, bundleOf(
                PersonalFragment.GOLFER_ID to value.value.id
            ))
        }
        else if (value is CommunityDetailViewModel.ViewType.InvitationViewType) {
            // The delete dialog is offered only when the screen was not opened from an invitation.
            // In that case, tapping an invitation does nothing.
            if (this.viewModel.invitationId == null) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.WHAT_TO_DO)
                builder.setMessage(value.value.golfer)
                // The negative button deletes the tapped invitation by its own id. The positive
                // button, labelled CANCEL, has no listener and only closes the dialog.
                builder.setNegativeButton(R.string.DELETE_INVITATION) { _, _ ->
                    this.viewModel.refuseInvite(value.value.invitationId)
                }
                builder.setPositiveButton(R.string.CANCEL, null)
                builder.show()
            }
        }
    }
}
