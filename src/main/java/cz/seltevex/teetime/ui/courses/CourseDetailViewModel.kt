/*
 * Builds the ordered list of rows for a course detail screen from a course record and its reviews.
 * download stores the course id, looks up the favorite flag in the background, and starts the
 * detail and review requests. Each successful response stores its data and calls reload, which
 * rebuilds every row and publishes it through rows. addFavorite and removeFavorite flip the cached
 * flag and persist the change in the background. ViewType gives each row an integer layout code
 * plus, for button rows, a title and an icon.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.model.FavoriteCourse
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class CourseDetailViewModel(application: Application) : BasicViewModel(application) {

    /**
     * The notNull delegate throws if this is read before download assigns it, so getCourseReviews
     * must run only after download.
     */
    var idCourse by Delegates.notNull<Int>()

    /**
     * Stays null until the background lookup in download finishes; addFavorite and removeFavorite
     * dereference it with !!, so they need that lookup to have completed.
     */
    var isFavorite: Boolean? = null
    var course: CourseDetail? = null
    var reviews: List<CourseReview>? = null
    /**
     * Starts empty and is replaced as a whole list on every reload.
     */
    val rows: MutableLiveDataNonnull<List<ViewType>> = MutableLiveDataNonnull(listOf())
    /**
     * Changing this has no visible effect until the next reload call.
     */
    var hideReservation = false

    fun download(idCourse: Int) {
        this.idCourse = idCourse

        // Runs concurrently with the network requests below, so the flag may still be null when
        // the course data arrives.
        scopeIO.launch {
            isFavorite = FavoriteCoursesProvider.isFavorite(idCourse)
        }

        startLoading()
        ApiCalls.courseDetail(idCourse, {
            // With no data, course keeps its previous value and no rebuild happens, but loading is
            // still stopped.
            it.data?.apply {
                course = this
                reload()
            }

            stopLoading()
        }, {
            stopLoading(it)
        })

        getCourseReviews()
    }

    fun getCourseReviews() {
        ApiCalls.courseReviews(idCourse, 0, {
            it.data?.apply {
                reviews = this
                // If the course detail has not arrived yet, reload does nothing; the stored
                // reviews appear once the detail response triggers its own reload.
                reload()
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    /**
     * Rebuilds all rows in a fixed order: gallery, reservation, handicap, rating section,
     * contacts, price list, description, directions, then a trailing empty row.
     */
    fun reload() {
        course?.apply {
            val tmpRows = mutableListOf<ViewType>()
            // The non-empty check keeps first() from throwing on an empty list; the first resolved
            // URL becomes the main image.
            if (photos.isNotEmpty()) {
                tmpRows.add(photos.map {
                    // URLs that already start with http are kept; others get the host prefix, so
                    // "/a.jpg" becomes the prefix followed by "/a.jpg".
                    if (it.previewUrl?.startsWith("http") == true) {
                        it.previewUrl ?: ""
                    } else {
                        "https://media.courses.example/fls${it.previewUrl}"
                    }
                }.let { ViewType.photos(it.first(), it) })
            }

            if (canReserve && hideReservation.not()) {
                tmpRows.add(ViewType.reservationButton(R.string.RESERVE.localized()))
            }

            if (canCalculateHcp) {
                tmpRows.add(ViewType.hcpButton(R.string.PLAYING_HCP.localized()))
            }

            // The whole review block, including the sample reviews and both review buttons, is
            // shown only when the course has a rating.
            rating?.apply {
                tmpRows.add(ViewType.header(R.string.COURSE_REVIEWS.localized()))
                tmpRows.add(ViewType.rating(this))
                reviews?.let {
                    // At most three reviews appear inline.
                    it.take(3).forEach {
                        tmpRows.add(ViewType.golferReview(it))
                    }
                    // The button offers the remaining count, e.g. countRating 10 gives a {COUNT}
                    // of 7.
                    if(countRating > 3) {
                        tmpRows.add(ViewType.showReviewsButton(
                                String.format(R.string.COURSE_REVIEW_SHOW_MORE.localized().replace("{COUNT}", (countRating - 3).toString()))))
                    }
                }
                if (UserManager.isLogged()) {
                    tmpRows.add(ViewType.giveReviewButton(R.string.COURSE_REVIEW_NEW_BUTTON.localized()))
                }
            }

            // The header appears if any of the three fields is non-null, even if it is empty. The
            // webcam row is added only inside this block, so a webcam URL alone adds no rows.
            if (phones != null || emails != null || www != null) {
                tmpRows.add(ViewType.header(R.string.CONTACTS.localized()))

                phones?.apply {
                    forEach {
                        tmpRows.add(ViewType.phone(it))
                    }
                }

                emails?.forEach {
                    tmpRows.add(ViewType.email(it))
                }

                www?.apply {
                    if (this.isNotEmpty()) {
                        tmpRows.add(ViewType.web(this))
                    }
                }

                webcamUrl?.apply {
                    if(isNotEmpty()) {
                        tmpRows.add(ViewType.webcam("Webcam", this))
                    }
                }
            }

            // Entries lacking a name, description or price are skipped below, so this header can
            // appear with no price rows under it.
            if (pricelist.isNotEmpty()) {
                tmpRows.add(ViewType.header(R.string.PRICELIST.localized()))
            }

            pricelist.forEach {
                if (it.name != null && it.description != null && it.priceFormatted != null) {
                    tmpRows.add(ViewType.labelValue("${it.name}\r\n${it.description}", it.priceFormatted!!))
                }
            }

            desc?.apply {
                if (isNotEmpty()) {
                    tmpRows.add(ViewType.header(R.string.DESCRIPTION.localized()))
                    // FROM_HTML_MODE_LEGACY needs API level 24 or higher.
                    tmpRows.add(ViewType.attributedText(SpannableString(Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY))))
                }
            }

            navigation?.apply {
                if (isNotEmpty()) {
                    tmpRows.add(ViewType.header(R.string.HOW_TO_GET_THERE.localized()))
                    tmpRows.add(ViewType.text(this))
                }
            }

            // Always appended last, so the list is never empty once a course has loaded.
            tmpRows.add(ViewType.empty())

            rows.value = tmpRows
        }
    }

    fun addFavorite() {
        // Toggles rather than sets, and updates the cached flag before the background write runs.
        isFavorite = !isFavorite!!

        scopeIO.launch {
            // If no course has loaded yet, the flag still flips but nothing is saved.
            course?.apply {
                val fav = FavoriteCourse.fromCourse(this)
                FavoriteCoursesProvider.addFavorite(fav)
            }
        }
    }

    fun removeFavorite() {
        isFavorite = !isFavorite!!

        scopeIO.launch {
            course?.apply {
                FavoriteCoursesProvider.removeFavorite(this.id)
            }
        }
    }

    /**
     * All tappable rows share TYPE_BUTTON and are told apart by their subclass, name and image.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_BUTTON = 0
            val TYPE_EMPTY = -1
            val TYPE_HEADER = 1
            val TYPE_LABEL_VALUE = 2
            val TYPE_TEXT = 3
            val TYPE_SPANNABLE = 4
            val TYPE_GALLERY = 5
            val TYPE_RATING = 6
            val TYPE_REVIEW = 7
        }

        class empty() : ViewType(TYPE_EMPTY)
        class photos(val main: String, val gallery: List<String>) : ViewType(TYPE_GALLERY)
        class header(val title: String) : ViewType(TYPE_HEADER)
        class reservationButton(val title: String) : ViewType(TYPE_BUTTON)
        class hcpButton(val title: String) : ViewType(TYPE_BUTTON)
        class labelValue(val label: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class attributedText(val data: Spannable) : ViewType(TYPE_SPANNABLE)
        class text(val data: String) : ViewType(TYPE_TEXT)
        class phone(val title: String) : ViewType(TYPE_BUTTON)
        class email(val title: String) : ViewType(TYPE_BUTTON)
        class web(val title: String) : ViewType(TYPE_BUTTON)
        class rating(val rating: CourseRating) : ViewType(TYPE_RATING)
        class golferReview(val review: CourseReview) : ViewType(TYPE_REVIEW)
        class showReviewsButton(val title: String) : ViewType(TYPE_BUTTON)
        class giveReviewButton(val title: String) : ViewType(TYPE_BUTTON)
        class webcam(val title: String, val url: String) : ViewType(TYPE_BUTTON)

        /**
         * Gives a title only for button-type rows; every other row type yields an empty string.
         */
        val name: String
            get() {
                return when (this) {
                    is phone -> title
                    is email -> title
                    is web -> title
                    is reservationButton -> title
                    is showReviewsButton -> title
                    is giveReviewButton -> title
                    is hcpButton -> title
                    is webcam -> title
                    else -> ""
                }
            }

        /**
         * Gives an icon only for button-type rows; other row types yield null.
         */
        val image: ImageData?
            get() {
                return when (this) {
                    is phone -> ImageData(R.drawable.ic_phone)
                    is email -> ImageData(R.drawable.ic_email)
                    is web -> ImageData(R.drawable.ic_www)
                    is reservationButton -> ImageData(R.drawable.ic_reservation_process)
                    is hcpButton -> ImageData(R.drawable.ic_calculation)
                    is webcam -> ImageData(R.drawable.ic_webcam)
                    is showReviewsButton -> ImageData(R.drawable.ic_list)
                    is giveReviewButton -> ImageData(R.drawable.ic_edit_grey)
                    else -> null
                }
            }
    }
}
