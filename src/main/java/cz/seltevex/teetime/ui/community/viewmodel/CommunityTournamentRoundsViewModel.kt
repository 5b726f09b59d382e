/*
 * Builds the form rows for the rounds of the tournament in tournamentId. downloadRounds fetches
 * them into rounds and rebuilds formItems through setupForm; it returns at once while tournamentId
 * is null. removeRounds deletes one round by idRound and then downloads the list again. The screen
 * assigns the public edit and delete callbacks, and each header invokes them with its own round.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized

/**
 * The rounds of one community tournament: each round is a header with edit and delete actions,
 * its course and date, and its tee rules (wildcard rows carrying a TournamentTee).
 */
class CommunityTournamentRoundsViewModel(application: Application) : FormViewModel(application) {

    var tournamentId: Int? = null

    var deleteRoundCallback: ((CommunityTournamentRound) -> Unit)? = null
    var editRoundCallback: ((CommunityTournamentRound) -> Unit)? = null

    private var rounds: List<CommunityTournamentRound> = listOf()

    fun downloadRounds() {
        val tournamentId = tournamentId ?: return
        startLoading()
        ApiCalls.getCommunityTournamentRounds(tournamentId, {
            // A missing data payload counts as no rounds and leads to the no-data row.
            rounds = it.data ?: listOf()
            setupForm()
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun removeRounds(round: CommunityTournamentRound) {
        startLoading()
        // On success the rows are rebuilt from a fresh download; on failure they stay as they
        // were.
        ApiCalls.deleteCommunityTournamentRound(round.idRound, {
            downloadRounds()
        }, {
            stopLoading(it)
        })
    }

    override fun setupForm() {
        val items = ArrayList<FormItem>()
        items.add(EmptyItem())
        if (rounds.isEmpty()) {
            items.add(LabelValueItem(localized(R.string.NO_DATA), ""))
        }
        // Rows follow roundNuber rather than the order the server sent them in. A round numbered 2
        // at course X gets the header "2. X".
        rounds.sortedBy { it.roundNuber }.forEach { round ->
            items.add(HeaderItem("${round.roundNuber}. ${round.courseName}",
                action1 = { editRoundCallback?.invoke(round) },
                action2 = { deleteRoundCallback?.invoke(round) },
                action1Icon = R.drawable.ic_adjust))
            // A round without a date shows an empty value.
            items.add(LabelValueItem(round.stipRoundName, round.date?.fullString() ?: ""))
            // A null or empty tee list adds no tee rows at all, not even the column header row.
            round.tees?.takeIf { it.isNotEmpty() }?.let { tees ->
                // column titles above the tee rules
                items.add(WildcardItem(TournamentTee().apply { headerMode = true }))
                tees.forEach { items.add(WildcardItem(it)) }
            }
            items.add(EmptyItem())
        }
        formItems.value = items
    }
}
