/*
 * Response that adds the list of marker change options, read from MarkerChangeOptions, to the
 * general message and result code.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarkerChangeOptionsResponse(
    message : String,
    resultCode : String,
    @SerializedName("MarkerChangeOptions")
    @Expose
    val data : List<MarkerChangeReason>?
) : GeneralResponse(message, resultCode, null)
