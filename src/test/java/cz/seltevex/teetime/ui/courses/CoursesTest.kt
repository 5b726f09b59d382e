package cz.seltevex.teetime.ui.courses

import android.widget.EditText
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.DatePickerDialogListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import teetime.backend.objects
import org.threeten.bp.LocalDate

/** The course screens of a signed-in golfer against the backend stand-in: detail, reviews, a new review, the webcam. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class CoursesTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        main.trySwitchToHomeTab(R.id.navigation_course_detail, bundleOf(CourseDetailFragment.COURSE_ID to 101))
        host.settle()
    }

    @After
    fun stop() = host.stop()

    private fun rows(): RecyclerView = host.screen(main).requireView().let { it.findViewById(R.id.recycler_view) ?: it.findViewById(R.id.recyclerView) }

    private fun clickRow(text: String) {
        val rows = rows()
        for (i in 0 until 30) {
            rows.scrollToPosition(i)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2400)
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { v -> host.texts(v).any { it.contains(text, ignoreCase = true) } }
            if (row != null) { row.performClick(); host.settle(); return }
        }
        throw AssertionError("no row $text in ${host.screen(main).javaClass.simpleName}: ${host.texts(host.screen(main).requireView())}")
    }

    private fun texts(): List<String> {
        val rows = rows()
        return (0 until 30).flatMap { i -> rows.scrollToPosition(i); rows.measure(0, 0); rows.layout(0, 0, 1080, 2400); host.texts(rows) }.distinct()
    }

    private fun reviews(course: Int) = host.backend.list("CourseReviews").objects().filter { it["IdCourse"].asInt == course }

    @Test
    fun courseDetailShowsInfoAndReviewsAndStoresTheFavourite() {
        assertEquals("Golf Club Praha", main.supportActionBar!!.title)
        val texts = texts()
        assertTrue(texts.toString(), texts.contains("Skvělé greeny."))
        assertTrue(texts.contains("+420 222 333 444"))
        shadowOf(main).clickMenuItem(R.id.add_favorite)
        host.settle()
        val profile = host.backend.list("Users")[0].asJsonObject["Profile"].asJsonObject
        assertEquals(101, profile["FavoriteCourses"].asJsonArray[0].asJsonObject["IdCourse"].asInt)
    }

    @Test
    fun reviewsListOpensAReview() {
        clickRow("(1)")
        assertTrue(host.screen(main) is ReviewsFragment)
        assertTrue(texts().contains("Těžké jamky podél řeky."))
        clickRow("Pomalá hra")
        assertTrue(host.screen(main) is ReviewDetailFragment)
        assertTrue(host.texts(host.screen(main).requireView()).contains("Pomalá hra o víkendu."))
    }

    private fun fillReview(text: String) {
        clickRow(main.getString(R.string.COURSE_REVIEW_NEW_BUTTON))
        val form = host.screen(main)
        assertTrue(form is NewReviewFragment)
        val view = form.requireView()
        listOf(R.id.ratingBarConditions, R.id.ratingBarLayout, R.id.ratingBarServices, R.id.ratingBarOthers, R.id.ratingBarPriceQuality)
            .forEach { view.findViewById<RatingBar>(it).rating = 4f }
        view.findViewById<EditText>(R.id.reviewEditText).setText(text)
        (form as DatePickerDialogListener).onSelected(LocalDate.now().minusDays(1))
        view.findViewById<android.view.View>(R.id.submitButton).performClick()
        host.settle()
    }

    @Test
    fun newReviewIsPostedAndShownOnTheDetail() {
        fillReview("Rychlé greeny, milý personál.")
        assertEquals(5, reviews(101).size)
        assertEquals("Jan Novák", reviews(101).first { it["Text"].asString.startsWith("Rychlé") }["Name"].asString)
        assertTrue(host.screen(main) is CourseDetailFragment)
        assertTrue(texts().contains("Rychlé greeny, milý personál."))
    }

    @Test
    fun reviewWithoutTextIsNotSent() {
        fillReview("")
        assertEquals(4, reviews(101).size)
        assertTrue(host.screen(main) is NewReviewFragment)
    }

    @Test
    fun webcamRowOpensThePlayerOnTheCoursesStream() {
        clickRow("Webcam")
        val player = host.screen(main)
        assertTrue(player is CourseWebcamFragment)
        assertEquals("https://cam.gcpraha.example/live.m3u8", player.requireArguments().getString(CourseWebcamFragment.WEBCAM_URL))
    }
}
