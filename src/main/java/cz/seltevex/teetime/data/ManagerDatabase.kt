/*
 * Declares the Room database that holds only the `ManagerCourse` table, at version 6.
 * `getInstance` builds it once under a lock and returns that cached instance afterwards.
 */
package cz.seltevex.teetime.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cz.seltevex.teetime.data.dao.ManagerCourseDao
import cz.seltevex.teetime.model.ManagerCourse

@Database(entities = [ManagerCourse::class], version = 6, exportSchema = true)
abstract class ManagerDatabase : RoomDatabase() {
    abstract val managerCourseDao: ManagerCourseDao

    companion object {

        @Volatile
        private var INSTANCE: ManagerDatabase? = null

        fun getInstance(context: Context): ManagerDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity. The
                    // shared migration and the manager-specific migration keep the data across
                    // their steps. Any other version change wipes the table and rebuilds it
                    // through the destructive fallback.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ManagerDatabase::class.java,
                        "manager_database"
                    )
                        .addMigrations(TeeTimeDatabase.MIGRATION_to_20221019)
                        .addMigrations(TeeTimeDatabase.MIGRATION_to_20230117_MANAGER)
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
