/*
 * Holds one club membership from a member card, filled from the named JSON keys, and turns it into
 * display text. The note is parsed as compact HTML. The validity line is chosen by blocked state
 * first, then by expiry year, and internationalMode picks fixed English text over localized
 * strings.
 */
package cz.seltevex.teetime.model

import android.text.Html

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate

data class CgfCardClub(
        @Expose @SerializedName("Name") val clubName: String? = null,
        @Expose @SerializedName("MemberNumber") val memberNumber: String? = null,
        @Expose @SerializedName("QRCodeText") val qrText: String? = null,
        @Expose @SerializedName("Valid") val valid: Boolean = false,
        @Expose @SerializedName("Blocked") val blocked: Boolean = false,
        @Expose @SerializedName("ValidTo") val validTo: LocalDate? = null,
        @Expose @SerializedName("IsPresident") val isPresident: Boolean = false,
        @Expose @SerializedName("MemberCardNote") val memberCardNote: String? = null

) {
    /**
     * This flag is not in the constructor, so it takes no part in equals, hashCode or copy. Set it
     * before reading formattedValidity.
     */
    var internationalMode = false

    /**
     * Gives null for both an empty and a missing note, so callers never get an empty Spanned.
     */
    fun getMemberCardNoteHtml() = when {
        memberCardNote == "" -> null
        memberCardNote != null -> Html.fromHtml(memberCardNote, Html.FROM_HTML_MODE_COMPACT)
        else -> null
    }

    val formattedValidity: String
        get() = when {
            blocked -> if (internationalMode) "Blocked" else R.string.BLOCKED_CLUB.localized()
            // a validity year of 2099 or later stands for an unlimited membership
            validTo != null -> if (validTo.year >= 2099) {
                if (internationalMode) "Unlimited" else R.string.UNLIMITED.localized()
            } else {
                "${if (internationalMode) "Valid until" else R.string.VALID_TO.localized()} ${validTo.shortDate()}"
            }
            else -> ""
        }
}
