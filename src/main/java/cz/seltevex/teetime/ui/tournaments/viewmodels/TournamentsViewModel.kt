/*
 * Loads lists of tournaments into LiveData for a list screen. Creating the model starts a download
 * of all tournaments. downloadRegistrations replaces the list with the logged-in user's
 * registrations. Both send the request from scopeIO and handle the answer on Dispatchers.Main,
 * through TournamentsViewModelDownloadSuccess or downloadRegistrationsCoroutine. Each of those
 * stops loading and then sets tournaments, noDataMessage and noData.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentsViewModel(application: Application) : BasicViewModel(application, true) {
    val tournaments = MutableLiveData<List<Tournament>>(mutableListOf())
    val filterProvider = TournamentFilterProvider

    enum class TournamentsViewType { all, registrations }

    var viewType: TournamentsViewType = TournamentsViewType.all

    init {
        // Starting the download here means the list begins loading as soon as the model is
        // created.
        downloadTournaments()
    }

    fun downloadTournaments() {
        startLoading()
        scopeIO
                .launch {
                    ApiCalls.getTournaments(
                            success = { result ->
                                // Results are processed on the main thread
                                CoroutineScope(Dispatchers.Main).launch {
                                    TournamentsViewModelDownloadSuccess(this@TournamentsViewModel, result)()
                                }
                            },
                            error = {
                                stopLoading(it)
                            }
                    )
                }
    }

    fun downloadRegistrations() {
        // If there is no current user or the user has no id, nothing happens and loading never
        // starts.
        UserManager.current?.id?.let {
            startLoading()
            scopeIO
                    .launch {
                        downloadRegistrationsCoroutine(it, this@TournamentsViewModel)
                    }
        }
    }
}

/**
 * Builds the shown list from a response: favorites are taken out, the rest are filtered by the
 * search term, and the favorites go back in front. For example, take Open (a favorite), Spring Cup
 * and Autumn Open with the term "open". The favorites are [Open], the rest filter down to [Autumn
 * Open], and the result is [Open, Autumn Open].
 */
internal class TournamentsViewModelDownloadSuccess(private val model: TournamentsViewModel,
                                                   private val result: GeneralArrayResponse<Tournament>
) {
    operator fun invoke() {
        model.stopLoading()
        // If data is null, the whole block is skipped: loading stops, but the list and noData keep
        // their old values.
        var tournaments = result.data?.toMutableList()
        tournaments?.let {
            // Favorites are kept at the top and are not affected by the search term
            val favorites = it.filter { tournament -> TournamentFilterProvider.isFavorite(tournament.id) }
            it.removeAll(favorites)
            // With a null term, every non-favorite stays in the list.
            model.filterProvider.term?.let { term ->
                tournaments =
                    it.filter { tournament -> tournament.name.contains(term, ignoreCase = true) }
                        .toMutableList()
            }
            tournaments!!.addAll(0, favorites)
            model.tournaments.value = tournaments
            model.noDataMessage.value = localized(R.string.NO_TOURNAMENTS_FOR_FILTER)
            // noData is true only when there are no favorites and nothing matched the term.
            model.noData.value = tournaments!!.isEmpty()
        }
    }
}

/**
 * Loads the logged-in golfer's own registrations into the tournament list. The answer is applied
 * on the main thread, where LiveData values may be set.
 */
internal suspend fun downloadRegistrationsCoroutine(idGolfer: Int, model: TournamentsViewModel) {
    ApiCalls.myTournamentRegistrations(
            idGolfer,
            success = { result ->
                CoroutineScope(Dispatchers.Main).launch {
                    model.stopLoading()
                    // Registrations get no favorite ordering and no term filter. A response with
                    // null data leaves the earlier list in place.
                    result.data?.let {
                        model.tournaments.value = it
                        model.noDataMessage.value = localized(R.string.NO_REGISTRATIONS)
                        model.noData.value = it.isEmpty()
                    }
                }
            },
            error = {
                CoroutineScope(Dispatchers.Main).launch { model.stopLoading(it) }
            }
    )
}
