package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentResult

/**
 * Results of a tournament category with the tournament's attachments; both lists are empty when
 * missing.
 */
data class TournamentResultsResponse(
    @Expose @SerializedName("Results") val data: List<TournamentResult> = listOf(),
    @Expose @SerializedName("Attachments") val attachments: List<TournamentAttachment> = listOf()
)
