/*
 * Stores the user's favorite courses in a local Room table and, after each single add or remove,
 * sends the full list of ids to the server. `setFavoriteCourses` replaces the whole table but does
 * not send anything to the server. `addFavorite` and `removeFavorite` first write to the table,
 * then launch an action on the main thread, then send the list.
 */
package cz.seltevex.teetime.data

import android.util.Log
import androidx.room.withTransaction
import cz.seltevex.teetime.data.dao.FavoriteCourseDao
import cz.seltevex.teetime.model.FavoriteCourse
import cz.seltevex.teetime.services.internet.ApiCalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FavoriteCoursesProvider
{
    // The DAO is read once, when this object is first used, so `DatabaseProvider.database` must be
    // ready by that time.
    val favoritedatabase: FavoriteCourseDao = DatabaseProvider.database.favoriteCourseDao


    suspend fun getFavoriteCourses() : List<FavoriteCourse> = favoritedatabase.getAll() ?: listOf()


    suspend fun setFavoriteCourses(value: List<FavoriteCourse>)  {
        // The clear and the insert run in one transaction, so they commit together and the old
        // rows are never replaced only in part.
        DatabaseProvider.database.withTransaction {
            favoritedatabase.clear()
            favoritedatabase.insertAll(value)
        }

    }

    suspend fun removeFavorite(idCourse: Int)  {
        favoritedatabase.delete(idCourse)
        CoroutineScope(Dispatchers.Main).launch(block = removeFavoriteAction())
        // This runs after the delete, so the list sent to the server no longer contains
        // `idCourse`.
        submitFavoriteCourses()
    }

    suspend fun addFavorite(course: FavoriteCourse) {
        favoritedatabase.insert(course)
        CoroutineScope(Dispatchers.Main).launch(block = addFavoriteAction())
        submitFavoriteCourses()

    }

    // Sends the ids of all stored favorite courses to the server
    private suspend fun submitFavoriteCourses() {
        // The ids are read back from the table, so if ids 3 and 7 are stored, the server receives
        // [3, 7].
        val courseIds = getFavoriteCourses().map { it.id }
        ApiCalls.setFavoriteCourses(courseIds, { Log.d("CourseProvider", "Courses updated") })
    }

    suspend fun isFavorite(idCourse: Int) : Boolean
    {
        return favoritedatabase.get(idCourse) != null
    }
}
