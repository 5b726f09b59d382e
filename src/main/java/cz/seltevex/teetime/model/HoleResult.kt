package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A played hole on a scorecard; score 0 means no score.
 */
data class HoleResult(
        @Expose @SerializedName("HoleIndex") val holeIndex: Int = 0,
        @Expose @SerializedName("Par") val par: Int = 0,
        @Expose @SerializedName("PlayingHcp") val playingHcp: Int = 0,
        @Expose @SerializedName("Score") val score: Int = 0,
        @Expose @SerializedName("Stableford") val stableford: Int = 0,
        @Expose @SerializedName("ResultType") val resultType: ResultType? = null
)
