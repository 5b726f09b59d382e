/*
 * Builds the ordered row list for one review's detail screen and publishes it through rows. The
 * caller must assign review before calling reload, which rebuilds the whole list from scratch each
 * time. Each row is a ViewType subclass, and its type integer is the view type a list adapter can
 * switch on.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application

import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class ReviewDetailViewModel(application: Application) : BasicViewModel(application) {

    lateinit var review : CourseReview

    sealed class ViewType private constructor(val type: Int){
        class header(val text : String) : ViewType(TYPE_HEADER)
        class photos(val gallery : List<String>) : ViewType(TYPE_GALLERY)
        class rating(val rating : CourseRating) : ViewType(TYPE_RATING)
        class review(val review : CourseReview) : ViewType(TYPE_REVIEW)
        class empty : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_GALLERY = 0
            val TYPE_EMPTY = -1
            val TYPE_RATING = 1
            val TYPE_REVIEW = 2
            val TYPE_HEADER = 3
        }
    }

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    fun reload(){
        val list = mutableListOf<ViewType>()

        list.add(ViewType.empty())
        list.add(ViewType.review(this.review))
        list.add(ViewType.empty())

        val images = this.review.images
        // With images, the list has seven rows: spacer, review, spacer, photos, spacer, rating,
        // spacer. A null or empty image list drops the photos row and its spacer, which leaves
        // five rows.
        if(images != null && images.isNotEmpty()){
            list.add(ViewType.photos(images))
            list.add(ViewType.empty())
        }
        list.add(ViewType.rating(this.review.asRating))

        list.add(ViewType.empty())

        rows.value = list
    }


}
