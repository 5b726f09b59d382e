package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Number of unread push messages of one registration.
 */
data class UnreadMessagesResponse(
    @Expose @SerializedName("Count") val count: Int = 0
)
