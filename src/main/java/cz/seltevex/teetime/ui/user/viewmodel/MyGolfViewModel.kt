/*
 * Builds the "my golf" menu rows once, at construction, from the content rules and the current
 * user. Empty rows act as spacers between groups of link rows. ViewType gives each row a type code
 * and, for links, a title through name.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized

class MyGolfViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Falls back to -1 when no user is logged in.
     */
    val golferId: Int = UserManager.current?.id ?: -1
    var rows: List<ViewType> = emptyList()

    init {

        val list = mutableListOf(
                ViewType.empty(),
                ViewType.personalPage(localized(R.string.PERSONAL_PAGE)),
                ViewType.playedGames(localized(R.string.PLAYED_GAMES))
        )

        // A null user gives a null memberNumber, which isNullOrEmpty treats as empty, so the
        // handicap history row is left out.
        if ((ContentRulesProvider.showCgf || ContentRulesProvider.showSkga) && !UserManager.current?.memberNumber.isNullOrEmpty()) {
            list.add(ViewType.hcpHistory(localized(R.string.HCP_HISTORY)))
        }

        list.add(ViewType.empty())

        list.add(ViewType.ownGame(localized(R.string.OWN_GAME)))
        list.add(ViewType.playingHcp(localized(R.string.PLAYING_HCP)))
        list.add(ViewType.empty())

        list.add(ViewType.rules(localized(R.string.RULES_OF_GOLF)))

        // With showCgf true and a member number present, the list ends with 11 rows. With neither
        // rule set, it has 8 rows: empty, personalPage, playedGames, empty, ownGame, playingHcp,
        // empty, rules.
        if (ContentRulesProvider.showCgf) {
            list.add(ViewType.empty())
            list.add(ViewType.capacities(localized(R.string.CAPACITIES_OVERVIEW)))
        }
        rows = list
    }

    sealed class ViewType(val type: Int) {
        class empty : ViewType(TYPE_EMPTY)
        class personalPage(val title: String) : ViewType(TYPE_LINK)
        class playedGames(val title: String) : ViewType(TYPE_LINK)
        class hcpHistory(val title: String) : ViewType(TYPE_LINK)

        class ownGame(val title: String) : ViewType(TYPE_LINK)
        class playingHcp(val title: String) : ViewType(TYPE_LINK)
        class rules(val title: String) : ViewType(TYPE_LINK)
        class capacities(val title: String) : ViewType(TYPE_LINK)

        /**
         * Every link subclass returns its title; only empty rows reach the else branch and give
         * null.
         */
        val name: String?
            get() = when (this) {
                is playedGames -> title
                is personalPage -> title
                is hcpHistory -> title
                is ownGame -> title
                is playingHcp -> title
                is rules -> title
                is capacities -> title
                else -> null
            }

        val icon: ImageData?
            get() = null

        companion object {
            /**
             * Rows compare against these codes: 0 marks a link row and -1 marks a spacer.
             */
            val TYPE_LINK = 0
            val TYPE_EMPTY = -1
        }
    }
}
