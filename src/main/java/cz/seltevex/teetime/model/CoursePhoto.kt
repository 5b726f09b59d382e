package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * previewUrl is either a full address or a path on the media server.
 */
data class CoursePhoto(
        @Expose @SerializedName("PreviewUrl") val previewUrl: String? = null
) : java.io.Serializable
