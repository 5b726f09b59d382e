package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import java.io.Serializable

/**
 * A partner card (GOPASS, Multisport) paired with the user's account.
 */
open class WalletCard(
        @Expose @SerializedName("IdCard") val id: Int = 0,
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("CardType") val type: WalletCardType = WalletCardType.other,
        @Expose @SerializedName("Barcode") val barcode: String? = null,
        @Expose @SerializedName("Holder") val holder: String? = null,
        @Expose @SerializedName("ArtworkUrl") val artworkUrl: String? = null,
        @Expose @SerializedName("LogoUrl") val logoUrl: String? = null
) : Serializable {

    val artImage: ImageData?
        get() = artworkUrl?.let { ImageData(url = it) }

    val logoImage: ImageData?
        get() = logoUrl?.let { ImageData(url = it) }

    /**
     * The card artwork, or the logo for a card without artwork.
     */
    val previewImage: ImageData?
        get() = artImage ?: logoImage
}
