package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A made reservation or purchase: the shop cart to pay and, for a reservation, its id.
 */
data class ReservationResponse(
    @Expose @SerializedName("IdShopCart") val idShopCart: Int? = null,
    @Expose @SerializedName("IdReservation") val idReservation: Int? = null
)
