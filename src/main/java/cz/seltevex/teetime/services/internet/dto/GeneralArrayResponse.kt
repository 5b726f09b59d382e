package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope with a list under Data; data is null when the answer has none.
 */
class GeneralArrayResponse<T>(
    @Expose @SerializedName("Data") val data: List<T>? = null
) : GeneralResponse()
