/*
 * Holds one golfer's live scoring as read through Gson: per-hole results and subtotals as nullable
 * lists, plus a skins balance, under the golfer's id.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolferLiveResult(
    @Expose
    @SerializedName("Results")
    var results: List<GolferLiveHoleScore>? = null,
    @Expose
    @SerializedName("IdGolfer")
    var idGolfer: Int = 0,
    @Expose
    @SerializedName("SkinsBalance")
    var skinsBalance: Int = 0,
    @Expose
    @SerializedName("SubTotal")
    var subtotal: List<GolferLiveSubtotal>? = null
)
