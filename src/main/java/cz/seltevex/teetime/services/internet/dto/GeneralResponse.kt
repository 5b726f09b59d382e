package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The envelope of every backend answer. ResultCode "OK" means success; otherwise ErrorMessage, or
 * else Message, tells what went wrong.
 */
open class GeneralResponse(
    @Expose @SerializedName("Message") val message: String? = null,
    @Expose @SerializedName("ResultCode") val resultCode: String? = null,
    @Expose @SerializedName("ErrorMessage") val errorMessage: String? = null
)
