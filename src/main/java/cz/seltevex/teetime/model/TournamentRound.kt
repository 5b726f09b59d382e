package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A golfer's result in one round of a tournament.
 */
data class TournamentRound(
        @Expose @SerializedName("CourseName") val courseName: String? = null,
        @Expose @SerializedName("HcpBefore") val hcpBefore: String? = null,
        @Expose @SerializedName("HcpAfter") val hcpAfter: String? = null,
        @Expose @SerializedName("Note") val note: String? = null,
        @Expose @SerializedName("Scores") val scores: List<HoleResult>? = null,
        @Expose @SerializedName("IdGolferTT") val golferIdTt: Int? = null
)
