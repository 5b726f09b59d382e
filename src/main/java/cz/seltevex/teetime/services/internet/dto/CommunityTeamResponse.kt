package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentCategory

/**
 * A team of a community tournament: its categories and members.
 */
data class CommunityTeamResponse(
    @Expose @SerializedName("Categories") val categories: List<TournamentCategory>? = null,
    @Expose @SerializedName("Members") val members: List<Golfer>? = null
)
