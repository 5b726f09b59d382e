/*
 * Maps one Gson-parsed JSON entry into a trails standing: placing text, point total and an
 * optional year name.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrailsBalance(
    @SerializedName("OrderStr")
    @Expose
    val order: String,

    @SerializedName("Points")
    @Expose
    val points: Int,

    @SerializedName("WayYearName")
    @Expose
    val yearName: String?
)
