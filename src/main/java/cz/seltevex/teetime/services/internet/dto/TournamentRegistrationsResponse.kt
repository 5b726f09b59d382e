package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.TournamentAttachment

/**
 * Registered golfers of a tournament category with the tournament's attachments; both lists are
 * empty when missing.
 */
data class TournamentRegistrationsResponse(
    @Expose @SerializedName("Registrations") val data: List<TournamentRegistration> = listOf(),
    @Expose @SerializedName("Attachments") val attachments: List<TournamentAttachment> = listOf()
)
