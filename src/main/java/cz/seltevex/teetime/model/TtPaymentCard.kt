/*
 * Holds a payment card parsed by Gson from JSON, with a numeric id, an optional icon URL and name,
 * and a balance. The id and balance default to zero.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TtPaymentCard(
    @SerializedName("IdPaymentCard")
    @Expose
    var idCard: Int = 0,

    @SerializedName("IconUrl")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("Name")
    @Expose
    var name: String? = null,

    @SerializedName("Balance")
    @Expose
    var balance: Int = 0,
)
