package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

class CapacityOverview(
        @Expose @SerializedName("Balances") val balances: List<CapacityCourseOverview>? = null,
        @Expose @SerializedName("Name") override var name: String = "",
        @Expose @SerializedName("Capacity") val capacity: String? = null) : IBasicItem {

    // The id always follows the current name; the stored value is never read back
    override var id: Int = 0
        get() = name.hashCode()

    /**
     * Capacity "5" gives "5x"; a null capacity gives "nullx".
     */
    override val value: String
        get() = "${capacity}x"

    override val image: ImageData?
        get() = null

}
