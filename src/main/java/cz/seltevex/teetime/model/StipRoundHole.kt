package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A hole of a stipulated round. The round's own holes carry hcpIndex and holeId, a tee's holes
 * carry length and par.
 */
data class StipRoundHole(
        @Expose @SerializedName("HoleIndex") val holeIndex: Int = 0,
        @Expose @SerializedName("HcpIndex") val hcpIndex: Int = 0,
        @Expose @SerializedName("IdHole") val holeId: Int = 0,
        @Expose @SerializedName("Length") val length: Int = 0,
        @Expose @SerializedName("Par") val par: Int = 0
)
