/*
 * Gson model of a flight price reply. It holds the currency, general products, golfers, a special
 * note, vouchers and payment cards.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.TtPaymentCard

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Keys missing
 * from the JSON therefore keep these defaults, while an explicit JSON null still overrides them.
 */
data class FlightPriceResponse(

    @SerializedName("Currency")
    @Expose
    val currency: String = "",

    @SerializedName("GeneralProducts")
    @Expose
    val generalProducts: List<cz.seltevex.teetime.model.GameProduct> = emptyList(),

    @SerializedName("Golfers")
    @Expose
    val golfers: List<cz.seltevex.teetime.model.Playmate> = emptyList(),

    @SerializedName("SpecialNote")
    @Expose
    val specialNote: SpecialNote? = null,

    @SerializedName("SpecialVouchers")
    @Expose
    val promoCodes: List<cz.seltevex.teetime.model.GameDiscount>? = null,

    @SerializedName("PaymentCards")
    @Expose
    val ttPaymentCards: List<TtPaymentCard>? = null

)
