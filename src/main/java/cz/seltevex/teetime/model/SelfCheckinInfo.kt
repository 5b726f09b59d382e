package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * The reservation the golfer can check in to now. Check-in is open from minuteBefore before to
 * minuteAfter after the start time, within distanceNeeded metres of the course; distanceActual is
 * how far the golfer is.
 */
class SelfCheckinInfo : java.io.Serializable {
    @Expose @SerializedName("IdReservationItem") var idReservationItem: Int = 0
    @Expose @SerializedName("CourseName") var courseName: String? = null
    @Expose @SerializedName("GameType") var gameType: GameType? = null
    @Expose @SerializedName("StartTime") var time: LocalDateTime? = null
    @Expose @SerializedName("MinuteBefore") var minuteBefore: Int? = null
    @Expose @SerializedName("MinuteAfter") var minuteAfter: Int? = null
    @Expose @SerializedName("DistanceNeeded") var distanceNeeded: Int? = null
    @Expose @SerializedName("DistanceActual") var distanceActual: Int? = null
}
