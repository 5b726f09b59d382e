/*
 * Holds one push message as read from JSON by Gson, with state and category decoded from server
 * codes through the enums' SerializedName values. It is Serializable so it can be passed between
 * components.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.utils.fullString
import java.io.Serializable
import org.threeten.bp.LocalDateTime

data class PushNotification(

        @SerializedName("Id")
        @Expose
        var messageId: Int = 0,
        @SerializedName("State")
        @Expose
        var state: PushNotificationReadState = PushNotificationReadState.read,
        @SerializedName("Title")
        @Expose
        var title: String? = null,
        @SerializedName("Description")
        @Expose
        var shortText: String? = null,
        @SerializedName("Sender")
        @Expose
        var sender: String? = null,
        @SerializedName("Category")
        @Expose
        var category: PushNotificationType = PushNotificationType.teeTimeNews,
        @SerializedName("Date")
        @Expose
        var date: LocalDateTime? = null,
        @SerializedName("CustomData")
        @Expose
        val data: List<PushNotificationParameter> = emptyList()
):Serializable{


    /**
     * Returns null when date is null.
     */
    fun getDateFormatted() = date?.fullString()
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var selected: Boolean = false
}
