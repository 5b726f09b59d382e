/*
 * Holds the state of a live-scoring screen for one tournament round and fetches its data through
 * ApiCalls success and error callbacks. Setting idTournament triggers a category download, while
 * downloadFlights needs idTournamentRound, idTournament and a signed-in user before it fills
 * flights and myFlightIndex. downloadPairs reads flights, so downloadFlights must have delivered a
 * list first. Every error callback hands its argument to stopLoading.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AdhocIdenity
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.MarkerChangeReason
import cz.seltevex.teetime.ui.BasicViewModel

class LiveScoringViewModel(application: Application) : BasicViewModel(application) {
    var federationMode = false
    var nettoMode = false
    var showRefreshments = false
    var skinsMode = false
    /**
     * Stays null until downloadFlights succeeds, and downloadPairs dereferences it with !!.
     */
    val flights = MutableLiveData<List<ScoringFlight>?>(null)
    val categories = MutableLiveData<List<TournamentCategory>?>(emptyList())
    /**
     * Index into flights of the current user's flight, and null until downloadFlights succeeds
     * with a signed-in user.
     */
    var myFlightIndex: Int? = null
    var changeReasons: List<MarkerChangeReason>? = null
    var idCourse: Int? = null
    val idTournament = MutableLiveData<Int?>(null)
    var idTournamentRound: Int? = null

    init {
        viewModelScope.run {
            // Fires on every set, so each non-null id, even a repeated one, downloads the
            // categories again, while null is ignored.
            idTournament.observeForever {
                if (it != null) {
                    downloadCategories()
                }
            }
        }
    }

    fun verifyCode(code: String, completion: (AdhocIdenity, List<ScoringGolfer>) -> Unit) {
        startLoading()
        // idTournament must already be set or the !! throws; a verified identity continues
        // straight into downloadPairs, which starts loading again.
        ApiCalls.verifyTournamentCode(code, idTournament.value!!, {
            it.data?.let { downloadPairs(it, completion) } ?: stopLoading()
        }, { stopLoading(it) })
    }

    fun downloadPairs(
        golfer: AdhocIdenity,
        completion: (AdhocIdenity, List<ScoringGolfer>) -> Unit
    ) {
        val id = golfer.id
        idTournamentRound?.let { round ->
            startLoading()
            ApiCalls.getSigningPairs(
                id,
                round,
                { result ->
                    result.data?.let { pairs ->
                        val golfers = mutableListOf<ScoringGolfer>()
                        // Collects every golfer and marker from the pairs plus the verified
                        // golfer, e.g. one pair with golfer 3 and marker 4 for golfer 9 gives [3,
                        // 4, 9].
                        val ids =
                            pairs.map { pair -> pair.idGolfer } + pairs.map { pair -> pair.idMarker } + listOf(
                                golfer.id
                            )
                        // Flights are scanned in order, so a matching player listed in two flights
                        // is added twice, and flights with null golfers add nothing.
                        flights.value!!.forEach { flight ->
                            golfers.addAll(flight.golfers?.filter { player ->
                                ids.contains(
                                    player.id
                                )
                            } ?: listOf())
                        }
                        completion(golfer, golfers)
                    }
                    // Runs even when data is null, in which case completion is never called.
                    stopLoading()
                }, { stopLoading(it) })
        }
    }

    fun downloadCategories() {
        idTournament.value?.let { idT ->
            ApiCalls.getTournamentCategories(idT, true, {
                // A response without data replaces the list with null.
                categories.value = it.data
            }, { stopLoading(it) })
        }
    }

    fun downloadFlights() {
        idTournamentRound?.let { idTr ->
            idTournament.value?.let { idT ->
                UserManager.current?.id?.let {
                    startLoading()
                    ApiCalls.getLiveScoringFlights(
                        it,
                        idTr,
                        idT,
                        federationMode,
                        { result ->
                            result.data?.let { f ->
                                f.forEach { flight ->
                                    flight.roundId = idTr
                                }
                                // -1 when the current user is in none of the flights
                                UserManager.current?.id?.let { myId ->
                                    myFlightIndex = f.indexOfFirst {
                                        // A flight with null golfers counts as not containing the
                                        // user.
                                        it.golfers?.any { it.id == myId } ?: false
                                    }
                                }
                                // Published only after roundId and myFlightIndex are set, so
                                // observers see both already updated.
                                flights.value = f
                            }
                            stopLoading()
                        }, { stopLoading(it) })
                }
            }
        }
    }

    fun downloadChangeMarkerReasons() {
        ApiCalls.getMarkerChangeReasons({
            // Only cached for later use; no loading indicator is started for this call.
            changeReasons = it.data
        }, { stopLoading(it) })
    }

    fun changeMarker(
        idNewMarker: Int,
        reason: MarkerChangeReason,
        hole: Int,
        completion: () -> Unit
    ) {
        idTournamentRound?.let {
            startLoading()
            // Acts for the signed-in user's federation golfer id, so a missing user throws here,
            // and sends only reason.code.
            ApiCalls.changeMarker(UserManager.current!!.idFederationGolfer,
                idNewMarker,
                it,
                hole,
                reason.code,
                {
                    // Loading is stopped before completion runs.
                    stopLoading()
                    completion()
                },
                { stopLoading(it) })
        }
    }

    fun withdraw(reason: String, completion: () -> Unit) {
        idTournamentRound?.let {
            startLoading()
            // Same flow as changeMarker, but the reason is sent as free text.
            ApiCalls.withdraw(UserManager.current!!.idFederationGolfer,
                it,
                reason,
                {
                    stopLoading()
                    completion()
                },
                { stopLoading(it) })
        }
    }
}
