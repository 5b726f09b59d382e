package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

/**
 * A tee of a stipulated round, named by its colour, e.g. "YELLOW".
 */
data class StipRoundTee(
        @Expose @SerializedName("Color") val color: String = "",
        @Expose @SerializedName("Holes") val holes: List<StipRoundHole>? = null
) : IBasicItem {
    // Derived on each access: Gson fills color after construction.
    override var id: Int
        get() = color.hashCode()
        set(value) {}
    override var name: String
        get() = color
        set(value) {}
    override val value: String? = null

    /**
     * The colour swatch that tournament tees show for the same colour.
     */
    override val image: ImageData?
        get() = TournamentTee(color = color).getImage()
}
