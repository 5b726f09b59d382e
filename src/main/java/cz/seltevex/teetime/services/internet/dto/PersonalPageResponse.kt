/*
 * Gson maps the personal page answer onto this class and its nested PlayingHistory by the
 * serialized keys. Every part is nullable, so a section missing from the answer stays null while
 * the others are still read.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.FrequentCourse
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HcpEvent
import cz.seltevex.teetime.model.HoleStats
import cz.seltevex.teetime.model.StablePerPar
import cz.seltevex.teetime.model.StrokesPerPar

/**
 * A golfer's personal page for one year: the golfer, hole and per-par statistics, and the playing
 * history.
 */
data class PersonalPageResponse(
    @Expose @SerializedName("GolferInfo") val golferInfo: Golfer? = null,
    @Expose @SerializedName("HoleStats") val holeStats: HoleStats? = null,
    @Expose @SerializedName("ParStats") val parStats: StrokesPerPar? = null,
    @Expose @SerializedName("StableStats") val stableStats: StablePerPar? = null,
    @Expose @SerializedName("PlayingHistory") val playingHistory: PlayingHistory? = null
) {
    /**
     * The playing history block: frequent courses, handicap events, handicap rank, highest
     * Stableford, lowest brutto, and played tournament counts for 9 and 18 holes. Each value is
     * null when the answer leaves it out.
     */
    data class PlayingHistory(
        @Expose @SerializedName("FrequentCourses") val frequentCourses: List<FrequentCourse>? = null,
        @Expose @SerializedName("HcpEvents") val hcpEvents: List<HcpEvent>? = null,
        @Expose @SerializedName("HcpRank") val hcpRank: String? = null,
        @Expose @SerializedName("MaxStableford") val maxStableford: Int? = null,
        @Expose @SerializedName("MinBrutto") val minBrutto: Int? = null,
        @Expose @SerializedName("PlayedTournaments9") val playedTournaments9: Int? = null,
        @Expose @SerializedName("PlayedTournaments18") val playedTournaments18: Int? = null
    )
}
