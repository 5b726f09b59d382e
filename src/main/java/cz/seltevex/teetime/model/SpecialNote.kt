/*
 * Gson fills a course note with optional text and picture; both stay null when absent.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

/**
 * A course's note shown above the flight prices.
 */
data class SpecialNote(
        @Expose @SerializedName("Text") val text: String? = null,
        @Expose @SerializedName("ImageUrl") val imageUrl: String? = null
) {
    /**
     * Untinted, rebuilt on each read and never null, even without imageUrl.
     */
    val imageData: ImageData
        get() = NonTintedImageData(url = this.imageUrl)
}
