package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Course and slope rating of a round for one tee colour and sex (norm).
 */
data class StipRoundParam(
        @Expose @SerializedName("TeeColor") val teeColor: String? = null,
        @Expose @SerializedName("Norm") val norm: Sex? = null,
        @Expose @SerializedName("Par") val par: Int = 0,
        @Expose @SerializedName("SR") val sr: Int? = null,
        @Expose @SerializedName("CR") val cr: Double? = null
)
