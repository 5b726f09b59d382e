/*
 * A Course usable as a basic item; fromCourse copies only country, region, id and name.
 */
package cz.seltevex.teetime.model

open class HomeCourse: Course(), IBasicItem {
    companion object {
        fun fromCourse(course: Course) =
            HomeCourse().apply { idCountry = course.idCountry; idRegion = course.idRegion; id = course.id; name = course.name }
    }
}
