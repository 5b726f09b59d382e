package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.ReservationFlight

/**
 * Tee times of one resource and day, with the resource's note and the nine-hole combination note.
 */
data class TimelistResponse(
    @Expose @SerializedName("Flights") val flights: List<ReservationFlight>? = null,
    @Expose @SerializedName("Note") val note: ResourceNote? = null,
    @Expose @SerializedName("DeviceNote") val deviceNote: String? = null
)
