/*
 * Defines the app's Room database over the nine listed entity tables and exposes the DAO
 * properties that Room implements. getInstance builds one shared instance lazily under a lock. It
 * registers a chain of migrations that upgrade an older file one step at a time with ALTER TABLE
 * statements. When no registered chain reaches the declared version, the destructive fallback
 * drops and recreates the tables instead of failing.
 */
package cz.seltevex.teetime.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cz.seltevex.teetime.data.dao.CountryDao
import cz.seltevex.teetime.data.dao.CourseDao
import cz.seltevex.teetime.data.dao.FavoriteCourseDao
import cz.seltevex.teetime.data.dao.FriendDao
import cz.seltevex.teetime.data.dao.UserDao
import cz.seltevex.teetime.model.*

@Database(
    entities = [
        Country::class,
        Profile::class,
        Course::class,
        Region::class,
        Tournament::class,
        Friend::class,
        FavoriteCourse::class,
        HomeCourse::class,
        ManagerCourse::class,
    ],
    version = 20230117,
    exportSchema = false
)
abstract class TeeTimeDatabase : RoomDatabase() {

    // Room generates these accessors; callers reach them through the instance returned by
    // getInstance.
    abstract val favoriteCourseDao: FavoriteCourseDao
    abstract val friendDao: FriendDao
    abstract val userDao: UserDao
    abstract val courseDao: CourseDao
    abstract val countryDao: CountryDao

    companion object {

        @Volatile
        private var INSTANCE: TeeTimeDatabase? = null

        /**
         * Every call takes the companion's lock, even once the instance exists, so two threads can
         * never build two databases; the builder gets the application context rather than the
         * caller's.
         */
        fun getInstance(context: Context): TeeTimeDatabase {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Room picks migrations by their start and end versions: a file at 20210729
                    // runs the 20220803, 20221019 and 20230117 steps in order, while a file whose
                    // version starts no registered path is wiped by
                    // fallbackToDestructiveMigration.
                    instance = Room
                        .databaseBuilder(
                            context.applicationContext,
                            TeeTimeDatabase::class.java,
                            "teetime_database"
                        )
                        .addMigrations(MIGRATION_to_20210729)
                        .addMigrations(MIGRATION_to_20220803)
                        .addMigrations(MIGRATION_to_20221019)
                        .addMigrations(MIGRATION_to_20230117)
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }


        val MIGRATION_to_20210729: Migration = object : Migration(20210408, 20210729) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is nullable TEXT, so existing profile rows get NULL and no default is
                // needed.
                db.execSQL("ALTER TABLE profile_table ADD COLUMN phone TEXT")
            }
        }

        val MIGRATION_to_20220803: Migration = object : Migration(20210729, 20220803) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adding a NOT NULL column to a table that may already hold rows requires a
                // DEFAULT; existing profiles receive 0.
                db.execSQL("ALTER TABLE profile_table ADD COLUMN idFederationGolfer INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_to_20221019: Migration = object : Migration(20220803, 20221019) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The same column goes into both tables so course rows and favorite rows keep
                // matching columns.
                db.execSQL("ALTER TABLE course_table ADD COLUMN locationType TEXT")
                db.execSQL("ALTER TABLE favorite_courses_table ADD COLUMN locationType TEXT")
            }
        }

        val MIGRATION_to_20230117: Migration = object : Migration(20221019, 20230117) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE course_table ADD COLUMN webcamUrl TEXT")
                db.execSQL("ALTER TABLE favorite_courses_table ADD COLUMN webcamUrl TEXT")
            }
        }

        val MIGRATION_to_20230117_HOME: Migration = object : Migration(20221019, 20230117) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE home_courses_table ADD COLUMN webcamUrl TEXT")
            }
        }

        val MIGRATION_to_20230117_MANAGER: Migration = object : Migration(20221019, 20230117) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE manager_courses_table ADD COLUMN webcamUrl TEXT")
            }
        }
    }
}
