package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How many holes the golfer finished with each result.
 */
data class HoleStats(
        @Expose @SerializedName("Eagles") val eagles: Int = 0,
        @Expose @SerializedName("Birdies") val birdies: Int = 0,
        @Expose @SerializedName("Pars") val pars: Int = 0,
        @Expose @SerializedName("Bogeys") val bogeys: Int = 0,
        @Expose @SerializedName("DoubleBogeys") val doubleBogeys: Int = 0,
        @Expose @SerializedName("TripleBogeys") val tripleBogeys: Int = 0,
        @Expose @SerializedName("Others") val others: Int = 0
)
