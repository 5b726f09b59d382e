/*
 * A view model for picking a tee time on one day. It reads the shared reservation state from
 * ReservationProvider, fetches flights for the current resource, game type and date through
 * ApiCalls, and publishes them as LiveData. Every change of date re-runs the download through the
 * observer registered in init. In move, join or ordinary mode, flights are filtered and their
 * selectionState pre-filled before they reach times. submit stores the chosen flight back in the
 * provider, and updateReservation sends the provider state to the server.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.ResourceNote
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class TimeSelectionViewModel(application: Application) : BasicViewModel(application) {

    val provider = ReservationProvider.getShared()
    val date: MutableLiveData<LocalDate> = MutableLiveData(provider.day)

    val times = MutableLiveData<List<ReservationFlight>?>(null)

    val selectedTime: MutableLiveData<ReservationFlight?> = MutableLiveData(null)

    val note = MutableLiveData<ResourceNote?>(null)

    val deviceNote = MutableLiveData<String?>(null)

    /**
     * Set in init before any read: today plus the resource's maxReservationDays (a limit of 14
     * gives today plus 14), or today plus 30 when there is no such limit.
     */
    lateinit var maxDate: LocalDate

    /**
     * In ordinary mode, each flight gets slot indices 0 until requiredNumber marked true, so 3
     * marks slots 0, 1 and 2.
     */
    var requiredNumber = 1

    init {
        provider.resource?.maxReservationDays?.let {
            maxDate = LocalDate.now().addDays(it)
        } ?: run {
            maxDate = LocalDate.now().addDays(30)
        }
        viewModelScope.launch {
            // LiveData hands an already-set value to a new observer, so the initial provider.day
            // triggers a download right away; the let skips a null date.
            date.observeForever {
                it?.let {
                    downloadTimes()
                }
            }
        }
    }

    /**
     * Returns false and leaves the provider untouched when nothing is selected.
     */
    fun submit(): Boolean {
        val time = selectedTime.value
        if (time != null) {
            time.apply {
                //cgk tournament registration deselects every slot except the first
                if (cgkTournRegistration) {
                    // Keys 1 to 3 are written even if absent, leaving only slot 0 able to stay
                    // selected.
                    selectionState[1] = false
                    selectionState[2] = false
                    selectionState[3] = false
                }
            }
            ReservationProvider.getShared().flight = time
            return true
        }
        return false
    }

    fun downloadTimes() {
        // Without a date, game type and resource, nothing happens, not even a loading indicator.
        val date = this.date.value
        val type = provider.gameType
        val resourceInfo = provider.resource
        if (resourceInfo != null && type != null && date != null) {
            startLoading()
            ApiCalls.getTimeList(resourceInfo.id, type, date, Storage.showFullFlights, {
                // Notes are taken from every response before flights are inspected; if data is
                // null, times keeps its old value but loading still stops.
                note.value = it.data?.note
                deviceNote.value = it.data?.deviceNote
                it.data?.flights?.apply {
                    if (isNotEmpty()) {
                        noData.value = false
                            val reference = provider.referenceReservation
                            if (provider.mode == ReservationProvider.ReservationMode.move && reference != null) { //if we are moving flight, exclude flight from which we move and flights without enough free slots for the moved golfers
                                // With a reference of 2 golfers at 10:00, a 10:10 flight with 3
                                // free is kept, the 10:00 flight and any flight with 1 free are
                                // dropped, and kept flights get slots 0 and 1 selected.
                                filter { !(it.free < reference.countGolfers || it.time == reference.time) }
                                    .apply {
                                        forEach {
                                            it.selectionState = mutableMapOf()
                                            repeat(reference.countGolfers) { index ->
                                                it.selectionState[index] = true
                                            }
                                        }
                                        times.value = this
                                    }
                            } else if (provider.mode == ReservationProvider.ReservationMode.join && reference != null) { //if we are joining, we can select only same time
                                // Only the flight at the reference time is offered, with slot 0
                                // selected; if none matches, times is empty while noData stays
                                // false.
                                find { it.time == reference.time }?.let {
                                    it.selectionState = mutableMapOf()
                                    it.selectionState[0] = true
                                    times.value = listOf(it)
                                } ?:run {
                                    times.value = listOf()
                                }

                            } else {
                                forEach {
                                    it.selectionState = mutableMapOf()
                                    repeat(requiredNumber) { index ->
                                        it.selectionState[index] = true
                                    }
                                }
                                times.value = this
                            }
                    } else {
                        provider.resource?.maxReservationDays?.let {
                            // With a limit of 14 and a date 20 days ahead, the message shows
                            // MAX_RESERVATION_DAYS with {DAYS} replaced by 14.
                            if(date > LocalDate.now().addDays(it)) {
                                noDataMessage.value = localized(R.string.MAX_RESERVATION_DAYS).replace("{DAYS}", it.toString())
                            } else {
                                noDataMessage.value = localized(R.string.NO_TIMES_AVAILABLE)
                            }
                        } ?: run {
                            noDataMessage.value = localized(R.string.NO_TIMES_AVAILABLE)
                        }
                        noData.value = true
                        times.value = listOf()
                    }
                }
                stopLoading()
            }, { error ->
                stopLoading(error)
            })
        }
    }

    /**
     * True only when the resource requires the second nine and the game type is eighteen; false
     * when there is no resource.
     */
    val needsSecondNine: Boolean
        get() {
            provider.resource?.let { resource ->
                return resource.mustUseSecond9 && provider.gameType == GameType.eighteen
            } ?: kotlin.run {
                return false
            }
        }

    val isSimulator: Boolean
        get() {
            return provider.gameType == GameType.simulator
        }

    fun updateReservation(callback: () -> Unit) {
        startLoading()
        // callback runs only on success; an error is passed to stopLoading and callback is not
        // called.
        ApiCalls.updateReservation(provider, {
            stopLoading()
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_MOVED)))
            callback()
        }, { error ->
            stopLoading(error)
        })
    }

}
