package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentsViewModel(application: Application) : BasicViewModel(application, true) {
    val tournaments = MutableLiveData<List<Tournament>>(mutableListOf())
    val filterProvider = TournamentFilterProvider

    enum class TournamentsViewType { all, registrations }

    var viewType: TournamentsViewType = TournamentsViewType.all

    init {
        downloadTournaments()
    }

    fun downloadTournaments() {
        // Balanced by stopLoading on failure, or in TournamentsViewModelDownloadSuccess on
        // success.
        startLoading()
        scopeIO
                .launch {
                    ApiCalls.getTournaments(
                            success = { result ->
                                // Results are processed on the main thread
                                CoroutineScope(Dispatchers.Main).launch {
                                    // MutableLiveData.value may only be set on the main thread,
                                    // and the success callback is not assumed to run there.
                                    TournamentsViewModelDownloadSuccess(this@TournamentsViewModel, result)()
                                }
                            },
                            failure = {
                                stopLoading(it)
                            }
                    )
                }
    }

    fun downloadRegistrations() {
        // Without a logged-in user id, nothing happens and loading is never started.
        UserManager.current?.id?.let {
            startLoading()
            scopeIO
                    .launch {
                        downloadRegistrationsCoroutine(it, this@TournamentsViewModel)
                    }
        }
    }
}
