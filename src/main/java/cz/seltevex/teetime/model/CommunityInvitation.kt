/*
 * Represents an invitation to a community, read from JSON keys that differ from Community's. Id
 * and name come from "IdCommunity" and "CommunityName", and the founder fields are only passed on
 * to the parent constructor.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

open class CommunityInvitation(
        creatorName: String? = null,
        idCreator: String? = null,
        description: String? = null,
        @Expose @SerializedName("IdCommunity") override var id: Int,
        @Expose @SerializedName("CommunityName") override var name: String
) : Community(creatorName, idCreator, description, id, name) {

    /**
     * Compares state to "WAITING" exactly, so any other case or spacing counts as not waiting.
     */
    val isWaiting get() = state == "WAITING"

    @Expose @SerializedName("Created") var createdAt: LocalDate? = null
    @Expose @SerializedName("InvitedGolferFullName") var golfer: String = ""
    @Expose @SerializedName("State") var state: String = ""
    @Expose @SerializedName("InvitorUserName") var invitedBy: String = ""
    /**
     * -1 marks an id the JSON did not supply.
     */
    @Expose @SerializedName("IdInvitedGolfer") var idGolfer: Int = -1
    @Expose @SerializedName("IdNotification") var invitationId: Int = -1
}
