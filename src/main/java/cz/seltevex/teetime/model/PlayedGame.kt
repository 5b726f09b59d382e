/*
 * Holds one played round read from JSON by Gson, with each @Expose field bound to the server key
 * in its @SerializedName, and derives display strings from it. The formatted getters fall back to
 * "--" for absent values, while the Str getters treat -1 as no score.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.utils.tinyDate
import org.threeten.bp.LocalDate

data class PlayedGame(@Expose @SerializedName("Date") val date: LocalDate? = null,
                      @Expose @SerializedName("GameType") val type: PlayedGameType = PlayedGameType.official,
                      @Expose @SerializedName("IdTournament") val idTournament: Int? = null,
                      @Expose @SerializedName("CourseName") val course: String? = null,
                      @Expose @SerializedName("idCourse") val courseId: Int? = null,
                      @Expose @SerializedName("IdtipulatedRound") val stipRoundId: Int? = null,
                      @Expose @SerializedName("TeeColor") val tee: String? = null,
                      @Expose @SerializedName("Note") val note: String? = null,
                      @Expose @SerializedName("Name") val name: String? = null,
                      @Expose @SerializedName("StablefordScore") val stableford: Int? = null,
                      @Expose @SerializedName("BttoScore") val brutto: Int? = null,
                      @Expose @SerializedName("HcpAfter") val hcpAfter: String? = null,
                      @Expose @SerializedName("HcpBefore") val hcpBefore: String? = null) {
    public val dateFormatted: String?
        get() = date?.let { date.tinyDate() }

    /**
     * A null score and a -1 score both show as "--", since bruttoStr and stablefordStr return null
     * for -1; e.g. brutto 85 and stableford -1 give "85/--".
     */
    public val scoreFormatted: String
        get() = "${brutto?.let { bruttoStr } ?: "--" }/${stableford?.let { stablefordStr } ?: "--" }"

    public val hcpFormatted: String
        get() = "${hcpBefore ?: "--" }/${hcpAfter ?: "--" }"

    // -1 means no score; a missing value is rendered as "null"
    public val bruttoStr: String?
        get() = when (brutto) {
                -1 -> null
                else -> brutto.toString()
            }

    /**
     * Same -1 rule as bruttoStr, so a null stableford also comes out as the text "null".
     */
    public val stablefordStr: String?
        get() = when (stableford) {
                -1 -> null
                else -> stableford.toString()
            }
}
