/*
 * Discount entry that extends GameAddon and overrides its iconUrl, price and name with values from
 * the JSON keys shown.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isForPrepayment reads the IsForSale key and isForReception reads IsForReservation, so these
 * property names differ from their JSON names.
 */
data class GameDiscount(
    @Expose @SerializedName("IdDiscount")
    var idDiscount: String = "",
    @Expose @SerializedName("IconUrl")
    override var iconUrl: String? = null,
    @Expose @SerializedName("IsForSale")
    val isForPrepayment: Boolean = false,
    @Expose @SerializedName("IsForReservation")
    val isForReception: Boolean = false,
    @Expose @SerializedName("IsDangerous")
    var isDangerous: Boolean = false,
    @Expose @SerializedName("Price")
    override var price: Double = 0.0,
    @Expose @SerializedName("Name")
    override var name: String,
    @Expose @SerializedName("Code")
    var code: String? = null,
    @Expose @SerializedName("Note")
    var note: String? = null

    ) : GameAddon()
