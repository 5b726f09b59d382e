package cz.seltevex.teetime.ui.tournaments.viewmodels

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.utils.localized

/**
 * Applies a tournament list response to the model. It must run on the main thread because it sets
 * LiveData values.
 */
internal class TournamentsViewModelDownloadSuccess(private val model: TournamentsViewModel,
                                                   private val result: GeneralArrayResponse<Tournament>
) {
    operator fun invoke() {
        model.stopLoading()
        // With null data, loading stops but the list and no-data state stay as they were.
        var tournaments = result.data?.toMutableList()
        tournaments?.let {
            // Favorites are kept at the top and are not affected by the search term
            val favorites = it.filter { tournament -> TournamentFilterProvider.isFavorite(tournament.id) }
            it.removeAll(favorites)
            model.filterProvider.term?.let { term ->
                tournaments =
                    it.filter { tournament -> tournament.name.contains(term, ignoreCase = true) }
                        .toMutableList()
            }
            // Example: Alpha, Beta (favorite), Gamma with term "al" gives Beta, Alpha.
            tournaments!!.addAll(0, favorites)
            model.tournaments.value = tournaments
            model.noDataMessage.value = localized(R.string.NO_TOURNAMENTS_FOR_FILTER)
            model.noData.value = tournaments!!.isEmpty()
        }
    }
}
