/*
 * Wraps the status returned for a Google Pay token and decides whether a 3-D Secure redirect must
 * follow.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GooglePayTokenResponse(
    @SerializedName("Status")
    @Expose
    val data: GooglePayTokenData? = null
) {
    val needs3DS: Boolean
        get() {
            // This is true only for the exact code WARNING_CONTINUE_3DS together with a non-empty
            // redirect URI. A null anywhere along the chain gives false.
            return data?.status?.statusCode == "WARNING_CONTINUE_3DS" && !data.redirectUri.isNullOrEmpty()
        }
}
