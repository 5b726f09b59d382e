/*
 * Shows one list that switches between communities (together with invitations) and tournaments,
 * using the fragment-scoped CommunitiesViewModel whose rows LiveData feeds CommunitiesAdapter. The
 * view model's showingTournaments flag decides which downloads run: at view creation, on
 * swipe-to-refresh, and when the user presses a segment. Row taps come back through onClick and
 * navigate to a community detail or tournament screen, with the arguments packed in a bundle. Bus
 * registration runs from onCreate to onDestroy, so it covers the whole fragment, not just its
 * view.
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
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentCommunitiesBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel.ViewType
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment

class CommunitiesFragment : BasicFragment(), ClickListener<ViewType> {
    lateinit var viewModel: CommunitiesViewModel
    lateinit var adapter: CommunitiesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Paired with the unregister call in onDestroy; both live on the fragment lifecycle, so
        // the fragment stays registered while its view is torn down and rebuilt.
        BusProvider.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentCommunitiesBinding>(
                inflater,
                R.layout.fragment_communities, container, false
        )
        // The viewModels() delegate scopes the model to the fragment, so showingTournaments and
        // rows survive view recreation. That is why the selected segment below is restored from
        // it.
        val model: CommunitiesViewModel by viewModels()
        setupLoading(model)
        viewModel = model
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = CommunitiesAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        model.createTournamentCallback = {
            navigateTo(R.id.navigation_create_community_tournament)
        }
        model.createCommunityCallback = {
            navigateTo(R.id.navigation_create_community)
        }
        binding.swipeContainer.setOnRefreshListener {
            when {
                model.showingTournaments -> {
                    model.downloadTournaments()
                }
                else -> {
                    model.downloadCommunities()
                    model.downloadInvitations()
                }
            }
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view does not stack a second observer feeding the same adapter.
        model.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // The button is checked before the listener is attached, so restoring the selection starts
        // no downloads. The initial load at the end of this method does that instead.
        if (model.showingTournaments) {
            binding.segmentedControl.check(R.id.tournamentsButton)
        } else {
            binding.segmentedControl.check(R.id.communitiesButton)
        }
        binding.segmentedControl.setOnCheckedChangeListener { _, i ->
            // react only to user presses, not to programmatic checks
            when {
                // The isPressed check skips programmatic changes, so only a real tap switches mode
                // and starts a download.
                i == R.id.tournamentsButton && binding.tournamentsButton.isPressed -> {
                    model.showingTournaments = true
                    model.downloadTournaments()
                }
                i == R.id.communitiesButton && binding.communitiesButton.isPressed -> {
                    model.showingTournaments = false
                    model.downloadCommunities()
                    model.downloadInvitations()
                }
            }
            // Runs on every checked change, including ones ignored by the when above.
            activity?.invalidateOptionsMenu()
        }
        when {
            // Runs each time the view is created, so returning to this screen reloads the tab that
            // was last shown.
            model.showingTournaments -> {
                model.downloadTournaments()
            }
            else -> {
                model.downloadCommunities()
                model.downloadInvitations()
            }
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.infoButton) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.COMMUNITY_GOLF)
            builder.setMessage(R.string.TEEGAMES_ABOUT)
            builder.setPositiveButton(R.string.CLOSE, null)
            builder.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any ViewType not matched here falls to the empty else branch and does nothing.
     */
    override fun onClick(value: ViewType) {
        when (value) {
            is ViewType.CommunityViewType -> {
                navigateTo(
                        R.id.navigation_community_detail,
                        bundleOf(CommunityDetailFragment.COMMUNITY_OBJ to value.value)
                )
            }
            is ViewType.InvitationViewType -> {
                // Same destination as a community row, with the invitation id added so the detail
                // screen can tell it came from an invitation.
                navigateTo(
                        R.id.navigation_community_detail,
                        bundleOf(
                                CommunityDetailFragment.COMMUNITY_OBJ to value.value,
                                CommunityDetailFragment.INVITATION_ID to value.value.invitationId
                        )
                )
            }
            is ViewType.TournamentViewType -> {
                // ADMIN_MODE is always true for tournaments opened from this list.
                navigateTo(
                        R.id.navigation_tournament_tab, bundleOf(
                            TournamentTabFragment.TOURNAMENT_ID to value.value.id,
                            TournamentTabFragment.TOURNAMENT_NAME to value.value.name,
                            TournamentTabFragment.ADMIN_MODE to true
                        )
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
