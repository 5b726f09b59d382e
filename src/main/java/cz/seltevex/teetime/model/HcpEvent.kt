/*
 * One dated handicap value, kept both as display text and as a number, filled by Gson through the
 * serialized keys.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

data class HcpEvent(
    @Expose
    @SerializedName("Date")
    val date: LocalDate? = null,
    @Expose
    @SerializedName("HcpStringValue")
    val hcpString: String = "",
    @Expose
    @SerializedName("HcpNumericValue")
    val hcpNumber: Float = 0f
)
