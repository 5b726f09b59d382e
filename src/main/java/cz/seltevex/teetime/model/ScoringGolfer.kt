/*
 * Gson-mapped golfer record for scoring: editability, names, handicap as text, signature state and
 * a skins balance. It builds a display name and a remote portrait from the golfer's own fields. It
 * is Serializable, so whole instances can be passed along.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.services.internet.Router
import cz.seltevex.teetime.ui.ImageData
import java.io.Serializable
import java.util.Locale

class ScoringGolfer(
        @Expose
        @SerializedName("Editable")
        var editable: Boolean = false,

        @Expose
        @SerializedName("FirstName")
        override var firstName: String = "",

        @Expose
        @SerializedName("LastName")
        override var name: String = "",

        @Expose
        @SerializedName("HCP")
        override var hcp: String? = "",

        id: Int = 0
) : Golfer(name, id), Serializable {

    @Expose @SerializedName("Signature") var signature: SignatureInfo? = null
    @JvmName("idValue") fun getId() = id
    @JvmName("fullNameText") fun getFullName() = fullName
    var skinsBalance: Int = 0

    /**
     * The surname is upper-cased with Locale.ROOT so the result does not depend on the device
     * language; for example, name "smith" and firstName "Ann" give "SMITH Ann".
     */
    override val fullName: String get() = "${this.name.uppercase(Locale.ROOT)} ${this.firstName}"

    /**
     * A new ImageData is built on every read, requesting the reduced-resolution picture
     * (fullRes=false) for this golfer's id through Router.backendUrl.
     */
    override val image: ImageData?
        get() = ImageData(null, Router.backendUrl("https://ws.golf-service.example/wsTTmobile/GPic.aspx?idg=${this.id}&fullRes=false"))
}
