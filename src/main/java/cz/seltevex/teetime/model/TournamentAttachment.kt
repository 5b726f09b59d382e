/*
 * A tournament attachment, read by Gson from the Name and Url keys.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentAttachment(
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("Url") val url: String = ""
)
