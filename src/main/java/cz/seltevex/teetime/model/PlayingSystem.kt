/*
 * Maps scoring-system codes to enum constants, both for Gson through @SerializedName and for plain
 * strings through fromSystem, and builds a localized title for each. For the annotated constants,
 * short equals the serialized name, and fromSystem compares against short.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

public enum class PlayingSystem(public val short: String) {
    unknown("?"),
    gameSystemHeader("GS"),

    @SerializedName("SKINY")
    skiny("SKINY"),

    @SerializedName("STABLE")
    stable("STABLE"),

    @SerializedName("STROKE")
    strokes("STROKE"),

    @SerializedName("SUMSTBL")
    stableSum("SUMSTBL"),

    @SerializedName("RYDERSTBL")
    stableRyder("RYDERSTBL"),

    @SerializedName("SUMSTROKE")
    strokesSum("SUMSTROKE"),

    @SerializedName("RYDERSTROKE")
    strokesRyder("RYDERSTROKE");

    public val title: String
        get() = when (this) {
            skiny -> localized(R.string.SKINY)
            stable -> localized(R.string.STABLEFORD)
            strokes -> localized(R.string.STROKES_SYSTEM)
            stableSum -> "${localized(R.string.SUM)} - ${localized(R.string.STABLEFORD)}"
            stableRyder -> "Ryder cup - ${localized(R.string.STABLEFORD)}"
            strokesSum -> "${localized(R.string.SUM)} - ${localized(R.string.STROKES_SYSTEM)}"
            strokesRyder -> "Ryder cup - ${localized(R.string.STROKES_SYSTEM)}"
            gameSystemHeader -> localized(R.string.GAME_SYSTEM)
            else -> ""
        }

    companion object {
        /**
         * Compares the input with each short code, e.g. "SUMSTBL" gives stableSum and "GS" gives
         * gameSystemHeader; any other string, including "?", falls to unknown, whose title is
         * empty.
         */
        public fun fromSystem(string: String): PlayingSystem = when (string) {
            skiny.short -> PlayingSystem.skiny
            stable.short -> PlayingSystem.stable
            stableSum.short -> PlayingSystem.stableSum
            stableRyder.short -> PlayingSystem.stableRyder
            strokes.short -> PlayingSystem.strokes
            strokesSum.short -> PlayingSystem.strokesSum
            strokesRyder.short -> PlayingSystem.strokesRyder
            gameSystemHeader.short -> PlayingSystem.gameSystemHeader
            else -> PlayingSystem.unknown
        }
    }
}
