package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.ExternalIdentity
import cz.seltevex.teetime.model.Profile

/**
 * Answer of login and profile calls: the user's profile and the external accounts paired with it.
 */
data class LoginData(
    @Expose @SerializedName("Profile") val profile: Profile? = null,
    @Expose @SerializedName("ExternalIdentities") val externalIdentities: List<ExternalIdentity>? = null
)
