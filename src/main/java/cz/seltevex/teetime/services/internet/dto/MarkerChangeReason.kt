/*
 * One marker change option. Its code defaults to empty when absent, and its name may be null.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkerChangeReason(

    @SerializedName("Code")
    @Expose
    val code: String = "",

    @SerializedName("Name")
    @Expose
    val name: String? = null
)
