package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A custom value sent with a message. Gson reads a JSON number as Double and text as String.
 */
data class PushNotificationParameter(
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("Value") val value: Any? = null
) : Serializable
