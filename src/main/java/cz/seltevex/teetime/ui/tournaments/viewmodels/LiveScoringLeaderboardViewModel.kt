/*
 * Fetches the live leaderboard for the selected category and publishes its rows and an empty flag.
 * federationMode is read only when download runs, so set it first.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.localized

class LiveScoringLeaderboardViewModel(application: Application) :
    CategoryBasedViewModel<LeaderboardRow>(application) {

    var federationMode: Boolean = false

    init {
        noDataMessage.value = localized(R.string.NO_RESULTS)
    }

    override fun download() {
        // With no selected category this returns before startLoading, so nothing is requested.
        val id = category.value?.id ?: return
        startLoading()
        ApiCalls.getLiveLeaderboard(id, -1, federationMode,
            { result ->
                result.data?.let {
                    this.data.value = it
                    noData.value = it.isEmpty()
                }
                stopLoading()
            },
            {
                stopLoading(it)
            }
        )
    }
}
