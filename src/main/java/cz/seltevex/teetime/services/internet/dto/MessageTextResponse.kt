package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Full text of one push message.
 */
data class MessageTextResponse(
    @Expose @SerializedName("Text") val text: String? = null
)
