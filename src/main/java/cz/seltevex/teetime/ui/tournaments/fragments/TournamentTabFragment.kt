/*
 * Shows a tabbed tournament detail screen: a ViewPager filled by SectionsPagerAdapter and linked
 * to a TabLayout, all backed by one TournamentViewModel. The fragment arguments set up the view
 * model once and start the category download, and they also pick the title and the first tab. New
 * categories in the view model, and Otto bus events for edited categories or downloaded team
 * categories, lead to adapter refreshes or a new download. The options menu shows add or remove
 * favorite based on admin mode and favorite state. A menu choice updates the view model and then
 * rebuilds the menu.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentTabwrapBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.bus.TournamentTeamsDownloadedEvent
import cz.seltevex.teetime.ui.observeFreshly
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentViewModel
import cz.seltevex.teetime.utils.getIntOptional
import cz.seltevex.teetime.utils.localized
import java.util.Random

class TournamentTabFragment : BasicFragment() {

    private lateinit var viewPager: ViewPager
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var viewModel: TournamentViewModel

    companion object {
        /**
         * Argument keys read in onCreateView; COMMUNITY_ID is read as optional, and CATEGORIES is
         * not read in this class.
         */
        val CATEGORIES = "CATEGORIES"
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TOURNAMENT_NAME = "TOURNAMENT_NAME"
        val ADMIN_MODE = "ADMIN_MODE"
        val COMMUNITY_ID = "COMMUNITY_ID"
        val SHOW_RESULTS = "SHOW_RESULTS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registration lasts from onCreate to onDestroy, which is longer than the view, so bus
        // events can arrive while no view exists.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onCatsChanged(event: CategoriesEditedEvent) {
        viewModel.downloadCategories(viewModel.tournamentId, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bind = FragmentTournamentTabwrapBinding.inflate(inflater, container, false)

        // The view model from viewModels() outlives view recreation, so the intialized flag below
        // lets the argument setup and first download run only once per view model.
        viewModel = this.viewModels<TournamentViewModel>().value
        arguments?.let {
            val tournamentId = it.getInt(TOURNAMENT_ID)
            if (!viewModel.intialized) {
                viewModel.intialized = true
                viewModel.adminMode = it.getBoolean(ADMIN_MODE)
                viewModel.communityId = it.getIntOptional(COMMUNITY_ID)
                viewModel.downloadCategories(tournamentId)
            }
        }

        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            // If there is no name argument, the localized DETAIL string is used instead.
            val titleText = arguments?.getString(TOURNAMENT_NAME)
            if (titleText != null) {
                actionBar.setTitle(titleText)
            } else {
                actionBar.setTitle(localized(R.string.DETAIL))
            }
        }

        sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager, viewLifecycleOwner, viewModel)
        viewPager = ViewPager(requireContext()).apply { id = R.id.viewPager }
        val rParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewPager.layoutParams = rParams

        viewPager.adapter = sectionsPagerAdapter
        bind.viewPagerWrap.addView(viewPager)
        bind.tabLayout.setupWithViewPager(viewPager)

        // This is null when there are no arguments, and null is treated like false.
        val showResults = arguments?.getBoolean(SHOW_RESULTS, false)
        if (showResults == true) {
            // Index 3 is the fourth tab.
            bind.tabLayout.selectTab(bind.tabLayout.getTabAt(3))
        } else {
            viewPager.currentItem = 0
        }
        // Only a non-empty category list causes a refresh. Each refresh adds a random value from 0
        // to 999 to randomHash, and that value can be zero.
        viewModel.categories.observeFreshly(viewLifecycleOwner, Observer {
            if(it.isNotEmpty()) {
                sectionsPagerAdapter.randomHash += Random().nextInt(1000)
                sectionsPagerAdapter.notifyDataSetChanged()
            }
        })
        return bind.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tournament_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu can be prepared before onCreateView sets viewModel, so the menu state is left
        // unchanged until it exists.
        if(this::viewModel.isInitialized) {
            // In admin mode both favorite items are hidden. Otherwise exactly one of them shows,
            // based on isFavorite.
            if (viewModel.adminMode) {
                menu.findItem(R.id.add_favorite).isVisible = false
                menu.findItem(R.id.remove_favorite).isVisible = false
            } else {
                if (viewModel.isFavorite) {
                    menu.findItem(R.id.add_favorite).isVisible = false
                    menu.findItem(R.id.remove_favorite).isVisible = true
                } else {
                    menu.findItem(R.id.add_favorite).isVisible = true
                    menu.findItem(R.id.remove_favorite).isVisible = false
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if(item.itemId == R.id.add_favorite) {
            viewModel.addFavorite()
            // This makes onPrepareOptionsMenu run again, so the visible favorite item matches the
            // new state.
            activity?.invalidateOptionsMenu()
            return true
        }
        if(item.itemId == R.id.remove_favorite) {
            viewModel.removeFavorite()
            activity?.invalidateOptionsMenu()
            return true
        }
        // Any other item is reported as not handled here.
        return false
    }

    @Subscribe
    fun onTeamCatsDownloaded(event: TournamentTeamsDownloadedEvent) {
        // Team mode is on exactly when the downloaded list is non-empty; the pages are refreshed
        // only when that flag actually flips.
        if(viewModel.teamMode != event.teamCategories.isNotEmpty()) {
            viewModel.teamMode = event.teamCategories.isNotEmpty()
            sectionsPagerAdapter.notifyDataSetChanged()
        }
    }
}
