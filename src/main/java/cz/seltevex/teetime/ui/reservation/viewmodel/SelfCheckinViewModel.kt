/*
 * Builds the self-check-in form for the current user's reservation and decides whether check-in is
 * allowed. Check-in info is fetched from the server on each location event from the bus and once a
 * minute by a timer. Each new value in data rebuilds the form items through setupForm, which also
 * sets isReady. The bus registration in init and the unregistration and timer stop in onCleared
 * must stay paired. makeSelfCheck sends the check-in using the reservation id from the last
 * downloaded info.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.squareup.otto.Subscribe

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addMinutes
import cz.seltevex.teetime.minutesTill
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LocationChanged
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

class SelfCheckinViewModel(application: Application) : FormViewModel(application) {

    val data = MutableLiveData<SelfCheckinInfo?>(null)
    val isReady = MutableLiveDataNonnull(false)
    private var timer: Timer? = null

    init {
        noDataMessage.value = localized(R.string.NO_GPS_DATA)
        BusProvider.register(this)
        createSelfchekinTimer()
        // Builds the form once before any info arrives, so the header and player row appear at
        // once.
        setupForm()
        viewModelScope.launch {
            // Rebuilds the form whenever data receives a new value.
            data.observeForeverFreshly {
                setupForm()
            }
        }
    }

    /**
     * Does nothing when no timer exists.
     */
    fun destorySelfcheckinTimer() {
        timer?.cancel()
        timer = null
    }

    fun createSelfchekinTimer() {
        // Cancels any earlier timer first, so repeated calls never leave two timers running.
        destorySelfcheckinTimer()
        // When logged out or the feature is hidden, no timer is started and updates come only from
        // location events.
        if (UserManager.isLogged() && ContentRulesProvider.showSelfCheckin) {
            timer = Timer()
            // The first run comes after one minute, then every 60,000 ms. TimerTask runs on a
            // background thread, so download is launched on scopeMainThread because it writes
            // LiveData values.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    scopeMainThread.launch {
                        download()
                    }
                }
            }, 1 * 60 * 1000, 1 * 60 * 1000)
        }
    }

    override fun onCleared() {
        super.onCleared()
        BusProvider.unregister(this)
        destorySelfcheckinTimer()
    }

    /**
     * Otto calls this for each LocationChanged posted while this instance is registered.
     */
    @Subscribe
    fun onLocationChanged(event: LocationChanged) {
        download()
    }

    override fun setupForm() {
        val list = mutableListOf<FormItem>()

        list.add(HeaderItem(localized(R.string.GAME_INFO)))
        list.add(LabelValueItem(localized(R.string.PLAYER), UserManager.getCurrent()?.fullName ?: ""))
        data.value?.let { data ->
            list.add(LabelValueItem(localized(R.string.COURSE), data.courseName))
            list.add(LabelValueItem(localized(R.string.GAME_TYPE), data.gameType.toString()))
            list.add(LabelValueItem(localized(R.string.GAME_TIME), data.time?.fullString()))

            list.add(EmptyItem())

            list.add(HeaderItem(localized(R.string.PREREQUISITES_SELFCHECK)))
            var canShowSelfCheckinTime = false
            var isInTimeSegment = false
            // The time row is added only when the time and both offsets are present.
            if (data.time != null && data.minuteBefore != null && data.minuteAfter != null) {
                val time = data.time!!
                // abs makes the sign of the offsets irrelevant. For time 10:00, minuteBefore -30
                // or 30 and minuteAfter 15, the window is 9:30 to 10:15. At 9:00 the row shows
                // "since 09:30", at 10:20 it shows expired, and at 9:45 it shows now.
                val beforeTime = time.addMinutes(abs(data.minuteBefore!!) * -1)
                val afterTime = time.addMinutes(abs(data.minuteAfter!!))
                if (beforeTime.isAfter(LocalDateTime.now())) {
                    list.add(LabelValueItem(localized(R.string.SELFCHECKIN_TIME), localized(R.string.SINCE) + " " + beforeTime.toLocalTime()))
                    canShowSelfCheckinTime = true
                    isInTimeSegment = false
                } else if (afterTime.isBefore(LocalDateTime.now())) {
                    list.add(LabelValueItem(localized(R.string.SELFCHECKIN_TIME), localized(R.string.EXPIRED) + " " + localized(R.string.BEFORE) + " " + afterTime.minutesTill(LocalDateTime.now())))
                    canShowSelfCheckinTime = true
                    isInTimeSegment = false
                } else {
                    list.add(LabelValueItem(localized(R.string.SELFCHECKIN_TIME), localized(R.string.NOW)))
                    canShowSelfCheckinTime = true
                    isInTimeSegment = true
                }
            }

            var canShowSelfCheckinLocation = false
            var isInSatisfyingDistance = false
            if (data.distanceNeeded != null && data.distanceActual != null) {
                // Distances are in metres, judged by the division by 1000 before "km". An equal
                // distance counts as satisfying.
                if (data.distanceNeeded!! >= data.distanceActual!!) {
                    canShowSelfCheckinLocation = true
                    isInSatisfyingDistance = true
                    list.add(LabelValueItem(localized(R.string.SELFCHECKIN_LOCATION), localized(R.string.SATISFYING)))
                } else {
                    canShowSelfCheckinLocation = true
                    isInSatisfyingDistance = false
                    // A needed distance above 2000 shows whole kilometres, otherwise one decimal.
                    // For example, needed 500 and actual 1234 formats 1.234 with one digit.
                    val distance = if (data.distanceNeeded!! > 2000) (data.distanceActual!! / 1000.0).formatted(digits = 0) + " km" else (data.distanceActual!! / 1000.0).formatted(digits = 1) + " km"
                    list.add(LabelValueItem(localized(R.string.SELFCHECKIN_LOCATION), localized(R.string.YOU_ARE_TOO_FAR) + ", " + distance))
                }
            }

            // isReady is true only when both rows exist and both conditions hold. When data is
            // null, isReady keeps its previous value.
            isReady.value = canShowSelfCheckinTime && canShowSelfCheckinLocation && isInTimeSegment && isInSatisfyingDistance
        }

        formItems.value = list
    }

    fun download() {
        val coords = LocationHelper.getInstance()?.coords
        val selectedMemberId = UserManager.getCurrent()?.id
        // Without coordinates or a current user, no request is made and noData is set instead.
        if (coords != null && selectedMemberId != null) {
            noData.value = false
            ApiCalls.getSelfCheckinInfo(selectedMemberId, coords, {
                // A response with null data leaves the previous info in place.
                it.data?.let { data.value = it }
            })
        } else {
            noData.value = true
        }
    }

    fun makeSelfCheck(callback: () -> Unit) {
        val coords = LocationHelper.getInstance()?.coords
        val selectedMemberId = UserManager.getCurrent()?.id
        val reservationId = data.value?.idReservationItem
        // If the coordinates, user or reservation id are missing, nothing happens and the callback
        // is never invoked.
        if (coords != null && selectedMemberId != null && reservationId != null) {
            startLoading()
            // On success, loading stops, a success toast event is posted, and then the callback
            // runs. On error, the error is passed to stopLoading.
            ApiCalls.makeSelfCheckin(idReservationItem = reservationId, idGolfer = selectedMemberId, coords = coords, success = {
                stopLoading()
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.SELFCHECKIN_SUCCESS)))
                callback.invoke()
            }, error = {
                stopLoading(it)
            })
        }
    }
}
