/*
 * Room DAO for the HomeCourse table. Inserts replace rows with a matching key. Rows can be read by
 * id or all ordered by name. The non-suspend methods block the calling thread.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cz.seltevex.teetime.model.HomeCourse

@Dao
interface HomeCourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: HomeCourse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<HomeCourse>)

    @Query("DELETE FROM HomeCourse WHERE id = :key")
    fun delete(key: Int)

    @Query("DELETE FROM HomeCourse")
    fun clear()

    @Query("SELECT * FROM HomeCourse WHERE id = :key")
    suspend fun get(key: Int): HomeCourse?

    @Query("SELECT * FROM HomeCourse ORDER BY name")
    suspend fun getAll(): List<HomeCourse>?

    @Update
    fun update(item: HomeCourse)
}
