package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A balance or bonus, e.g. driving range credit or TeeCoins.
 */
data class BalanceResponse(
        @Expose @SerializedName("Amount") val amount: Int = 0
)
