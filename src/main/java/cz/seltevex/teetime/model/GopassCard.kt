package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

/**
 * A GOPASS card found for the user's GOPASS login; picked to be paired as a wallet card.
 */
data class GopassCard(
        @Expose @SerializedName("IdCard") override var id: Int = 0,
        @Expose @SerializedName("Name") override var name: String = "",
        @Expose @SerializedName("Barcode") val barcode: String = "",
        @Expose @SerializedName("Holder") val holder: String? = null
) : IBasicItem {
    override val value: String?
        get() = holder

    override val image: ImageData?
        get() = null
}
