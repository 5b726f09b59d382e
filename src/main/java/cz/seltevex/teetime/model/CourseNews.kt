/*
 * Gson fills a course news item from JSON; every field defaults to null, so missing keys stay
 * null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

/**
 * A news item of a course; detailUrl gives its CourseNewsDetail.
 */
data class CourseNews(
        @Expose @SerializedName("Title") val title: String? = null,
        @Expose @SerializedName("Perex") val perex: String? = null,
        @Expose @SerializedName("Date") val date: String? = null,
        @Expose @SerializedName("ImageUrl") val imageUrl: String? = null,
        @Expose @SerializedName("DetailUrl") val detailUrl: String? = null
) {
    /**
     * Untinted and built anew on every read; it is never null, even when imageUrl is.
     */
    val imageData: ImageData
        get() = NonTintedImageData(url = this.imageUrl)
}
