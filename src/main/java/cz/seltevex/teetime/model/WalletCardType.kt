/*
 * Lists wallet card kinds; gopass and multisport share one uppercase name for Gson and apiValue,
 * while other has neither.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class WalletCardType {
    @SerializedName("GOPASS")
    @Expose
    gopass,

    @SerializedName("MULTISPORT")
    @Expose
    multisport,

    other;

    val apiValue: String
        get() = when(this) {
            gopass -> "GOPASS"
            multisport -> "MULTISPORT"
            else -> ""
        }
}
