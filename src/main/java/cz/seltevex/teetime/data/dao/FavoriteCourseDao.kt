/*
 * Declares the suspending Room operations on favorite_courses_table: inserting one or many courses
 * with replacement, deleting by id or every row, and reading one course by id or all of them
 * sorted by name.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.seltevex.teetime.model.FavoriteCourse

@Dao
interface FavoriteCourseDao {
    /**
     * REPLACE makes an insert that clashes with a stored row overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FavoriteCourse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<FavoriteCourse>)

    @Query("DELETE FROM favorite_courses_table WHERE id = :key")
    suspend fun delete(key: Int)

    @Query("DELETE FROM favorite_courses_table")
    suspend fun clear()

    @Query("SELECT * FROM favorite_courses_table WHERE id = :key")
    suspend fun get(key: Int): FavoriteCourse?

    @Query("SELECT * FROM favorite_courses_table ORDER BY name")
    suspend fun getAll(): List<FavoriteCourse>?
}
