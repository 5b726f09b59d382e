package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Who may play in a category: handicap and age range and sex.
 */
data class TournamentRules(
        @Expose @SerializedName("HcpFrom") val hcpFrom: String? = null,
        @Expose @SerializedName("HcpTo") val hcpTo: String? = null,
        @Expose @SerializedName("AgeFrom") val ageFrom: Int? = null,
        @Expose @SerializedName("AgeTo") val ageTo: Int? = null,
        @Expose @SerializedName("Sex") val sex: Sex? = null
)
