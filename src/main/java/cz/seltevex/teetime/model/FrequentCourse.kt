package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A course the golfer played often; counter is how many times.
 */
data class FrequentCourse(
        @Expose @SerializedName("Name") val name: String? = null,
        @Expose @SerializedName("Counter") val counter: String? = null
)
