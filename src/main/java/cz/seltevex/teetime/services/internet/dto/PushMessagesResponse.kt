package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.PushNotification

/**
 * Push messages of one registration; empty when the answer has none.
 */
data class PushMessagesResponse(
    @Expose @SerializedName("Notifications") val notifications: List<PushNotification> = listOf()
)
