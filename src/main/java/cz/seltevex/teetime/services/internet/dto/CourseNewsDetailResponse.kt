/*
 * Wraps one course news detail under the Detail key; null when the answer lacks it.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.CourseNewsDetail

data class CourseNewsDetailResponse(
    @Expose @SerializedName("Detail") val detail: CourseNewsDetail? = null
)
