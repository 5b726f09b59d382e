package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A federation member found by member number and birth date; fills the registration form.
 */
data class MemberInfo(
        @Expose @SerializedName("Firstname") val firstName: String? = null,
        @Expose @SerializedName("Name") val lastName: String? = null,
        @Expose @SerializedName("Email") val email: String? = null,
        @Expose @SerializedName("Sex") val sex: Sex? = null,
        @Expose @SerializedName("IdGolfer") val idGolfer: Int? = null,
        @Expose @SerializedName("IdOPS") val idOPS: Int? = null
)
