/*
 * Gson reads each hole into OwnGame.holes, and asJson writes the list back out; every field starts
 * at 0, so any key missing from the JSON reads as 0.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A hole of an own game; score 0 means no score yet.
 */
class OwnGameHole {
    @Expose @SerializedName("IdHole") var holeId: Int = 0
    @Expose @SerializedName("HoleIndex") var holeIndex: Int = 0
    @Expose @SerializedName("HcpIndex") var hcpIndex: Int = 0
    @Expose @SerializedName("Distance") var distance: Int = 0
    @Expose @SerializedName("Par") var par: Int = 0
    @Expose @SerializedName("MyPar") var myPar: Int = 0
    @Expose @SerializedName("Score") var score: Int = 0
}
