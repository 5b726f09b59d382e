/*
 * Holds the three database instances, each obtained once from the application context when this
 * object is first accessed.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.TeeTimeApplication

object DatabaseProvider {
    val database = TeeTimeDatabase.getInstance(TeeTimeApplication.applicationContext())
    val managerDatabase = ManagerDatabase.getInstance(TeeTimeApplication.applicationContext())
    val homeCoursesDatabase = HomeCoursesDatabase.getInstance(TeeTimeApplication.applicationContext())
}
