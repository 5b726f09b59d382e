/*
 * Card data that Gson reads from the background URL, clubs, full name, handicap and home club,
 * with helpers for the handicap label and the background image.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class CgfCard(
        @Expose
        @SerializedName("BackGroundUrl")
        val backgroundUrl: String? = null,
        @Expose
        @SerializedName("Clubs")
        val clubs: List<CgfCardClub>? = null,
        @Expose
        @SerializedName("FullName")
        val fullName: String? = null,
        @Expose
        @SerializedName("HCP")
        val hcp: String? = null,
        @Expose
        @SerializedName("HomeClub")
        val homeClub: CgfCardClub? = null
) {
    val hcpString: String
        get() {
            (hcp)?.let {
                // A hcp of "12.3" gives "HCP: 12.3", and a null hcp gives an empty string.
                return "HCP: $it"
            } ?: return ""
        }

    /**
     * Wraps backgroundUrl in a new NonTintedImageData on every read.
     */
    val image: ImageData
        get() = NonTintedImageData(null, backgroundUrl)

}
