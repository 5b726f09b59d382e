package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A category as the tournament detail lists it. In header mode the texts are column titles.
 */
class TournamentCategoryInfo(
        @Expose @SerializedName("GameWithHcp") val gameWithHcp: Boolean = false,
        @Expose @SerializedName("HcpCorrection") val hcpCorrection: Boolean = false,
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("PlayingSystem") val playingSystem: String? = null
) {
    var headerMode = false
}
