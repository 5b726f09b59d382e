package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One pricelist line; items without name, description or price are not shown.
 */
data class CoursePrice(
        @Expose @SerializedName("Name") val name: String? = null,
        @Expose @SerializedName("Description") val description: String? = null,
        @Expose @SerializedName("PriceFormatted") val priceFormatted: String? = null
) : java.io.Serializable
