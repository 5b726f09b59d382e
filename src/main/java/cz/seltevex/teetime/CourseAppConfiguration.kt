/*
 * Supplies a placeholder course and course feature flags, each flag being true only when its
 * matching URL getter returns a non-empty string.
 */
package cz.seltevex.teetime

import cz.seltevex.teetime.model.Course

object CourseAppConfiguration {
    /**
     * Builds a new Course on every read, so callers never share or mutate one instance.
     */
    val defaultCourse: Course get() {
        val course = Course()
        course.id = -1
        course.name = ""
        return course
    }

    val hasPricelist: Boolean
        get() = coursePricelistUrl.isNotEmpty()

    val hasBirdieCard: Boolean
        get() = birdieCardUrl.isNotEmpty()

    val hasDailyMenu: Boolean
        get() = courseDailyMenuUrl.isNotEmpty()

    val birdieCardUrl: String
        get() = ""
    val courseDailyMenuUrl: String
        get() = ""
    val coursePricelistUrl: String
        get() = ""
}
