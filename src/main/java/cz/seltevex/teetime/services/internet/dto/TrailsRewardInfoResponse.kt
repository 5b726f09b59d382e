/*
 * Carries a reward points count that defaults to zero when Points is missing.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrailsRewardInfoResponse(@Expose @SerializedName("Points") val points: Int = 0)
