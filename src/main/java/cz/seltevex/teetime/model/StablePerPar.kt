package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Average stableford points on par 3, 4 and 5 holes.
 */
data class StablePerPar(
        @Expose @SerializedName("Par3") val par3: Double = 0.0,
        @Expose @SerializedName("Par4") val par4: Double = 0.0,
        @Expose @SerializedName("Par5") val par5: Double = 0.0
)
