/*
 * A bookable simulator length and its price, shown as a list item. The id is the minute count, the
 * name is that count with a localized unit, and the value is the price formatted in the current
 * shared flight's currency.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized

data class SimulatorDuration(
        @Expose
        @SerializedName("Duration")
        val minutes: Int,

        @Expose
        @SerializedName("Price")
        val price: Double

) : IBasicItem {
    override var id: Int = minutes
    /**
     * The setter ignores writes, so name always follows minutes.
     */
    override var name: String
        get() = "$minutes ${localized(R.string.MINUTES)}"
        set(value) {}

    override val image: ImageData? get() = null
    override val value: String? get() = price.formatted(ReservationProvider.shared.flight?.currency)
}
