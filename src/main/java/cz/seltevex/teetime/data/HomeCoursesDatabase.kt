/*
 * Declares the Room database that holds only the `HomeCourse` table, at schema version 6.
 * `getInstance` builds it once per process and returns that same object on every later call.
 */
package cz.seltevex.teetime.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cz.seltevex.teetime.data.dao.HomeCourseDao
import cz.seltevex.teetime.model.HomeCourse

@Database(entities = [HomeCourse::class], version = 6, exportSchema = true)
abstract class HomeCoursesDatabase : RoomDatabase() {
    abstract val homeCourseDao: HomeCourseDao

    companion object {

        @Volatile
        private var INSTANCE: HomeCoursesDatabase? = null

        fun getInstance(context: Context): HomeCoursesDatabase {
            // Holding the lock means two threads calling at the same time cannot each build a
            // separate database.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // Using the application context keeps the singleton from holding on to an
                    // Activity. Schema steps covered by the two shared migrations keep their data.
                    // Any other version change drops and recreates the table, so the stored home
                    // courses are lost.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        HomeCoursesDatabase::class.java,
                        "home_courses_database"
                    )
                        .addMigrations(TeeTimeDatabase.MIGRATION_to_20221019)
                        .addMigrations(TeeTimeDatabase.MIGRATION_to_20230117_HOME)
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
