/*
 * Gson-mapped pairing of a golfer with their marker, by id and display name. Keys missing from the
 * JSON leave the ids at 0 and the names empty.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SigningPair(
        @Expose
        @SerializedName("IdGolfer")
        val idGolfer: Int = 0,

        @Expose
        @SerializedName("IdMarker")
        val idMarker: Int = 0,

        @Expose
        @SerializedName("GolferName")
        val golferName: String = "",

        @Expose
        @SerializedName("MarkerName")
        val markerName: String = ""

)
