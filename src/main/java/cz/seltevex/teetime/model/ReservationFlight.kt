/*
 * Holds one bookable flight read from Gson JSON, with price, slot counts, currency, required game
 * type and booked members. Selection state is kept outside the JSON fields, and the price text,
 * discount flag and handicap label are recomputed from current fields on each read.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.utils.formatted
import org.threeten.bp.LocalDateTime

data class ReservationFlight(
    @Expose
    @SerializedName("BasePrice")
    var basePrice: Double? = null,

    @Expose
    @SerializedName("Time")
    val time: LocalDateTime?,

    @Expose
    @SerializedName("UserPrice")
    var userPrice: Double?,

    @Expose
    @SerializedName("FreeSlots")
    val free: Int = 0,

    @Expose
    @SerializedName("FlightSize")
    val flightSize: Int = 0,

    @Expose
    @SerializedName("Currency")
    val currency: String = "",

    @Expose
    @SerializedName("RequiredGameType")
    var requiredGameType: GameType = GameType.unselected,

    @Expose
    @SerializedName("BookedSlots")
    val bookedSlots: List<ReservationFlightMember>?,

    @Expose
    @SerializedName("Note")
    val note: String?,

    @Expose
    @SerializedName("IdDocItemGroup")
    val idDocItemGroup: Int = 0,

    @Expose
    @SerializedName("CgkTournRegistration")
    val cgkTournRegistration: Boolean = false,

    @Expose
    @SerializedName("Discount")
    val discount: FlightDiscount? = null
) {

    /**
     * Keyed by Int; selectedCount counts only entries set to true, so a key set to false counts
     * the same as a missing one.
     */
    var selectionState: MutableMap<Int, Boolean> = mutableMapOf()

    val selectedCount: Int get() = selectionState.count { it.value }

    /**
     * A null basePrice gives an empty string rather than a zero price.
     */
    val priceFormatted: String
        get() = basePrice?.formatted(this.currency) ?: ""

    /**
     * Compares the percentage as text, so only the exact string "0" hides the discount.
     */
    val showDiscountNode: Boolean
        get() = discount != null && discount.percentage != "0"

    val hcpLabel: String?
        get() {
            // Members whose handicap cannot be parsed are dropped; a null bookedSlots list yields
            // no label.
            val slots = bookedSlots?.filter { it.hcpInt != null } ?: return null
            // Sorting uses the integer form, so PRO (-100) is lowest and BEZ (100) highest; e.g.
            // PRO and 12 give "HCP PRO-12".
            val minSlot = slots.minByOrNull { it.hcpInt!! }
            val maxSlot = slots.maxByOrNull { it.hcpInt!! }
            val minValue = minSlot?.hcpSanitized
            val maxValue = maxSlot?.hcpSanitized
            // An empty filtered list leaves both ends null, so no label is shown.
            if (minValue == null || maxValue == null) {
                return null
            }
            return if (minValue == maxValue) {
                "HCP $maxValue"
            } else {
                "HCP $minValue" + "-" + maxValue
            }
        }
}
