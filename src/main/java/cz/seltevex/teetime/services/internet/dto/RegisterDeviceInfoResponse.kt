package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The push service's id for this device; null when it gave none.
 */
data class RegisterDeviceInfoResponse(
    @Expose @SerializedName("DeviceId") val deviceId: Int? = null
)
