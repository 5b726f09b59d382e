package cz.seltevex.teetime.ui.golfer.viewmodel

import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in golfer's profile; read from the database when the manager has not preloaded it
 * yet. Null when nobody is logged in.
 */
suspend fun loadCurrentUser(): Profile? = UserManager.current ?: UserManager.database.get()

/**
 * Presets the playing-HCP form for a course opened from elsewhere (course detail, info page). The
 * course's country is selected first; while that country's courses are still to come, courseToSet
 * keeps the id so the country observer calls this again once they have downloaded.
 */
suspend fun prepareCourse(courseId: Int, viewModel: PlayingHcpViewModel) {
    val course = OwnGameCoursesProvider.getCourse(courseId) ?: ReservationCoursesProvider.getCourse(courseId)
    val country = course?.let { CountryProvider.getCountry(it.idCountry) }
    withContext(Dispatchers.Main) {
        if (course == null) {
            // Not known yet: wait for the courses of the selected country.
            viewModel.courseToSet = courseId
            return@withContext
        }
        if (country != null && viewModel.country.value?.id != country.id) {
            viewModel.courseToSet = courseId
            viewModel.country.value = country
        } else {
            viewModel.courseToSet = null
        }
        viewModel.course.value = course
    }
}
