/*
 * Reads and replaces the stored manager courses, and tests whether a course id is among them.
 * `isFavorite` here only checks that a row exists in the manager table.
 */
package cz.seltevex.teetime.data

import androidx.room.withTransaction
import cz.seltevex.teetime.data.dao.ManagerCourseDao
import cz.seltevex.teetime.model.ManagerCourse

object ManagerCoursesProvider
{
    val managerDatabase: ManagerCourseDao = DatabaseProvider.managerDatabase.managerCourseDao


    suspend fun getManagerCourses() : List<ManagerCourse> = managerDatabase.getAll() ?: listOf()

    suspend fun setManagerCourses(value: List<ManagerCourse>)  {
        // The clear and the insert share one transaction, so the table is never committed half
        // replaced.
        DatabaseProvider.managerDatabase.withTransaction {
            managerDatabase.clear()
            managerDatabase.insertAll(value)
        }
    }

    suspend fun isFavorite(idCourse: Int) : Boolean
    {
        return managerDatabase.get(idCourse) != null
    }

}
