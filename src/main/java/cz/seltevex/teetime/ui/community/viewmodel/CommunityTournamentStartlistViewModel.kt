/*
 * Holds a community tournament's startlist and turns the selected round into a flat list of typed
 * rows for a list UI. Setting tournamentId fetches the rounds. downloadStartlist loads every
 * round's flights into allData, picks a round number and can chain downloadRegs. Each roundNumber
 * change picks the matching round, makes sure the last flight is empty, recomputes the unassigned
 * golfers and rebuilds cells. Edit methods call ApiCalls for tournamentRound and often re-download
 * the startlist without registrations to resync local state.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

class CommunityTournamentStartlistViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * Used by downloadStartlist only when roundNumber is still null, and ahead of the default of
     * 1.
     */
    var initialRoundNumber: Int? = null

    /**
     * Empty until a startlist has been loaded.
     */
    val roundData: List<TournamentStartlistResponse>
        get() {
            return allData.value ?: listOf()
        }

    val roundsData: List<TournamentStartlistResponse>
        get() {
            return allData.value ?: listOf()
        }

    /**
     * Any change triggers download of the tournament rounds
     */
    var tournamentId: Int? = null
        set(value) {
            field = value
            // Runs on every assignment, even with the same value. A null id makes downloadRounds
            // do nothing.
            downloadRounds()
        }
    /**
     * Round that the edit calls target. While it is null, those calls do nothing.
     */
    var tournamentRound: CommunityTournamentRound? = null
    var tournamentRounds = listOf<CommunityTournamentRound>()
    /**
     * Rows shown by the list. Adapter positions index straight into this list.
     */
    val cells = MutableLiveDataNonnull<List<ViewType>>(ArrayList())
    var allRegistrations = listOf<TournamentRegistration>()

    private fun starlistContainsId(model: CommunityTournamentStartlistViewModel, id: Int): Boolean {
        // Compares registration ids against golfer ids in the currently selected round only, so
        // golfers placed in other rounds still count as unassigned here.
        return model.thisRoundData.any { it -> it.golfers.any { it.id == id } }
    }

    fun displayUnassignedRegistrations() {
        val unassigned = allRegistrations
            .filter { reg -> !starlistContainsId(this, reg.id) }
            .sortedBy { it.name }
        // Also true when the round has no flights. Both branches publish the same filtered and
        // name-sorted golfers.
        if (thisRoundData.all { it.golfers.isEmpty() }) {
            registered.value = unassigned
        } else {
            val list = ArrayList<Golfer>()
            list.addAll(unassigned)
            registered.value = list
        }
    }

    val registered = MutableLiveData<List<Golfer>?>(null)
    val flightsCount: Int
        get() = thisRoundData.size

    var allData: MutableLiveData<List<TournamentStartlistResponse>?> = MutableLiveData(null)
    /**
     * Round numbers are 1-based: round 2 reads data[1]. Returns an empty list before loading or
     * when the round is past the end.
     */
    val thisRoundData: List<TournamentFlight>
        get() {
            val data = allData.value
            val round = roundNumber.value
            if (data != null && round != null && round <= data.size) {
                return data[round - 1].data
            }
            return listOf()
        }
    val roundNumber = MutableLiveData<Int?>(null)

    init {
        // Order matters: the round is chosen first, then the trailing empty flight is added to
        // allData, then unassigned golfers are recomputed, so setupRows sees both changes.
        viewModelScope.launch {
            roundNumber.observeForever {
                if (it != null) {
                    // If the rounds have not arrived yet, tournamentRound is left as is, and
                    // downloadRounds picks the round later from roundNumber.
                    if (it <= tournamentRounds.size) {
                        tournamentRound = tournamentRounds[it - 1]
                    }
                    checkEmptyLastFlight()
                    displayUnassignedRegistrations()
                    setupRows()
                }

            }
        }
    }

    fun downloadRounds() {
        tournamentId?.let { tId ->
            ApiCalls.getCommunityTournamentRounds(tId, { result ->
                result.data?.let {
                    tournamentRounds = it
                    // For example, roundNumber 2 with three rounds selects index 1. If roundNumber
                    // is null or out of range, the first round is used (null when there are no
                    // rounds).
                    tournamentRound = roundNumber.value?.let { r -> it.getOrNull(r - 1) } ?: it.firstOrNull()
                }
                stopLoading()
            }, this::stopLoading)
        }
    }

    /**
     * Downloads all registrations of the tournament and refreshes the unassigned golfers.
     */
    fun downloadRegs() {
        tournamentId?.let { tId ->
            ApiCalls.getTournamentRegistrations(tId, idTournCat = -1, success = {
                it.data?.data?.let {
                    allRegistrations = it
                    // setupRows below still runs when the response has no data, so the rows are
                    // rebuilt from the existing state.
                    displayUnassignedRegistrations()
                }
                setupRows()
                stopLoading()
            }, error = { error -> stopLoading(error) })
        }
    }

    fun addGolferToFlight(golfer: Golfer, flightNum: Int, orderInFlight: Int) {
        tournamentRound?.let { round ->
            val startTime = thisRoundData[flightNum].startTime
            ApiCalls.addGolferToCommunityFlight(idTournamentRound = round.idRound, idGolfer = golfer.id, flightNum = thisRoundData[flightNum].flightNumber, orderInFlight = orderInFlight, startHole = null, date = startTime, success = {
                checkEmptyLastFlight()
                downloadStartlist(false)
            }, error = {
                stopLoading(it)
                downloadStartlist(false)
            })
        }

    }

    fun moveFlight(flight: TournamentFlight, num: String, time: LocalDateTime) {
        // The new time is applied locally and the rows are rebuilt before the request, so the move
        // shows at once. A flight with no golfers is only changed locally and is never sent.
        flight.startTime = time
        setupRows()
        tournamentRound?.let { round ->
            if (flight.golfers.isNotEmpty()) {
                ApiCalls.moveCommunityFlight(idTournamentRound = round.idRound, flightNum = num, date = time, success = {
                    downloadStartlist()
                }, error = this::stopLoading)
            }
        }

    }

    fun removeGolferFromFlight(golfer: Golfer) {
        tournamentRound?.let { round ->
            ApiCalls.removeGolferFromCommunityFlight(idTournamentRound = round.idRound, idGolfer = golfer.id, success = {
                stopLoading()
            }, error = {
                stopLoading(it)
                downloadStartlist(false)
            })
        }

    }

    fun swapGolfersInFlight(golferNew: Golfer, golferOld: Golfer) {
        tournamentRound?.let { round ->
            ApiCalls.swapGolferInCommunityFlight(idTournamentRound = round.idRound, idGolferOld = golferOld.id, idGolferNew = golferNew.id, success = {
                stopLoading()
            }, error = {
                stopLoading(it)
                downloadStartlist(false)
            })
        }

    }


    fun swapGolferToEmpty(golfer: Golfer, flightIndex: Int, orderInFlight: Int) {
        tournamentRound?.let { thisRound ->
            val startTime = thisRoundData[flightIndex].startTime
            // The add is chained inside the remove's success callback, so it only happens once the
            // removal succeeded. A failure at either step re-downloads the startlist.
            startLoading()
            ApiCalls.removeGolferFromCommunityFlight(thisRound.idRound, idGolfer = golfer.id, success = {
                ApiCalls.addGolferToCommunityFlight(thisRound.idRound, idGolfer = golfer.id, flightNum = thisRoundData[flightIndex].flightNumber, orderInFlight = orderInFlight, startHole = null, date = startTime, success = {
                    checkEmptyLastFlight()
                    downloadStartlist(false)
                }, error = {
                    stopLoading(it)
                    downloadStartlist(false)
                })
            }, error = {
                stopLoading(it)
                downloadStartlist(false)
            })
        }
    }

    /**
     * Walks backwards through cells to the nearest flight header. For example, cells [empty,
     * header A, golfer, golfer] at position 3 gives flight A. Position 0 reaches -1 and returns
     * null.
     */
    fun getFlightForPosition(position: Int): TournamentFlight? {
        if (position >= 0) {
            cells.value[position].let {
                if (it.type == ViewType.TYPE_FLIGHT_HEADER) {
                    return (it as ViewType.flightHeader).flight
                } else {
                    return getFlightForPosition(position - 1)
                }
            }
        } else {
            return null
        }
    }

    fun getFlightPosition(flight: TournamentFlight): Int {
        // Counts flight headers only, so the result is the flight's index in the round, not a cell
        // position. It is -1 when no header's flight equals the given flight.
        return cells.value.filterIsInstance<ViewType.flightHeader>().indexOfFirst { it.flight == flight }
    }

    /**
     * Ensures the current round ends with an empty flight. If the last flight has golfers, a new
     * one starts 10 minutes later on the same hole (a 9:00 flight gives 9:10; a null time stays
     * null). A round with no flights gets one at the round's date. The response is changed in
     * place, then reassigned to allData to notify observers.
     */
    fun checkEmptyLastFlight() {
        val oldAllData = allData.value
        val r = roundNumber.value
        if (oldAllData != null && r != null && r <= oldAllData.size) {
            val list = oldAllData[r - 1].data.toMutableList()
            list.lastOrNull()?.let { last ->
                if (last.golfers.isNotEmpty()) {
                    list.add(TournamentFlight(startTime = last.startTime?.plusMinutes(10L), startHole = last.startHole))
                    oldAllData[r - 1].data = list
                    allData.value = oldAllData
                }
            } ?: run {
                if (oldAllData[r - 1].data.isEmpty()) {
                    list.add(TournamentFlight(startTime = oldAllData[r - 1].date))
                    oldAllData[r - 1].data = list
                    allData.value = oldAllData
                }
            }
        }
    }

    /**
     * Downloads startlist for already set tournament ID, optionally followed by the registrations.
     */
    fun downloadStartlist(includeRegistrations: Boolean = true) {
        tournamentId?.let { tId ->
            ApiCalls.getTournamentStartlist(tId, -1, success = {
                it.data?.let { list ->
                    list.forEach {
                        it.addEmptyFlightToEnd()
                    }
                    allData.value = list
                    // LiveData dispatches even an unchanged value, so this always runs the
                    // roundNumber observer and rebuilds the rows for the kept round.
                    roundNumber.value = roundNumber.value ?: initialRoundNumber ?: 1
                }
                setupRows()
                if (includeRegistrations) {
                    // downloadRegs calls stopLoading itself once it finishes.
                    downloadRegs()
                } else {
                    stopLoading()
                }
            }, error = this::stopLoading)
        }
    }

    /**
     * Layout: for each flight, a spacer, a header, then one row per entry of golfersWithEmpty,
     * with DummyGolfer entries carrying their flight. After that come a spacer, an unassigned
     * header when there are any registrations, the registration rows and a final spacer. Two
     * flights of four entries plus three registrations give 18 cells.
     */
    fun setupRows() {
        val myCells: MutableList<ViewType> = ArrayList()
        val flightsData = thisRoundData
        flightsData.forEach { flight ->
            myCells.add(ViewType.empty())
            myCells.add(ViewType.flightHeader(flight))
            flight.golfersWithEmpty.forEach { golfer ->
                when (golfer) {
                    is DummyGolfer -> myCells.add(ViewType.dummyGolfer(golfer, flight = flight))
                    else -> myCells.add(ViewType.golfer(golfer))
                }
            }
        }
        myCells.add(ViewType.empty())
        registered.value?.let {
            if (it.size > 0) {
                myCells.add(ViewType.plainHeader(localized(R.string.UNASSIGNED_GOLFERS)))
            }
            myCells.addAll(it.map { ViewType.registration(it) })
        }
        myCells.add(ViewType.empty())
        cells.value = myCells
    }

    fun generateStartlist(dateTime: LocalDateTime, flightSize: Int) {
        tournamentRound?.let {
            ApiCalls.generateCommunityTournamentStartList(it.idRound, -1, dateTime, flightSize, 10, { result ->
                result.data?.let {
                    it.forEach {
                        it.addEmptyFlightToEnd()
                    }
                    allData.value = it
                    // Only a round number of 0 is corrected to 1. A null one stays null and does
                    // not fire the observer, so the unassigned golfers and rows are refreshed
                    // directly below.
                    if (roundNumber.value == 0) {
                        this.roundNumber.value = 1
                    }
                    displayUnassignedRegistrations()
                    setupRows()
                }
                stopLoading()
            }, this::stopLoading)
        }

    }

    /**
     * Tags each row with an int type that the list switches on. The private constructor limits
     * subclasses to those nested here, and getFlightForPosition relies on TYPE_FLIGHT_HEADER to
     * cast safely.
     */
    abstract class ViewType private constructor(val type: Int) {

        class registration(val golfer: Golfer) : ViewType(TYPE_REGISTRATION)

        class golfer(val golfer: Golfer) : ViewType(TYPE_GOLFER)

        class unregisterPlaceholder : ViewType(TYPE_UNREGISTER_PLACEHOLDER)

        class dummyGolfer(val golfer: Golfer, val flight: TournamentFlight) : ViewType(TYPE_GOLFER_DUMMY)

        class flightHeader(val flight: TournamentFlight) : ViewType(TYPE_FLIGHT_HEADER)

        class plainHeader(val text: String) : ViewType(TYPE_HEADER)

        class empty : ViewType(TYPE_EMPTY)

        companion object {
            /**
             * The row type codes are distinct ints, with spacer rows using -1.
             */
            val TYPE_REGISTRATION = 3
            val TYPE_GOLFER = 0
            val TYPE_UNREGISTER_PLACEHOLDER = 4
            val TYPE_GOLFER_DUMMY = 2
            val TYPE_FLIGHT_HEADER = 1
            val TYPE_HEADER = 5
            val TYPE_EMPTY = -1
        }

    }
}
