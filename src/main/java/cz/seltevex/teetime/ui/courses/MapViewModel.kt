/*
 * Loads courses for a map viewport and exposes them filtered by the selected course type. download
 * fetches courses for a range unless that range lies inside the last requested one. It stores the
 * result in coursesInRange and calls assignCourses, which rebuilds filteredCourses. Changing
 * activeType also runs assignCourses through the observer registered in init. lastRange is shared
 * between download and its callbacks and is cleared when a request fails or returns no data.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly

import kotlinx.coroutines.launch

class MapViewModel(application: Application) : BasicViewModel(application) {

    val filteredCourses = MutableLiveDataNonnull<List<CourseLocation>>(emptyList())
    private val coursesInRange = MutableLiveDataNonnull<List<CourseLocation>>(emptyList())
    val activeType = MutableLiveDataNonnull<CourseType?>(null)
    private var lastRange : Range? = null

    init {
        viewModelScope.launch {
            activeType.observeForeverFreshly(Observer { assignCourses() })
        }
    }

    /**
     * A null type shows every loaded course. A course without a type counts as CourseType.other,
     * so selecting other also shows untyped courses.
     */
    internal fun assignCourses() = activeType.value.let { t ->
        if (null != t) {
            filteredCourses.value = coursesInRange.value.filter { (it.type ?: CourseType.other) == t }
        } else {
            filteredCourses.value = coursesInRange.value
        }
    }

    class Range(val topLeft: GpsCoords, val rightBottom: GpsCoords) {
        // Whether this range lies within the given one.
        fun isInside(another: Range): Boolean {
            // Latitude must fall from topLeft to rightBottom and longitude must rise. For example,
            // (50,14)-(49,15) passes all four checks against (51,13)-(48,16) and is inside it.
            if (topLeft.latitude > another.topLeft.latitude)
                return false
            if (topLeft.longitude < another.topLeft.longitude)
                return false
            if (rightBottom.latitude < another.rightBottom.latitude)
                return false
            if (rightBottom.longitude > another.rightBottom.longitude)
                return false
            return true
        }
    }

    fun download(range: Range): Boolean {
        // A range inside the previous one returns false without a request, so the caller can tell
        // that no loading was started.
        lastRange?.let { lr ->
            if (range.isInside(lr)) {
                print("Skipping update as user zoomed in without viewport change")
                return false
            }
        }
        // Stored before the response arrives, so any range inside it is skipped from now on,
        // unless the request fails or returns no data.
        lastRange = range
        startLoading()
        ApiCalls.getCoursesInRange(
            range.topLeft,
            range.rightBottom,
            { r ->
                r.data?.let {
                    coursesInRange.value = it
                    assignCourses()
                }
                // The identity check leaves lastRange alone if a newer download has replaced it in
                // the meantime.
                if (r.data == null && lastRange === range) lastRange = null
                stopLoading()
            },
            {
                if (lastRange === range) lastRange = null
                stopLoading(it)
            }
        )
        return true
    }
}
