package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A note the course gives for a resource on the tee-time list.
 */
data class ResourceNote(
    @Expose @SerializedName("Text") val text: String? = null
)
