package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import org.threeten.bp.LocalDateTime

/**
 * A tournament of a community, listed by the date of its next round.
 */
data class CommunityTournament(
        @Expose @SerializedName("IdTournament") val id: Int = 0,
        @Expose @SerializedName("Name") val name: String = "",
        @Expose @SerializedName("NextDate") val nextDate: LocalDateTime? = null,
        @Expose @SerializedName("IsCancelled") val isCancelled: Boolean = false
) {
    val image: ImageData
        get() = ImageData(R.drawable.ic_trophy)
}
