package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Something the course kitchen offers; amount is how many the golfer orders and starts at 0.
 */
class CourseRefreshmentOffer(
        @Expose @SerializedName("IdOffer") val id: Int = 0,
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("Price") val price: Double = 0.0,
        @Expose @SerializedName("Currency") val currency: String? = null
) {
    @Expose @SerializedName("Amount") var amount: Int = 0
}
