package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted

/**
 * A product sold at a course, such as a basket of driving range balls.
 */
data class SaleProduct(
        @Expose @SerializedName("IdProduct") override var id: Int = 0,
        @Expose @SerializedName("Name") override var name: String = "",
        @Expose @SerializedName("Price") val price: Double = 0.0,
        @Expose @SerializedName("Currency") val currency: String? = null
) : IBasicItem {
    /**
     * The unit price with the currency.
     */
    override val value: String
        get() = price.formatted(currency)

    override val image: ImageData?
        get() = null
}
