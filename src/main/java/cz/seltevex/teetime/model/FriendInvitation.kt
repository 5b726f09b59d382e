package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * An invitation the user sent to a friend's e-mail, with its state.
 */
data class FriendInvitation(
        @Expose @SerializedName("EmailTo") val email: String = "",
        @Expose @SerializedName("Created") val createdAt: LocalDate? = null,
        @Expose @SerializedName("State") val status: InviteStatus? = null
)
