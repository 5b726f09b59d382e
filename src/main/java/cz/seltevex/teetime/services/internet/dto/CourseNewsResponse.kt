/*
 * Wraps the course news list under the News key; null when the answer omits it.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.CourseNews

data class CourseNewsResponse(
    @Expose @SerializedName("News") val news: List<CourseNews>? = null
)
