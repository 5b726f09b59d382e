/*
 * Gson reads a tournament detail from the backend JSON into this class, each field under its
 * serialized name. Gson builds the object with the no-argument constructor and then sets the
 * fields. A key missing from the answer therefore keeps the default shown here: an empty name, a
 * null text, a false flag or an empty list. The nested RoundTees holds the tees of each round.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * A tournament with its texts, categories and the tees of each round.
 */
class TournamentDetail {
    @Expose @SerializedName("Name") val name: String = ""
    /**
     * Start of the tournament; null when the answer has no Date.
     */
    @Expose @SerializedName("Date") val date: LocalDateTime? = null
    @Expose @SerializedName("DateTo") val dateTo: LocalDateTime? = null
    /**
     * Number of days the tournament runs; null when the answer leaves it out.
     */
    @Expose @SerializedName("DaysCount") val daysCount: Int? = null
    @Expose @SerializedName("IdCourse") val courseId: Int? = null
    @Expose @SerializedName("Course") val course: String? = null
    @Expose @SerializedName("Organizer") val organizer: String? = null
    @Expose @SerializedName("Registered") val isRegistered: Boolean = false
    @Expose @SerializedName("OpenedReg") val openedRegistration: Boolean = false
    @Expose @SerializedName("RefreshmentsAvailable") val refreshmentsAvailable: Boolean = false
    @Expose @SerializedName("OnlineScoringActive") val onlineScoringActive: Boolean = false
    @Expose @SerializedName("IsFederation") val isFederation: Boolean = false
    @Expose @SerializedName("PriorityText") val priorityTextHtml: String? = null
    @Expose @SerializedName("Description") val description: String? = null
    @Expose @SerializedName("FormOfRegistration") val formOrRegistration: String? = null
    @Expose @SerializedName("StartMethod") val startMethod: String? = null
    @Expose @SerializedName("WinConditions") val winConditions: String? = null
    @Expose @SerializedName("Prize") val prize: String? = null
    @Expose @SerializedName("RefundCost") val refundCost: String? = null
    @Expose @SerializedName("Catering") val cattering: String? = null
    @Expose @SerializedName("Fees") val fees: String? = null
    @Expose @SerializedName("Conditions") val conditions: String? = null
    @Expose @SerializedName("Categories") val categories: List<TournamentCategoryInfo> = emptyList()
    /**
     * One RoundTees per round, each with its own round number, closed flag and tee list. The tees
     * of round 2 are read from the entry whose roundNumber is 2.
     */
    @Expose @SerializedName("Tees") val tees: List<RoundTees> = emptyList()

    /**
     * The tee rules of one round; closed once the round is over.
     */
    class RoundTees(
            @Expose @SerializedName("IdTournamentRound") val idTournRound: Int = 0,
            @Expose @SerializedName("RoundNumber") val roundNumber: Int = 0,
            @Expose @SerializedName("Closed") val closed: Boolean = false,
            @Expose @SerializedName("Tees") val tees: List<TournamentTee> = emptyList()
    )
}
