package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A refreshment order as sent to the course: the offers with their amounts and where the golfer
 * is.
 */
class CourseRefreshmentOrderDTO(
        @Expose @SerializedName("IdGolfer") val idGolfer: Int,
        @Expose @SerializedName("IdCourse") val idCourse: Int,
        @Expose @SerializedName("Items") val items: List<CourseRefreshmentOffer>,
        @Expose @SerializedName("Currency") val currency: String?,
        @Expose @SerializedName("Latitude") val latitude: String,
        @Expose @SerializedName("Longitude") val longitude: String
)
