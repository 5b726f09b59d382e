/*
 * Gson fills the detail of a news item; any missing key stays null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

/**
 * content is either an address to load or an HTML fragment.
 */
data class CourseNewsDetail(
        @Expose @SerializedName("Title") val title: String? = null,
        @Expose @SerializedName("Content") val content: String? = null,
        @Expose @SerializedName("ImageUrl") val imageUrl: String? = null
) {
    /**
     * Same untinted wrapper as CourseNews, rebuilt on each read and never null, even without
     * imageUrl.
     */
    val imageData: ImageData
        get() = NonTintedImageData(url = this.imageUrl)
}
