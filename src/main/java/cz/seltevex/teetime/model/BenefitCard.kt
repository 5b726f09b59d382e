package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A club card with its credit items.
 */
data class BenefitCard(
        @Expose @SerializedName("Name") val name: String? = null,
        @Expose @SerializedName("ClucardItems") val clucardItems: List<ClucardItem>? = null
) {
    /**
     * balance is preferred over amount when shown; unit is appended when present.
     */
    data class ClucardItem(
            @Expose @SerializedName("Name") val name: String? = null,
            @Expose @SerializedName("Balance") val balance: String? = null,
            @Expose @SerializedName("Amount") val amount: String? = null,
            @Expose @SerializedName("Unit") val unit: String? = null
    )
}
