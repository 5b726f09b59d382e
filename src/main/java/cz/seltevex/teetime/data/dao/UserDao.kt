package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.seltevex.teetime.model.Profile

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: Profile)

    @Query("DELETE FROM profile_table")
    fun clear()

    /**
     * The stored profile, or null when nobody is logged in.
     */
    @Query("SELECT * from profile_table LIMIT 1")
    suspend fun get(): Profile?
}
