/*
 * Holds one golfer's review of a course as read by Gson from the keys named in each annotation,
 * and is Serializable so the object can be passed whole. The getters build display values from the
 * stored fields: titleFormatted joins the name, a handicap text and the localized date, and
 * asRating repackages the scores into a CourseRating.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import java.io.Serializable
import org.threeten.bp.LocalDateTime

data class CourseReview(
    @Expose @SerializedName("IdGolfer")
    val idGolfer: Int,
    @Expose @SerializedName("IdCourse")
    val idCourse: Int,
    @Expose @SerializedName("Name")
    val name: String,
    @Expose @SerializedName("Date")
    val date : LocalDateTime,
    @Expose @SerializedName("Text")
    val text: String? = null,
    @Expose @SerializedName("Hcp")
    val hcp: Double? = null,
    @Expose @SerializedName("Rating")
    val rating: Float,
    @Expose @SerializedName("Condition")
    val condition: Float,
    @Expose @SerializedName("Layout")
    val layout: Float,
    @Expose @SerializedName("Services")
    val services: Float,
    @Expose @SerializedName("Others")
    val others: Float,
    @Expose @SerializedName("PriceQuality")
    val priceQuality: Float,
    @Expose @SerializedName("Gallery")
    val images: List<String>?

    ) : Serializable {

    val titleFormatted: String
        get() = "$name  |  $hcpString  |  ${R.string.COURSE_REVIEW_DATE.localized()} ${date.toLocalDate().shortDate()}"

    /**
     * A null hcp gives "HCP ?". Values above 54.0 give the localized NO_HCP text, so 60.0 shows
     * that text while 36.5 shows "HCP 36.5".
     */
    private val hcpString: String
        get() {
            val hcpValue = hcp
            if (hcpValue != null) {
                if (hcpValue > 54.0) {
                    return R.string.NO_HCP.localized()
                }
                return "HCP $hcpValue"
            }
            return "HCP ?"
        }


    /**
     * Formats with the default locale, so 3.76 becomes "3.8" or "3,8" depending on the device.
     */
    val ratingRounded: String
        get() = String.format("%.1f", rating)

    /**
     * Passes rating, a literal 0, then the five category scores in the order they are declared
     * here.
     */
    val asRating: CourseRating
        get() = CourseRating(
            rating,
            0,
            condition,
            layout,
            services,
            others,
            priceQuality,
        )
}
