/*
 * Gson-mapped round definition holding holes, parameters, tees and all tee colours, shown as a
 * list item whose icon depends on the game type. The lists stay null when their keys are absent,
 * so callers must handle null as well as empty.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

class StipRound : IBasicItem {

    @Expose
    @SerializedName("IdStipRound")
    override var id: Int = 0

    @Expose
    @SerializedName("Name")
    override var name: String = ""

    override val value: String? get() = null

    @Expose
    @SerializedName("Holes")
    var holes: List<StipRoundHole>? = null

    @Expose
    @SerializedName("Params")
    var params: List<StipRoundParam>? = null

    @Expose
    @SerializedName("Tees")
    var tees: List<StipRoundTee>? = null

    @Expose
    @SerializedName("AllTeesColor")
    var allTees: List<String>? = null

    @Expose
    @SerializedName("Type")
    var type: GameType = GameType.unselected

    /**
     * Only the nine- and eighteen-hole types get an icon; unselected and any other type show none.
     */
    override val image: ImageData?
        get() = when (type) {
            GameType.nine -> NonTintedImageData(R.drawable.ic_holes_9)
            GameType.eighteen -> NonTintedImageData(R.drawable.ic_holes_18)
            else -> null
        }

}
