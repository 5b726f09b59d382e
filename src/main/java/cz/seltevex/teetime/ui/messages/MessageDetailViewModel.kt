/*
 * Loads a pushed message's text into the observable text, and turns the message's reservation
 * parameters into state on the shared ReservationProvider for joining a reservation. message must
 * be set before prepareAddToFlight, which checks the parameters, rejects past times, fetches the
 * course's resources through getResourcesForCourse, then writes the provider state and invokes the
 * caller's callback. Invalid input is reported through error.
 */
package cz.seltevex.teetime.ui.messages

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class MessageDetailViewModel(application: Application) : BasicViewModel(application, false) {
    /**
     * Stays null until a downloadDetail request delivers its text.
     */
    val text = MutableLiveData<String?>(null)

    /**
     * Read by prepareAddToFlight; while null, that method reports invalid data.
     */
    var message: PushNotification? = null

    fun downloadDetail(messageId: Int) {
        ApiCalls.getPushNotificationText(messageId, {
            text.value = it.text
        })
    }
    fun getResourcesForCourse(idCourse: Int, callback: (List<Resource>) -> Unit) {
        startLoading()
        ApiCalls.getCourseResources(idCourse, LocalDate.now(), {
            val resources = it.data
            // When the response has no data, the callback is skipped but loading still stops.
            if (resources != null) {
                callback(resources)
            }
            stopLoading()
        }, { stopLoading(it) })
    }

    fun prepareAddToFlight(callback: () -> Unit) {
        val params = message?.data
        if (params != null) {
            // Numeric parameters are expected as Double and truncated, so a deviceid of 12.0
            // becomes 12; any other type casts to null and leads to the invalid-data error.
            val resourceId = (params.firstOrNull { it.name == "deviceid" }?.value as? Double)?.toInt()
            val timestamp = (params.firstOrNull { it.name == "resdate" }?.value as? Double)?.toLong()
            val gametype = (params.firstOrNull { it.name == "gametype" }?.value as? String)
            val courseId = (params.firstOrNull { it.name == "courseid" }?.value as? Double)?.toInt()
            if (resourceId != null && timestamp != null && gametype != null && courseId != null) {
                // resdate is read as epoch seconds and shown in the device's time zone.
                val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneId.systemDefault())
                if (date != null) {
                    if (date.isBefore(LocalDateTime.now())) {
                        error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.RESERVATION_EXPIRED))
                        return
                    }
                    val course = ReservationCoursesProvider.getCourse(courseId)
                    if (course != null) {
                        getResourcesForCourse(courseId) {
                            // An unknown game type ends the lambda with no provider change, no
                            // callback and no error.
                            val gameType = GameType.values().firstOrNull { t -> t.value == gametype } ?: return@getResourcesForCourse
                            ReservationProvider.shared.course = course
                            ReservationProvider.shared.day = date.toLocalDate()
                            ReservationProvider.shared.gameType = gameType
                            // Stays null when no fetched resource has the message's device id.
                            ReservationProvider.shared.resource = it.firstOrNull { r -> r.id == resourceId }
                            ReservationProvider.shared.secondResources = it
                            ReservationProvider.shared.mode = ReservationProvider.ReservationMode.join
                            ReservationProvider.shared.referenceReservation = ReservationItem(-1, course.name, date, gameType, -1, resourceId, null, resourceId, null, null, -1, false, false, null, null, null, emptyList())
                            callback.invoke()
                        }
                        // Skips the invalid-data error, because the result arrives later through
                        // the resource callback.
                        return
                    }
                }
            }
        }
        // Reached when message or its data is null, a parameter is missing or mistyped, or the
        // course is not found.
        error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.INVALID_DATA))
    }

}
