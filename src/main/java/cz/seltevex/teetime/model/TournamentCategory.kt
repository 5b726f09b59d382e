/*
 * Describes a tournament category mapped from JSON keys such as IdTournamentCategory and Capacity
 * through the Gson annotations, and exposes it as an IBasicItem with no image or value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import java.io.Serializable

open class TournamentCategory(
    @Expose
    @SerializedName(value = "IdTournamentCategory")
    override var id: Int = 0,
    @Expose
    @SerializedName(value = "Name")
    override var name: String = "",
    @Expose
    @SerializedName(value = "Evaluation")
    val evalation: String? = null,
    @Expose
    @SerializedName(value = "Capacity")
    var capacity: Int = 0,
    @Expose
    @SerializedName(value = "OnlyForMembers")
    var onlyForMembers: Boolean = false,
    @Expose
    @SerializedName(value = "IsTeamCategory")
    var isTeam: Boolean = false,
    @Expose
    @SerializedName(value = "CountRegistered")
    var countRegistered: Int = 0
) : IBasicItem, Serializable {

    /**
     * A category never supplies a picture, so this getter always yields null, as does value below.
     */
    override val image: ImageData?
        get() = null
    override val value: String?
        get() = null

    companion object {
        /**
         * Sets only name and id; every other field keeps its constructor default, so capacity and
         * countRegistered are 0 and onlyForMembers and isTeam are false.
         */
        fun create(name: String, id: Int): TournamentCategory =
            TournamentCategory().apply {
                this.name = name
                this.id = id
            }
    }

}
