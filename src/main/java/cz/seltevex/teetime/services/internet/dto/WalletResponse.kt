/*
 * Groups the wallet contents sent by the service: benefit cards, wallet cards, and applied, not
 * applied and valid voucher lists, each null when its key is missing, plus two feature flags that
 * default to false.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.BenefitCard
import cz.seltevex.teetime.model.BenefitVoucher
import cz.seltevex.teetime.model.WalletCard

data class WalletResponse(
        @Expose @SerializedName("Clucards") val benefitCards: List<BenefitCard>? = null,
        @Expose @SerializedName("WalletCards") val walletCards: List<WalletCard>? = null,
        @Expose @SerializedName("ApliedVouchers") val appliedVouchers: List<BenefitVoucher>? = null,
        @Expose @SerializedName("NotApliedVouchers") val notAppliedVouchers: List<BenefitVoucher>? = null,
        @Expose @SerializedName("ValidVouchers") val validVouchers: List<BenefitVoucher>? = null,
        @Expose @SerializedName("GopassEnabled") val enableGopass: Boolean = false,
        @Expose @SerializedName("MultisportEnabled") val enableMultisport: Boolean = false
)
