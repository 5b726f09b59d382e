/*
 * Pairs a course id and category with a count read from "CgkCount". The count is a var, so it can
 * be changed after parsing.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CgkData(
        @Expose @SerializedName("IdCourse") val idCourse: Int = 0,
        @Expose @SerializedName("CgkCount") var count: Double = 0.0,
        @Expose @SerializedName("Category") val category: String = ""
)
