/*
 * Signature state of a card as sent by the server, with two derived flags.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SignatureInfo(
        @Expose
        @SerializedName("SignedByMarker")
        val signedByMarker: Boolean = false,

        @Expose
        @SerializedName("SignedByPlayer")
        val signedByPlayer: Boolean = false,

        @Expose
        @SerializedName("SignatureStatus")
        val _status: String? = null) : Serializable {

    // "Opened" and "PartiallyConfirmed" cards still need a signature
    val isSignatureOpen get() = _status == "Opened" || _status == "PartiallyConfirmed"

    /**
     * Locked when either side has signed or the status is Expired; a card can be both open and
     * locked, for example PartiallyConfirmed with signedByPlayer true.
     */
    val isSignatureLocked get() = signedByMarker || signedByPlayer || _status == "Expired"
}
