/*
 * Loads the signed-in user's reservations and turns them into a flat list of rows for a list view.
 * It also lets the user delete a single entry or a whole reservation, and prepares a reservation
 * for moving. Results from ApiCalls callbacks are written into rows and noData, with each request
 * wrapped in startLoading and stopLoading from BasicViewModel. Successful deletions reload the
 * list through download. prepareForMove fills the shared ReservationProvider on the IO scope and
 * then calls its callback on the main scope.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class MyReservationsViewModel(application: Application): BasicViewModel(application, true) {

    /**
     * Flattened rows: each reservation group adds an empty spacer, then its header, then one row
     * per item.
     */
    val rows = MutableLiveDataNonnull(listOf<ViewType>())

    init {
        // Set before the first load so an empty result shows this text.
        noDataMessage.value = localized(R.string.NO_ACTIVE_RESERVATIONS)

        viewModelScope.launch {
            initialize()
        }
    }

    /** First load of the list when the view model is created. */
    private fun initialize() {
        download()
    }

    fun download() {
        // With no current user no request is made, and the list is cleared and marked as having no
        // data.
        val userId = UserManager.current?.id
        if (userId != null) {
            startLoading()
            ApiCalls.getMyReservations(userId, {
                it.data?.let { res: List<ReservationItem> ->
                    var lastHeader: ReservationHeader? = null
                    val viewTypes = mutableListOf<ViewType>()
                    for (reservation in res) {
                        // A new header starts whenever the reservation id changes
                        if (lastHeader == null || lastHeader.reservvation.idReservation != reservation.idReservation) {
                            // Header fields are copied from the first item of its group.
                            lastHeader = ReservationHeader()
                            lastHeader.reservvation = reservation
                            lastHeader.courseName = reservation.courseName
                            lastHeader.start = reservation.time
                            lastHeader.gameType = reservation.gameType
                            lastHeader.resourceName = reservation.deviceName
                            lastHeader.allocation = reservation.allocationValidTo

                            viewTypes.add(ViewType.empty())
                            viewTypes.add(ViewType.reservationHeader(lastHeader))
                        }
                        viewTypes.add(ViewType.reservation(reservation))
                    }

                    // Decided from the raw response, not from rows. If data is null, rows and
                    // noData keep their old values and only loading stops.
                    noData.value = res.isEmpty()
                    rows.value = viewTypes
                }
                stopLoading()
            }) {
                stopLoading(it)
            }
        } else {
            stopLoading()
            rows.value = listOf()
            noData.value = true
        }
    }

    /**
     * Does nothing, and never calls callback, when courseId, deviceId or time is null. Resources
     * are fetched for the reservation's date.
     */
    fun prepareForMove(reservation: ReservationItem, callback: () -> Unit) {
        val idCourse = reservation.courseId
        val idDevice = reservation.deviceId
        val dateTime = reservation.time

        if (idCourse != null && idDevice != null && dateTime != null) {
            getResourcesForCourse(idCourse, dateTime.toLocalDate()) { resources ->
                ReservationProvider.shared.clear()
                scopeIO.launch {
                    val provider = ReservationProvider.shared

                    // Falls back to a minimal Course holding only name and id when the provider
                    // returns null.
                    val course = ReservationCoursesProvider.getCourse(idCourse) ?: Course().apply {
                        name = reservation.courseName ?: ""
                        id = idCourse
                    }
                    // Stays null when the reservation's device is not among the resources returned
                    // for that date.
                    val resource = resources.firstOrNull { res ->
                        return@firstOrNull res.id == idDevice
                    }

                    provider.course = course
                    provider.resource = resource
                    provider.gameType = reservation.gameType

                    // The second resource is set only when its id is found in the fetched list.
                    if (reservation.deviceIdSecond != null) {
                        val resourceSecond = resources.firstOrNull { res ->
                            return@firstOrNull res.id == reservation.deviceIdSecond
                        }
                        if (resourceSecond != null) {
                            provider.secondResource = resourceSecond
                            provider.secondResources = listOf(resourceSecond)
                        }
                    }

                    provider.referenceReservation = reservation
                    provider.mode = ReservationProvider.ReservationMode.move
                    provider.day = reservation.time?.toLocalDate()

                    // Runs only after every provider field is set, so the callback sees the filled
                    // provider.
                    scopeMainThread.launch {
                        callback()
                    }
                }
            }
        }
    }

    /**
     * callback runs only when the response carries data. On failure, stopLoading receives the
     * error and callback is not called.
     */
    fun getResourcesForCourse(idCourse: Int, date: LocalDate, callback: (resources: List<Resource>) -> Unit) {
        startLoading()
        ApiCalls.getCourseResources(idCourse, date, {
            it.data?.let {
                callback(it)
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun delete(item: ReservationItem) {
        startLoading()
        // On success, loading is not stopped here; the download call restarts it and stops it when
        // the list arrives.
        ApiCalls.deleteReservation(item, {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_DELETED)))
            download()
        }, {
            stopLoading(it)
        })
    }

    fun deleteWhole(header: ReservationHeader) {
        startLoading()
        // Removes every item grouped under this header's reservation id.
        ApiCalls.deleteWholeReservation(header.reservvation.idReservation, {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_DELETED)))
            download()
        }, {
            stopLoading(it)
        })
    }

    /**
     * type tells the adapter which row layout to use: header 0, item 1, spacer -1.
     */
    sealed class ViewType(val type: Int) {
        class empty(): ViewType(TYPE_EMPTY)
        class reservation(val item: ReservationItem): ViewType(TYPE_RES)
        class reservationHeader(val item: ReservationHeader): ViewType(TYPE_HEADER)
        companion object {
            val TYPE_HEADER = 0
            val TYPE_RES = 1
            val TYPE_EMPTY = -1
        }
    }

}
