/*
 * Room access to manager_courses_table: bulk upsert, wipe, lookup by id and a listing ordered by
 * name, each a suspend call that must run from a coroutine.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.seltevex.teetime.model.ManagerCourse

@Dao
interface ManagerCourseDao {
    /**
     * REPLACE overwrites any stored row that clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ManagerCourse>)

    @Query("DELETE FROM manager_courses_table")
    suspend fun clear()

    @Query("SELECT * FROM manager_courses_table WHERE id = :key")
    suspend fun get(key: Int): ManagerCourse?

    @Query("SELECT * FROM manager_courses_table ORDER BY name")
    suspend fun getAll(): List<ManagerCourse>?
}
