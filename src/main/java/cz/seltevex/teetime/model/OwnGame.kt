package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.services.internet.GsonFactory
import org.threeten.bp.LocalDate

/**
 * A game the golfer scores on their own. gameId stays null until the server has created the game.
 */
class OwnGame {
    @Expose @SerializedName("IdOwnGame") var gameId: Int? = null
    @Expose @SerializedName("Name") var name: String? = null
    @Expose @SerializedName("Note") var note: String? = null
    @Expose @SerializedName("Date") var date: LocalDate? = null
    @Expose @SerializedName("IdCourse") var courseId: Int? = null
    @Expose @SerializedName("CourseName") var courseName: String? = null
    @Expose @SerializedName("IdGolfer") var golferId: Int? = null
    @Expose @SerializedName("GolferName") var golferName: String? = null
    @Expose @SerializedName("IdStipulatedRound") var stipRoundId: Int? = null
    @Expose @SerializedName("Tee") var teeCode: String? = null
    @Expose @SerializedName("Holes") var holes: List<OwnGameHole> = emptyList()

    /**
     * The holes with their scores as a JSON array, sent as holesScoreData.
     */
    fun asJson(): String? = GsonFactory.getForJsonDateFormat().toJson(holes)
}
