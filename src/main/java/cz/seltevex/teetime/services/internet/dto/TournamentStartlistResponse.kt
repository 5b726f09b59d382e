/*
 * Holds one round of a tournament start list, with Gson filling the round details and the Flights
 * list. The class presents itself as a basic item whose name is built from those details, and
 * addEmptyFlightToEnd grows the flight list by swapping in a new list.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDateTime

class TournamentStartlistResponse(@Expose @SerializedName("RoundNumber") val roundNumber: Int,
                                  @Expose @SerializedName("DateActionFrom") val date: LocalDateTime? = null,
                                  @Expose @SerializedName("CourseName") val courseName: String? = null,
                                  @Expose @SerializedName("ActualRound") val isActutalRound: Boolean = false
) : TournamentDataResponse(), IBasicItem {


    @Expose @SerializedName("Flights") override var data: List<TournamentFlight> = listOf()

    override var id: Int = 0

    /**
     * Writes are ignored because name is always derived; for example, round 2 on course X with no
     * date gives "#2: , X".
     */
    override var name: String
        set(value) {}
        get() {
            return StringBuilder("#")
                    .append(roundNumber)
                    .append(": ")
                    .append(date?.toLocalDate()?.shortDate() ?: "")
                    .append(", ")
                    .append(courseName ?: "")
                    .toString()
        }

    override val value: String? = null

    override val image: ImageData? = null

    /**
     * Does nothing when there are no flights; otherwise it appends a flight with the last flight's
     * start hole and a start time ten minutes later, which stays null if the last one has none.
     */
    fun addEmptyFlightToEnd() {
        data.lastOrNull()?.let { flight ->
            data = data.toMutableList().apply {
                add(TournamentFlight(startHole = flight.startHole, startTime = flight.startTime?.plusMinutes(10)))
            }
        }
    }

}
