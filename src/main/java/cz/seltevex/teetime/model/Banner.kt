/*
 * Banner entry parsed by Gson from CourseId, Action, Target and ImageUrl, with the image URL
 * wrapped for display.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class Banner(
        @Expose @SerializedName("CourseId") val idCourse: Int = 0,
        @Expose @SerializedName("Action") var action: String = "",
        @Expose @SerializedName("Target") val target: String = "",
        @Expose @SerializedName("ImageUrl") val imageUrl: String? = null
) {

    /**
     * Builds a new NonTintedImageData on every read, and a null imageUrl is passed on as null.
     */
    val imageData: ImageData
        get() = NonTintedImageData(url = this.imageUrl)
}
