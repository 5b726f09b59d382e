package cz.seltevex.teetime.model

import androidx.room.Entity

/**
 * A course the logged-in user manages; stored by ManagerDatabase.
 */
@Entity(tableName = "manager_courses_table")
open class ManagerCourse : HomeCourse()
