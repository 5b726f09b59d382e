package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A flight in live scoring. roundId is not sent by the server; the app sets the round it asked
 * for.
 */
class ScoringFlight(
        @Expose @SerializedName("Golfers") var golfers: List<ScoringGolfer>? = null
) : Serializable {
    var roundId: Int? = null
}
