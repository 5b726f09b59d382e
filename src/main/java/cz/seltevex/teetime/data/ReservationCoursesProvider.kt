/*
 * Supplies reservation courses through CourseProvider and attaches CGK records to the cached
 * courses by matching ids.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType

object ReservationCoursesProvider : CourseProvider(CourseTargetType.reservation) {

    private var cgkData: List<CgkData> = emptyList()

    /**
     * Mark courses that have CGK
     */
    fun markCgkCourses(data: List<CgkData>) {
        cgkData = data
        for (course in cache) {
            // Courses without a match get null, which clears earlier data; if several records
            // share an id, the first one wins.
            course.cgkData = data.firstOrNull { cgkData -> cgkData.idCourse == course.id }
        }
    }
}
