/*
 * Describes one round of a community tournament, with date, course and tee details filled from
 * JSON. The values -1 and "" mark fields the JSON lacked.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class CommunityTournamentRound: Serializable {
    @Expose @SerializedName("PlayingDate") var date: LocalDateTime? = null
    @Expose @SerializedName("TournTeeDetail") var tees: List<TournamentTee>? = null
    @Expose @SerializedName("RoundNum") var roundNuber: Int = -1
    @Expose @SerializedName("IdCourse") var idCourse: Int = -1
    @Expose @SerializedName("IdTournamentRound") var idRound: Int = -1
    @Expose @SerializedName("IdStipulatedRound") var idStipRound: Int = -1
    @Expose @SerializedName("StipulatedRoundName") var stipRoundName: String = ""
    @Expose @SerializedName("CourseName") var courseName: String = ""

    /**
     * Compares only the date part with today, so a round later today is not future. A null date
     * also gives false.
     */
    val isFuture
        get() = date?.toLocalDate()?.isAfter(LocalDate.now()) ?: false
}
