package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A time discount on a flight; percentage is text such as "20".
 */
data class FlightDiscount(
        @Expose @SerializedName("Name") val name: String? = null,
        @Expose @SerializedName("Percentage") val percentage: String? = null
)
