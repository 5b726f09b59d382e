/*
 * Describes a device that Gson maps from JSON keys such as IdDevice and AllowedGameTypes. It is
 * exposed to list code as an IBasicItem through its id and name.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

/**
 * Only id and name are var and can be reassigned after parsing. gameType keeps the raw string,
 * while categoryCode is parsed as a GameType.
 */
data class Resource(
        @Expose
        @SerializedName("IdDevice")
        override var id: Int = 0,

        @Expose
        @SerializedName("Name")
        override var name: String = "",

        @Expose
        @SerializedName("AllowedGameTypes")
        val gameTypes: List<GameType> = emptyList(),

        @Expose
        @SerializedName("GameType")
        val gameType: String? = null,

        @Expose
        @SerializedName("CategoryCode")
        val categoryCode: GameType? = null,

        @Expose
        @SerializedName("MaxReservationDays")
        val maxReservationDays: Int? = null,

        @Expose
        @SerializedName("MustUseSecond9")
        val mustUseSecond9: Boolean = false
): IBasicItem {

    /**
     * Devices supply no secondary value and no image, so both getters always return null.
     */
    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null
}
