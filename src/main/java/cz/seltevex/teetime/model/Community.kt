/*
 * Serves as a community list item that carries founder and description fields from JSON. The image
 * URL is built from id on each read through Router.backendUrl. The class is open so
 * CommunityInvitation can reuse it.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.internet.Router
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

import java.io.Serializable

open class Community(
        @Expose @SerializedName("FounderNickName") val creatorName: String? = null,
        @Expose @SerializedName("IdFounder") val idCreator: String? = null,
        @Expose @SerializedName("Description") val description: String? = null,
        @Expose @SerializedName("Id") override var id: Int,
        @Expose @SerializedName("Name") override var name: String
): Serializable, IBasicItem {

    override val image: ImageData
        get() = NonTintedImageData(R.drawable.ic_community, Router.backendUrl("https://ws.clubportal.example/mobile/GPic.aspx?idcommunity=${id}&fullRes=false"), true)

    /**
     * Matches image except that null replaces R.drawable.ic_community as the first argument.
     */
    val imageWithoutPlaceholder: ImageData
        get() = NonTintedImageData(null, Router.backendUrl("https://ws.clubportal.example/mobile/GPic.aspx?idcommunity=${id}&fullRes=false"), true)

    /**
     * Always null.
     */
    override val value: String?
        get() = null
}
