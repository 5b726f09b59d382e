/*
 * A tournament team as the backend sends it: IdTeam becomes id, plus its name.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentTeam(
        @Expose @SerializedName("IdTeam") val id: Int = 0,
        @Expose @SerializedName("Name") val name: String = ""
)
