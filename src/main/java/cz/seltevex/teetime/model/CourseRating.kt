/*
 * Per-category course ratings read from JSON, each also offered as text with one decimal place for
 * display.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so a rating can be written with Java serialization, for example inside a bundle.
 */
data class CourseRating(
    @Expose
    @SerializedName("BaseRating")
    val baseRating: Float,
    @Expose
    @SerializedName("CountRating")
    val countRating: Int,
    @Expose
    @SerializedName("Condition")
    val condition: Float,
    @Expose
    @SerializedName("Layout")
    val layout: Float,
    @Expose
    @SerializedName("Services")
    val services: Float,
    @Expose
    @SerializedName("Others")
    val others: Float,
    @Expose
    @SerializedName("PriceQuality")
    val priceQuality: Float
) : Serializable {

    /**
     * Formatting uses the default locale, so 3.96 becomes "4.0", or "4,0" in locales with a
     * decimal comma; the other rounded getters follow the same rule.
     */
    val ratingRounded: String get() = "%.1f".format(baseRating)

    val conditionRounded: String get() = "%.1f".format(condition)

    val layoutRounded: String get() = "%.1f".format(layout)

    val servicesRounded: String get() = "%.1f".format(services)

    val othersRounded: String get() = "%.1f".format(others)

    val priceQualityRounded: String get() = "%.1f".format(priceQuality)

}
