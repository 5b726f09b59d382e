package cz.seltevex.teetime.model

import androidx.room.Entity

@Entity(tableName = "favorite_courses_table")
open class FavoriteCourse : HomeCourse() {
    companion object {
        /**
         * Copies the columns the favourites table keeps: country, region, id, name, location type
         * and webcam.
         */
        fun fromCourse(course: Course) =
            FavoriteCourse().apply {
                idCountry = course.idCountry; idRegion = course.idRegion; id = course.id; name = course.name
                locationType = course.locationType; webcamUrl = course.webcamUrl
            }
    }
}
