package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A named running total of a golfer in live scoring, e.g. "OUT" and its strokes.
 */
data class GolferLiveSubtotal(
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("Value") val value: String? = null
)
