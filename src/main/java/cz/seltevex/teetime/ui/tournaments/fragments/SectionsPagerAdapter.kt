/*
 * Supplies the pages and titles for a tournament screen's tab pager, choosing which tabs exist
 * from the view model's adminMode and teamMode flags. The tab list is rebuilt on every access, so
 * getCount, getPageTitle, getItem and getItemId all follow the current flags. getItem makes a new
 * fragment for the tab, keeps category-based pages in sync with the view model's categories, and
 * passes the tournament context in its arguments. Returning POSITION_NONE together with
 * mode-dependent item ids makes the pager rebuild its pages after notifyDataSetChanged.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentViewModel
import cz.seltevex.teetime.utils.localized
import java.util.Random

class SectionsPagerAdapter(
    fm: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: TournamentViewModel
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var randomHash: Int = Random().nextInt(1000)

    public enum class TabType {
        detail, regs, players, startlist, teams, results, attachments;

        val title: String
            get() = when (this) {
                detail -> localized(R.string.DETAIL)
                regs -> localized(R.string.REGISTERED_PEOPLE)
                players -> localized(R.string.TOURNAMENT_PLAYERS)
                startlist -> localized(R.string.STARTLIST)
                teams -> localized(R.string.TEAMS)
                results -> localized(R.string.RESULTS)
                attachments -> localized(R.string.ATTACHMENTS)
            }

        // Each read builds a new fragment instance; regs and players open the same fragment class
        // and differ only in the ADMIN_MODE argument set in getItem.
        val fragment: Fragment
            get() = when (this) {
                detail -> TournamentDetailFragment()
                regs, players -> RegistrationsFragmentTournament()
                startlist -> StartlistBasedFragmentTournament()
                teams -> TeamsFragmentTournament()
                results -> ResultsBasedFragmentTournament()
                attachments -> TournamentAttachmentsFragment()
            }
    }

    /**
     * Example with six or seven tabs: a non-admin gets detail, regs, startlist, results and
     * attachments (5). An admin in team mode gets detail, players, startlist, teams and results
     * (5). An admin without team mode gets the same list without teams (4).
     */
    val tabTypes: List<TabType>
        get() {
            val list: MutableList<TabType> = ArrayList()
            list.add(TabType.detail)
            if (viewModel.adminMode) {
                list.add(TabType.players)
            } else {
                list.add(TabType.regs)
            }
            list.add(TabType.startlist)
            if (viewModel.adminMode && viewModel.teamMode) {
                list.add(TabType.teams)
            }
            list.add(TabType.results)
            if (!viewModel.adminMode) {
                list.add(TabType.attachments)
            }
            return list
        }

    override fun getItem(position: Int): Fragment {
        val fragment = tabTypes[position].fragment
        if (fragment is TournamentCategoryBasedFragment) {
            // Teams pages are category-based but are left out of the live categories sync.
            if (fragment !is TeamsFragmentTournament) {
                // Seeding the current value first means the page has categories before the
                // observer delivers anything.
                fragment.categories.value = viewModel.categories.value
                // Bound to the fragment's own lifecycle, so it stops once that page is destroyed.
                viewModel.categories.observe(fragment) {
                    fragment.categories.value = it
                }
            }
        }

        // This replaces any arguments the fragment already had, so the community id has to be
        // added after this call.
        fragment.arguments = bundleOf(
            TournamentTabFragment.TOURNAMENT_ID to viewModel.tournamentId,
            TournamentTabFragment.ADMIN_MODE to viewModel.adminMode,
            TournamentTabFragment.CATEGORIES to viewModel.categories.value
        )
        viewModel.communityId?.let {
            // requireArguments cannot fail here because the bundle was assigned just above; the
            // key is simply absent when there is no community id.
            fragment.requireArguments().putInt(TournamentTabFragment.COMMUNITY_ID, it)
        }
        return fragment
    }

    override fun getCount(): Int {
        return tabTypes.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTypes[position].title
    }

    // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getItemId(position: Int): Long {
        // The admin offset keeps ids from the two modes apart. For example, results has ordinal 5,
        // so its id is 12 for an admin and 5 otherwise, and a page cached under one mode's id is
        // not reused in the other mode.
        val offset = if (viewModel.adminMode) TabType.values().size else 0
        return (tabTypes[position].ordinal + offset).toLong()
    }
}
