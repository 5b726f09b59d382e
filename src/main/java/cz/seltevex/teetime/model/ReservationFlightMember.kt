/*
 * Describes one booked slot from Gson JSON and turns its handicap text into a title, an integer
 * and display text, with PRO and BEZ mapped to -100 and 100 so they sort alongside numeric values.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized
import kotlin.math.roundToInt

data class ReservationFlightMember(
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Age")
    val age: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("Sex")
    val sex: Sex = Sex.unselected,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("Hcp")
    val hcp: String? = null
) : FlightMember {
    override val title: String
        get() {
            var title = R.string.BOOKED_SLOT.localized()
            // The raw hcp text is shown unchanged here, not the sanitized form.
            if (hcp?.isNotEmpty() == true) title += "  |  HCP " + hcp
            return title
        }

    val hcpSanitized: String
        get() {
            // "-100" must be replaced before "100", or PRO would show as "-??"; e.g. "12.4" gives
            // "12", BEZ and unparsable text give "??".
            return hcpInt?.toString()?.replace("-100", "PRO")?.replace("100", "??") ?: "??"
        }

    // "PRO" and "BEZ" are encoded as -100 and 100
    val hcpInt: Int?
        get() {
            // Spaces are removed before parsing, and the value is rounded to the nearest integer,
            // so "5.5" becomes 6.
            return hcp
                ?.replace(" ", "")
                ?.replace("PRO", "-100")
                ?.replace("BEZ", "100")
                ?.toDoubleOrNull()
                ?.roundToInt()
        }
}
