/*
 * Loads course resources for one date on demand through ApiCalls, stores them in the course's
 * resources map and exposes an observable flag while a request is running.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import org.threeten.bp.LocalDate

object ResourceProvider {

    val isDownloading = MutableLiveDataNonnull(false)

    /**
     * Checks whether resources are downloaded for specified date and course and starts download if needed
     */
    fun ensureDownloaded(course: Course, date: LocalDate) {
        val resources = course.resources[date]
        // An empty list counts as missing, so it triggers a new download.
        if (resources == null || resources.isEmpty()) {
            isDownloading.value = true
            ApiCalls.getCourseResources(course.id, date, { response ->
                response.data?.let { resources ->
                    course.resources[date] = resources
                }
                // The flag clears even when the response carried no data, which leaves the entry
                // unset.
                isDownloading.value = false
            }, {
                isDownloading.value = false
            })
        } else {
            // Resetting here keeps the flag false when cached resources are used.
            isDownloading.value = false
        }
    }
}
