package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Free capacity of one course for the seven days of a week, Monday first.
 */
data class CapacityCourseOverview(
        @Expose @SerializedName("IdCourse") val courseId: Int = 0,
        @Expose @SerializedName("CourseName") val courseName: String? = null,
        @Expose @SerializedName("Day1") val day1: Int = 0,
        @Expose @SerializedName("Day2") val day2: Int = 0,
        @Expose @SerializedName("Day3") val day3: Int = 0,
        @Expose @SerializedName("Day4") val day4: Int = 0,
        @Expose @SerializedName("Day5") val day5: Int = 0,
        @Expose @SerializedName("Day6") val day6: Int = 0,
        @Expose @SerializedName("Day7") val day7: Int = 0
)
