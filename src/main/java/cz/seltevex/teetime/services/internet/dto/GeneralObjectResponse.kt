package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope with one object under Data; data is null when the answer has none.
 */
class GeneralObjectResponse<T>(
    @Expose @SerializedName("Data") val data: T? = null
) : GeneralResponse()
