package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server id of a newly created own game.
 */
data class CreateOwnGameResponse(
    @Expose @SerializedName("IdOwnGame") val idOwnGame: Int? = null
)
