/*
 * Reads and replaces the stored home courses in their own Room database. A null result from the
 * DAO is returned as an empty list.
 */
package cz.seltevex.teetime.data

import androidx.room.withTransaction
import cz.seltevex.teetime.data.dao.HomeCourseDao
import cz.seltevex.teetime.model.HomeCourse

object HomeCoursesProvider
{
    val homeDatabase: HomeCourseDao = DatabaseProvider.homeCoursesDatabase.homeCourseDao
    suspend fun getHomeCourses() : List<HomeCourse> = homeDatabase.getAll() ?: listOf()

    suspend fun setHomeCourses(value: List<HomeCourse>)  {
        // The clear and the insert commit as one unit.
        DatabaseProvider.homeCoursesDatabase.withTransaction {
            homeDatabase.clear()
            homeDatabase.insertAll(value)
        }

    }
}
