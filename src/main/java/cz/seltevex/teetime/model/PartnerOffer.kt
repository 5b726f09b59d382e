/*
 * Holds one partner offer that Gson fills from JSON, mapping only the @Expose fields under their
 * given keys. The category flags are derived from the positions list. Each flag checks for one
 * exact position label, so an offer can fall into several categories at once. An offer with null
 * positions is in none of these categories.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

import java.io.Serializable

data class PartnerOffer(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("nazev") var name: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("obrazek") var imageUrl: String? = null,
    @Expose @SerializedName("url") var linkUrl: String? = null,
    @Expose @SerializedName("pozice") var positions: List<String>? = null
):  Serializable {

    val isCourseOffer get() = positions?.contains("Nabídky hřišť") == true
    val isCardOffer get() = positions?.contains("Exkluzivní karty") == true
    val isMonthOffer get() = positions?.contains("Nabídka měsíce") == true
    val isClassicOffer get() = positions?.contains("Další nabídky") == true
    // Without positions the offer counts as a plain partner; otherwise it needs a "Partner" position and must not be only on the homepage
    val isJustPartner get() = positions?.let { it.any { item -> item.contains("Partner") } && (!it.contains("Homepage") || it.size != 1) } != false

    /**
     * Builds a new untinted image wrapper on every read, using the remote image URL and no local
     * resource.
     */
    val imageData: ImageData get() = NonTintedImageData(null, imageUrl)
}
