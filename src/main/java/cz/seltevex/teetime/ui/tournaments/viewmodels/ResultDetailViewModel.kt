/*
 * Downloads one golfer's result detail for a tournament and turns it into a flat list of typed
 * rows for a list screen. download needs tournamentId and at least one golfer id set beforehand.
 * On success it stores pairs, rounds, the golfer name and the tournament name, then calls reload.
 * reload rebuilds rows only from that stored state plus showFullResults, so it can run again
 * without a new request. Each ViewType carries an integer type that selects the row's layout.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized

class ResultDetailViewModel(application: Application) : BasicViewModel(application, false) {

    var tournamentId: Int? = null
    var golferIdFed: Int? = null
    var golferIdTt: Int? = null
    var communityMode: Boolean = false
    var showFullResults: Boolean = false
    var tournamentName: String? = null

    var rounds = MutableLiveDataNonnull(listOf<TournamentRound>())
    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())
    val golferName = MutableLiveData<String>(null)

    var pairs = mapOf<String, String?>()

    fun download() {
        val tournamentId = tournamentId ?: return
        // golferIdFed wins over golferIdTt, and usesFederationId tells the API which kind of id
        // was sent; with neither set, no request is made.
        val golferId = golferIdFed ?: golferIdTt ?: return
        startLoading()
        ApiCalls.getTournamentResultDetail(
            tournamentId,
            golferId,
            usesFederationId = golferIdFed != null,
            hideOpenRounds = communityMode,
            success = {
                if (it.data != null) {
                    // Copies golferIdTt from the first result when present; an empty result list
                    // or a null id keeps the current value.
                    it.data.results.firstOrNull()?.golferIdTt?.let { id ->
                        this.golferIdTt = id
                    }
                    pairs = it.data.asDictionary()
                    rounds.value = it.data.results
                    golferName.value = it.data.fullName
                    tournamentName = it.data.tournamentName
                    // reload must come after pairs and rounds are assigned because it reads both.
                    reload()
                }
                stopLoading()
            },
            error = { stopLoading(it) },
        )
    }

    fun reload() {
        // Row order is spacer, one info row per pair with a non-null value, spacer, then scorecard
        // and spacer only if rounds exist, the full-results button if enabled, and the first
        // round's note last. Example: pairs with one null and one non-null value, one round, no
        // button and no note give empty, infoRow, empty, scorecard, empty.
        val rows = mutableListOf<ViewType>(ViewType.empty())

        pairs.forEach {
            if (it.value != null) rows.add(ViewType.infoRow(it.key, it.value))
        }
        rows.add(ViewType.empty())
        if (rounds.value.isNotEmpty()) {
            rows.add(ViewType.scorecard(rounds.value))
            rows.add(ViewType.empty())
        }
        if (showFullResults) {
            rows.add(ViewType.fullResults(localized(R.string.FULL_RESULTS)))
        }
        rounds.value.firstOrNull()?.note?.let { rows.add(ViewType.label(it)) }
        this.rows.value = rows
    }

    sealed class ViewType(val type: Int) {
        class empty : ViewType(TYPE_EMPTY)
        class infoRow(
            val label: String,
            val value: String?,
        ) : ViewType(TYPE_LABEL_VALUE)

        class scorecard(val rounds: List<TournamentRound>) :
            ViewType(TYPE_SCORECARD)

        class fullResults(val label: String) : ViewType(TYPE_BUTTON)
        class label(val label: String) : ViewType(TYPE_LABEL)

        /**
         * Only the fullResults row has a title; every other row type yields null.
         */
        val title: String?
            get() {
                return when (this) {
                    is fullResults -> label
                    else -> null
                }
            }

        companion object {
            val TYPE_EMPTY = -1
            val TYPE_LABEL_VALUE = 0
            val TYPE_BUTTON = 1
            val TYPE_SCORECARD = 2
            val TYPE_LABEL = 3
        }
    }
}
