/*
 * Declares Room operations on friends_table holding Golfer rows: inserts that replace clashing
 * rows, deletion by id or of every row, and reads by id or of the whole table without ordering.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.seltevex.teetime.model.Golfer

/**
 * The user's playmates. Calls block the calling thread.
 */
@Dao
interface FriendDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Golfer)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Golfer>)

    @Query("DELETE FROM friends_table WHERE id = :key")
    fun delete(key: Int)

    @Query("DELETE FROM friends_table")
    fun clear()

    @Query("SELECT * FROM friends_table WHERE id = :key")
    fun get(key: Int): Golfer?

    @Query("SELECT * FROM friends_table")
    fun getAll(): List<Golfer>?
}
