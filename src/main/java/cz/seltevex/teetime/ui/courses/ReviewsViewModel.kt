/*
 * Loads a course's reviews page by page through ApiCalls.courseReviews and turns them into rows
 * for a list. download appends each fetched page to reviews, advances currentPage and calls
 * reload, which rebuilds rows as a spacer, the optional rating summary, another spacer, then one
 * row per review. course must be set before either method runs.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class ReviewsViewModel(application: Application) : BasicViewModel(application) {
    lateinit var course: CourseDetail

    var isLoadingRows = false
    var reachedEnd = false

    private var reviews: MutableList<CourseReview> = mutableListOf()
    private var currentPage = 0
    val rows = MutableLiveDataNonnull(listOf<ViewType>())

    fun download(resetPaging: Boolean = false) {
        // Loading starts only while no reviews are held, so fetching later pages or refreshing a
        // filled list skips it.
        if (reviews.isEmpty()) {
            startLoading()
        }
        if (resetPaging) {
            currentPage = 0
            reviews.clear()
        }

        isLoadingRows = true
        ApiCalls.courseReviews(course.id, currentPage, { r ->
            r.data?.let {
                reviews.addAll(it)
                // Only an empty page sets reachedEnd; a short but non-empty page keeps paging.
                reachedEnd = it.isEmpty()
                currentPage++
                reload()
            }
            // When data is null, nothing is added and the page is not advanced, so the next call
            // requests the same page.
            isLoadingRows = false
            stopLoading()
        }, {
            stopLoading(it)
            isLoadingRows = false
        })
    }

    fun reload() {
        val list = mutableListOf<ViewType>()

        // Rating stats
        list.add(ViewType.empty())
        course.rating?.let {
            list.add(ViewType.rating(it))
        }
        list.add(ViewType.empty())


        reviews.map {
            list.add(ViewType.review(it))
        }

        rows.value = list
    }

    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_RATING = 0
            val TYPE_REVIEW = 1
            val TYPE_HEADER = 2
        }

        class empty : ViewType(TYPE_EMPTY)
        class rating(val rating: CourseRating) : ViewType(TYPE_RATING)
        class header(val text: String) : ViewType(TYPE_HEADER)
        class review(val review: CourseReview) : ViewType(TYPE_REVIEW)
    }
}
