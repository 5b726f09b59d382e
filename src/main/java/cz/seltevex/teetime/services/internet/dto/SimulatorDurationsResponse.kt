package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.SimulatorDuration

/**
 * The lengths a simulator can be booked for at the asked time, each with its price.
 */
data class SimulatorDurationsResponse(
    @Expose @SerializedName("Durations") val durations: List<SimulatorDuration>? = null
)
