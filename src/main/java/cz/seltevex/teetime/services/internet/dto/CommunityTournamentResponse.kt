package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id of a created or updated community tournament.
 */
data class CommunityTournamentResponse(
    @Expose @SerializedName("IdTournament") val idTournament: Int? = null
)
