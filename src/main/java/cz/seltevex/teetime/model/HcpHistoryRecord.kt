/*
 * Holds one handicap-history row read through Gson, mostly as raw strings, and adds derived
 * display values: a short date, one-decimal CR and PO, a signed PCC and an outstanding flag. These
 * are computed on every read rather than parsed at load, so malformed text passes through
 * unchanged.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.tinyDate

import java.text.DecimalFormat

import org.threeten.bp.LocalDate

data class HcpHistoryRecord(
    @Expose
    @SerializedName("PAR")
    val PAR: String? = null,
    @Expose
    @SerializedName("CR")
    val CR: String? = null,
    @Expose
    @SerializedName("SR")
    val SR: String? = null,
    @Expose
    @SerializedName("Strokes")
    val Strokes: String? = null,
    @Expose
    @SerializedName("Points")
    val Points: String? = null,
    @Expose
    @SerializedName("UHV")
    val UHV: String? = null,
    @Expose
    @SerializedName("PCC")
    val PCC: String? = null,
    @Expose
    @SerializedName("SU")
    val SU: String? = "0",
    @Expose
    @SerializedName("PO")
    val PO: String? = null,
    @Expose
    @SerializedName("WHSHI")
    val WHSHI: String? = null,
    @Expose
    @SerializedName("Date")
    val date: LocalDate? = null,
    @Expose
    @SerializedName("Course")
    val course: String? = null,
    @Expose
    @SerializedName("Tournament")
    val tournament: String? = null,
    @Expose
    @SerializedName("IdTournament")
    val idTournament: Int? = null,
    @Expose
    @SerializedName("Indicator")
    val indicator: Int = 0
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and a copy starts
     * collapsed.
     */
    val expanded = MutableLiveDataNonnull(false)

    val dateFormatted: String
        get() = date?.tinyDate() ?: ""

    val CRx: String?
        get() = CR?.let { convertToSingleDigitDecimal(it) }

    val POx: String?
        get() = PO?.let { convertToSingleDigitDecimal(it) }

    // positive corrections get an explicit plus sign
    val PCCx: String?
        get() {
            // Null or non-integer text such as "1.5" comes back unchanged; "2" becomes "+2", while
            // "0" and "-1" stay as given.
            val value = PCC?.toIntOrNull() ?: return PCC
            return if (value > 0)
                "+$value"
            else
                PCC
        }

    /**
     * True only for indicator 3; the default 0 is never outstanding.
     */
    val isOutstandingResult: Boolean
        get() = indicator == 3

    private fun convertToSingleDigitDecimal(value: String): String {
        // A comma is read as the decimal point, and text that is still not a number is returned as
        // is. For example "72,46" becomes 72.46 and formats as 72.5 using the default locale's
        // separator, while "0.4" gives ".4" because # drops a lone zero.
        val d = value.replace(",", ".").toDoubleOrNull() ?: return value
        return DecimalFormat("#.0").format(d)
    }
}
