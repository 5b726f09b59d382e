/*
 * Holds one golfer's tournament result as Gson parses it from JSON, with handicaps, placing and
 * round scores kept as nullable strings. It also builds a single display line from the round
 * scores.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentResult(
    @SerializedName("IdGolfer")
    @Expose
    val idGolfer: Int?,

    @SerializedName("GolferName")
    @Expose
    val golferName: String?,

    @SerializedName("HcpAfter")
    @Expose
    val hcpAfter: String?,

    @SerializedName("HcpBefore")
    @Expose
    var hcpBefore: String?,

    @SerializedName("OrderFrom")
    @Expose
    val orderFrom: Int?,

    @SerializedName("OrderTo")
    @Expose
    val orderTo: Int?,

    @SerializedName("OrderStr")
    @Expose
    val orderStr: String?,

    @SerializedName("Score")
    @Expose
    val score: String?,

    @SerializedName("Scr1")
    @Expose
    val score1: String?,

    @SerializedName("Scr2")
    @Expose
    val score2: String?,

    @SerializedName("Scr3")
    @Expose
    val score3: String?,

    @SerializedName("Scr4")
    @Expose
    val score4: String?
) {
    /**
     * Appends each non-null round score, in round order, followed by a space and skips null ones.
     * For example, Scr1 "72", Scr2 null and Scr3 "70" give "72 70 ", while four nulls give an
     * empty string.
     */
    fun getFormattedScores(): String {
        var result = ""
        score1?.let { result += "$it " }
        score2?.let { result += "$it " }
        score3?.let { result += "$it " }
        score4?.let { result += "$it " }
        return result
    }
}
