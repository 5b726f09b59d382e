package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How a reservation may be paid and what the payer must agree to. terms is the address of the
 * terms and conditions, null when there are none.
 */
data class SaleRestrictions(
        @Expose @SerializedName("Terms") val terms: String? = null,
        @Expose @SerializedName("IsForPrepayment") val isForPrepayment: Boolean = false,
        @Expose @SerializedName("IsForDirect") val isForDirect: Boolean = false,
        @Expose @SerializedName("IsForReception") val isForReception: Boolean = false,
        @Expose @SerializedName("RequiresReceptionIdentification") val requiresReceptionIdentification: Boolean = false,
        @Expose @SerializedName("RequiresPrepaymentIdentification") val requiresPrepaymentIdentification: Boolean = false
)
