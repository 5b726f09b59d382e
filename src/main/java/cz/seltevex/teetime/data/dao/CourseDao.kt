package cz.seltevex.teetime.data.dao

import androidx.room.Dao

/**
 * Access to course_table. Courses are kept in memory by the course providers, so nothing reads or
 * writes the table through this DAO.
 */
@Dao
interface CourseDao
