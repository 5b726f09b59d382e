/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralArrayResponse of
 * CourseReview.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class CourseReviewsType : TypeToken<GeneralArrayResponse<CourseReview>>()
