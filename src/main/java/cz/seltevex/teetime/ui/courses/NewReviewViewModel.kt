/*
 * Validates a new course review and posts it for the current user. submitReview checks the inputs
 * in order: any zero star rating, then empty text, then a missing date. It reports the first
 * missing input as a client-side ApiError and stops there. If a user is logged in, it shows
 * loading and posts the review for courseId. Success sets submitted to true, and a failure is
 * passed to stopLoading.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized

import org.threeten.bp.LocalDate

class NewReviewViewModel(application: Application) : BasicViewModel(application) {

    val submitted = MutableLiveData(false)

    var courseId : Int? = null
    var date : LocalDate? = null

    fun submitReview(rating: CourseRating, reviewText: String, processedImages: List<String>) {
        // A rating of 0f counts as not entered, so all five categories must be nonzero.
        if (rating.condition == 0f || rating.layout == 0f || rating.services == 0f || rating.priceQuality == 0f || rating.others == 0f) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.FILL_REQUIRED_FIELDS) + ": " + localized(R.string.COURSE_REVIEW_ENTER_STARS))
            return
        }
        if (reviewText.isEmpty()) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.FILL_REQUIRED_FIELDS) + ": " + localized(R.string.COURSE_REVIEW_ENTER_EXPERIENCE))
            return
        }
        val date = this.date
        if (null == date) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.FILL_REQUIRED_FIELDS) + ": " + localized(R.string.CHOOSE_GAME_DATE))
            return
        }
        // With no current user, nothing is posted and no error is set.
        UserManager.current?.let { currentUser ->
            startLoading()
            // courseId must be set before submitting, because a null value throws here.
            ApiCalls.postCourseReview(courseId!!
                , currentUser
                , rating
                , date
                , reviewText
                , processedImages
                , {
                    stopLoading()
                    submitted.value = true
                }
                , ::stopLoading
            )
        }
    }
}
