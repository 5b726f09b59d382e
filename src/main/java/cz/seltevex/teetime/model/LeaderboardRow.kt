package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A line of the live leaderboard of a tournament round.
 */
data class LeaderboardRow(
        @Expose @SerializedName("Position") val position: String? = null,
        @Expose @SerializedName("GolferName") val golferName: String? = null,
        @Expose @SerializedName("Holes") val holes: Int = 0,
        @Expose @SerializedName("Score") val score: String? = null
)
