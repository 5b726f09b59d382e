package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The payment gate's answer to a Google Pay token: its status and, for 3-D Secure, where to go on.
 */
data class GooglePayTokenData(
    @Expose @SerializedName("Status") val status: Status? = null,
    @Expose @SerializedName("RedirectUri") val redirectUri: String? = null
) {
    data class Status(
        @Expose @SerializedName("StatusCode") val statusCode: String? = null
    )
}
