/*
 * Wraps a single nullable barcode string read from the BarCode key, and is Serializable.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrivingBarcode(
    @Expose @SerializedName("BarCode")
    var barcode: String? = null
) :  Serializable
