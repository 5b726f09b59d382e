package cz.seltevex.teetime.services.internet.dto

import cz.seltevex.teetime.model.ExternalIdentityType

/**
 * What a Facebook or Google sign-in gave, sent to log in or to pair the account.
 */
data class ExternalAuthData(
    val firstName: String?,
    val surname: String?,
    val email: String,
    val idProfile: String?,
    val type: ExternalIdentityType,
    val token: String?
)
