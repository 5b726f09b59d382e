/*
 * Loads a tournament's teams for the selected category, fetching the category list first when it
 * is not loaded yet. Fetched categories get an extra entry prepended, and the base class then
 * selects the first category that is valid, which triggers another download. Teams are stored
 * sorted by unaccented name.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized

class TeamsViewModel(application: Application) : CategoryBasedViewModel<TournamentTeam>(application) {

    val allCategory = TournamentCategory.create(R.string.ALL.localized(), -1)

    init {
        noDataMessage.value = R.string.NO_TEAMS.localized()
    }

    override fun download() {
        if (!isLoading.value) {
            // The list holds either nothing or only allCategory until a fetch succeeds, so
            // categories come first; after a fetch of two categories the size is 3 and teams are
            // loaded directly.
            if (categories.value.size <= 1) {
                downloadTeamCategories()
            } else {
                downloadTeams()
            }
        }
    }

    private fun downloadTeams() {
        val tournamentId = tournamentId
        val category = category.value?.id
        if (tournamentId != null && category != null) {
            startLoading()
            ApiCalls.getTeams(tournamentId, category, { result ->
                stopLoading()

                result.data?.let {
                    // Sorting on the unaccented name puts accented and plain letters in the same
                    // order.
                    data.value = it.sortedBy { team -> StringHelper.unaccent(team.name) }
                    noData.value = it.isEmpty()
                }
            }, this@TeamsViewModel::stopLoading)
        }
    }

    fun downloadTeamCategories() {
        val tournamentId = tournamentId
        if (tournamentId != null) {
            ApiCalls.getCommunityTournamentTeamCategories(tournamentId, { result ->
                result.data?.let {
                    setCategories(it)
                    if (it.isNotEmpty()) {
                        downloadTeams()
                    } else {
                        stopLoading()
                    }
                }
            }, this@TeamsViewModel::stopLoading)
        }
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        // Putting allCategory at index 0 makes it the base class's default when nothing valid is
        // selected.
        super.setCategories(categories.toMutableList().apply { add(0, allCategory) })
    }
}
