package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The course's birdie card: a text and picture for the course and one for each hole.
 */
data class BirdieCardResponse(
    @Expose @SerializedName("Text") val text: String? = null,
    @Expose @SerializedName("ImageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("Holes") val holes: List<Hole> = listOf()
) {
    data class Hole(
        @Expose @SerializedName("Text") val text: String? = null,
        @Expose @SerializedName("ImageUrl") val imageUrl: String? = null
    )
}
