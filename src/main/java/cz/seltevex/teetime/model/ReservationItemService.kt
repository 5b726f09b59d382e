/*
 * A reservation item's service as raw text from JSON; it is null when the key is missing.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReservationItemService(
        @Expose
        @SerializedName("ServiceType")
        val serviceType: String? = null
) : java.io.Serializable
