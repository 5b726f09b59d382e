package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A Google or Facebook login paired with the account.
 */
data class ExternalIdentity(
        @Expose @SerializedName("Type") val type: ExternalIdentityType = ExternalIdentityType.other,
        @Expose @SerializedName("Email") val email: String? = null
)
