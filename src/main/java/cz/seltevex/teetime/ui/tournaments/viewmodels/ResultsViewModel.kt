/*
 * Loads the result list for the selected category into the shared category-based state, filling
 * data, attachments and the no-data flag.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.localized

class ResultsViewModel(application: Application) :
    CategoryBasedViewModel<TournamentResult>(application) {
    
    init {
        noDataMessage.value = localized(R.string.NO_RESULTS)
    }

    override fun download() {
        val tournamentId = tournamentId ?: return
        // Both tournamentId and a selected category are required, though only categoryId is sent
        // to the API.
        val categoryId = category.value?.id ?: return
        startLoading()
        ApiCalls.getTournamentResults(
            categoryId,
            success = { results ->
                stopLoading()
                results.data?.let {
                    data.value = it.data
                    attachments.value = it.attachments
                    // Attachments alone count as content, so noData is true only when both lists
                    // are empty.
                    noData.value = (it.attachments.isEmpty() && it.data.isEmpty())
                }
            },
            error = { stopLoading(it) },
        )
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        super.setCategories(categories)
    }
}
