/*
 * Lists free slots for a second tee time on a chosen second resource and records the picked slot
 * and resource in the shared reservation provider. The selected resource starts from the provider,
 * and an observer on it calls downloadTimes for that value and again whenever it changes.
 * Downloaded flights have their prices cleared and every player of the current flight marked as
 * selected. Then only the slots with enough free places for the whole flight are kept.
 * updateReservation sends the provider's state to the API, shows a success toast and then runs the
 * caller's callback.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class TimeSelection2ndViewModel(application: Application) : BasicViewModel(application) {

    val provider = ReservationProvider.shared

    val times = MutableLiveData<List<ReservationFlight>?>(null)
    val selectedTime = MutableLiveData<ReservationFlight?>(null)
    val selectedResource = MutableLiveData<Resource?>(null)
    val resources = provider.secondResources

    init {
        selectedResource.value = provider.secondResource
        // LiveData passes its current value to a new observer, so the first download starts
        // straight away with provider.secondResource.
        viewModelScope.launch {
            selectedResource.observeForever {
                downloadTimes()
            }
        }
    }

    /**
     * The second flight is stored before the second resource, and the resource is passed on even
     * when it is null.
     */
    fun submit(): Boolean {
        val value = selectedTime.value
        if (value != null) {
            ReservationProvider.shared.setSecondFlight(value)
            ReservationProvider.shared.setSecondResource(selectedResource.value)
            return true
        }
        return false
    }

    /**
     * Gives 0 when the provider has no flight.
     */
    fun getFlightSize(): Int {
        return provider.flight?.selectedCount ?: 0
    }

    fun downloadTimes() {
        val flight = provider.flight
        // No request is made unless a resource, a game type and a flight are all present.
        if (selectedResource.value != null && provider.gameType != null && flight != null) {
            startLoading()
            ApiCalls.getTimeList2nd(
                resourceId = selectedResource.value!!.id,
                flightSize = flight.selectedCount,
                firstTime = flight.time!!,
                showFull = Storage.showFullFlights,
                success = { timesData ->
                    timesData.data?.flights?.let {
                        // When the response has no flights list, times and noData keep their
                        // previous values.
                        if (it.isNotEmpty()) {
                            noData.value = false
                            it.forEach { time ->
                                time.userPrice = null
                                time.basePrice = null
                                time.selectionState = mutableMapOf()
                                // For example, a flight of 3 sets the keys 0, 1 and 2 to true.
                                for (i in 0 until flight.selectedCount) {
                                    time.selectionState[i] = true
                                }
                            }
                            // keep only times with enough free places for the whole flight
                            times.value = it.filter { it.free >= flight.selectedCount }
                        } else {
                            noData.value = true
                            times.value = listOf()
                        }
                    }
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                })
        }
    }

    fun updateReservation(callback: () -> Unit) {
        startLoading()
        // The callback runs only on success, after the toast and stopLoading. On error, only
        // stopLoading is called with the error.
        ApiCalls.updateReservation(provider, {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_MOVED)))
            stopLoading()
            callback()
        }, { stopLoading(it) })
    }
}
