/*
 * Drives the signed-in activity under Robolectric with a paused main looper, so every action is
 * followed by host.settle() to run queued work before the screen or the backend's lists are
 * checked. Each test starts on the detail of course 101, reached through trySwitchToHomeTab in
 * start(), and host.stop() ends the host after it. rows, clickRow and texts find content in the
 * current screen's recycler by laying it out at a fixed 1080×2400 size while scrolling through its
 * first 30 positions, since a recycler only binds the rows it has laid out. The map test reaches
 * the map's ready callbacks by reflection and hands them a GoogleMap built on dynamic proxies.
 */
package cz.seltevex.teetime.ui.courses

import android.view.View
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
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

/** The course screens of a signed-in golfer against the backend stand-in: detail, reviews, a new review, the webcam, the map. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class CoursesTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        // Cleared before signing in and building the activity, so the flag is already false when
        // they run.
        Storage.firstUse = false
        host.signIn()
        // setup() takes the activity through create, start and resume; with the paused looper the
        // work they post stays queued until settle().
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        // Course 101 is also the one whose stored reviews the tests count through reviews(101).
        main.trySwitchToHomeTab(R.id.navigation_course_detail, bundleOf(CourseDetailFragment.COURSE_ID to 101))
        host.settle()
    }

    @After
    fun stop() = host.stop()

    /**
     * Screens name their list either recycler_view or recyclerView, so the first lookup falls back
     * to the second.
     */
    private fun rows(): RecyclerView = host.screen(main).requireView().let { it.findViewById(R.id.recycler_view) ?: it.findViewById(R.id.recyclerView) }

    private fun clickRow(text: String) {
        val rows = rows()
        for (i in 0 until 30) {
            rows.scrollToPosition(i)
            // Scrolling alone does not lay out the new rows, so measure and layout are called by
            // hand before the children are read.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2400)
            // A case-insensitive substring match on any text inside the row, so the first laid-out
            // row containing the text wins.
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { v -> host.texts(v).any { it.contains(text, ignoreCase = true) } }
            if (row != null) { row.performClick(); host.settle(); return }
        }
        // The failure lists the screen's class and all its texts, to show what was there instead.
        throw AssertionError("no row $text in ${host.screen(main).javaClass.simpleName}: ${host.texts(host.screen(main).requireView())}")
    }

    private fun texts(): List<String> {
        val rows = rows()
        // Texts from every scroll step are joined and deduplicated, since rows seen at
        // neighbouring positions are read more than once.
        return (0 until 30).flatMap { i -> rows.scrollToPosition(i); rows.measure(0, 0); rows.layout(0, 0, 1080, 2400); host.texts(rows) }.distinct()
    }

    /**
     * Read straight from the backend's CourseReviews, so the count reflects what was posted, not
     * what the screen shows.
     */
    private fun reviews(course: Int) = host.backend.list("CourseReviews").objects().filter { it["IdCourse"].asInt == course }

    @Test
    fun courseDetailShowsInfoAndReviewsAndStoresTheFavourite() {
        assertEquals("Golf Club Praha", main.supportActionBar!!.title)
        val texts = texts()
        assertTrue(texts.toString(), texts.contains("Skvělé greeny."))
        assertTrue(texts.contains("+420 222 333 444"))
        // The favourite is checked on the first user's profile in the backend: course 101 must be
        // the first entry of FavoriteCourses.
        shadowOf(main).clickMenuItem(R.id.add_favorite)
        host.settle()
        val profile = host.backend.list("Users")[0].asJsonObject["Profile"].asJsonObject
        assertEquals(101, profile["FavoriteCourses"].asJsonArray[0].asJsonObject["IdCourse"].asInt)
    }

    @Test
    fun reviewsListOpensAReview() {
        // Matched as a substring, so any row whose text contains "(1)" leads on; here it opens the
        // reviews list.
        clickRow("(1)")
        assertTrue(host.screen(main) is ReviewsFragment)
        assertTrue(texts().contains("Těžké jamky podél řeky."))
        clickRow("Pomalá hra")
        assertTrue(host.screen(main) is ReviewDetailFragment)
        assertTrue(host.texts(host.screen(main).requireView()).contains("Pomalá hra o víkendu."))
    }

    private fun fillReview(text: String) {
        // The new-review entry is a row of the detail list, found by its button string.
        clickRow(main.getString(R.string.COURSE_REVIEW_NEW_BUTTON))
        val form = host.screen(main)
        assertTrue(form is NewReviewFragment)
        val view = form.requireView()
        // All five ratings are set to 4, so the two tests using this form differ only in the text.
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
        // Course 101 holds four reviews beforehand, so one accepted post makes five.
        assertEquals(5, reviews(101).size)
        // The form is given no name, yet the stored review carries the signed-in golfer's.
        assertEquals("Jan Novák", reviews(101).first { it["Text"].asString.startsWith("Rychlé") }["Name"].asString)
        // After a post the app returns to the course detail, whose list then holds the new text.
        assertTrue(host.screen(main) is CourseDetailFragment)
        assertTrue(texts().contains("Rychlé greeny, milý personál."))
    }

    @Test
    fun reviewWithoutTextIsNotSent() {
        fillReview("")
        // An empty text leaves the count at four and the form still open.
        assertEquals(4, reviews(101).size)
        assertTrue(host.screen(main) is NewReviewFragment)
    }

    @Test
    fun webcamRowOpensThePlayerOnTheCoursesStream() {
        clickRow("Webcam")
        val player = host.screen(main)
        assertTrue(player is CourseWebcamFragment)
        // Checks only the URL passed in the player's arguments under WEBCAM_URL, not what is
        // played.
        assertEquals("https://cam.gcpraha.example/live.m3u8", player.requireArguments().getString(CourseWebcamFragment.WEBCAM_URL))
    }

    /** The callbacks the app left with the map view; the maps SDK calls them once Google Play services has drawn the map. */
    @Suppress("UNCHECKED_CAST")
    private fun readyCallbacks(view: MapView): List<OnMapReadyCallback> {
        // Takes MapView's first field of a DeferredLifecycleHelper type, then that helper's first
        // List field; both lookups depend on the field layout of the maps SDK in use.
        val helper = MapView::class.java.declaredFields.first { DeferredLifecycleHelper::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(view)
        return helper.javaClass.declaredFields.first { List::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(helper) as List<OnMapReadyCallback>
    }

    /**
     * What Google Play services would hand over (it isn't here, so the map can't be drawn): a map whose camera rests on
     * [at] showing 0.3° of latitude and 0.5° of longitude either side; anything else it is asked gets an empty answer.
     */
    private fun googleMapAt(at: LatLng): GoogleMap {
        // At 50.08, 14.43 the bounds run from 49.78 to 50.38 latitude and 13.93 to 14.93
        // longitude.
        val bounds = LatLngBounds(LatLng(at.latitude - 0.3, at.longitude - 0.5), LatLng(at.latitude + 0.3, at.longitude + 0.5))
        // VisibleRegion takes near-left, near-right, far-left, far-right and the bounds; with no
        // tilt the near edge is the southern one.
        val region = VisibleRegion(bounds.southwest, LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude), bounds.northeast, bounds)
        val answer = object : InvocationHandler {
            // One handler answers every interface: equals and hashCode by identity, camera queries
            // with the centre at zoom 10, region queries with region, primitives with false or 0
            // and anything else with null.
            override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
                method.name == "equals" && method.declaringClass == Any::class.java -> proxy === args!![0]
                method.name == "hashCode" && method.declaringClass == Any::class.java -> System.identityHashCode(proxy)
                method.returnType == CameraPosition::class.java -> CameraPosition(at, 10f, 0f, 0f)
                method.returnType == VisibleRegion::class.java -> region
                // A call returning another interface gets a new proxy on this same handler, so
                // objects reached through the map answer the same way.
                method.returnType.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType), this)
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == java.lang.Float.TYPE -> 0f
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        }
        // Builds a proxy of any interface type on the shared handler.
        fun fake(type: Class<*>): Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type), answer)
        // Marker icons come from the SDK's bitmap factory, which Play services would set up.
        BitmapDescriptorFactory::class.java.declaredFields.first { Modifier.isStatic(it.modifiers) && it.type.isInterface }
            .apply { isAccessible = true }.let { it.set(null, fake(it.type)) }
        // GoogleMap wraps the delegate, so every call made on the map ends at the handler.
        return GoogleMap(fake(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    }

    @Test
    fun mapMarksTheCoursesInRangeOfTheGolfersLocation() {
        // Back from the course detail to the previous screen, whose list holds the map button.
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        // The list is laid out first so the mapButton inside it is attached and clickable.
        rows().apply { measure(0, 0); layout(0, 0, 1080, 2400) }.findViewById<View>(R.id.mapButton).performClick()
        host.settle()
        val map = host.screen(main) as MapFragment
        // Every pending callback gets the same map centred on 50.08, 14.43.
        readyCallbacks(map.requireView().findViewById(R.id.mapView)).forEach { it.onMapReady(googleMapAt(LatLng(50.08, 14.43))) }
        // Raised by hand, as no drawn map reports its camera coming to rest.
        map.clusterManager!!.onCameraIdle()
        host.settle()
        // Titles are sorted because the algorithm's items come in no fixed order; items with no
        // title are dropped.
        assertEquals(listOf("Golf Club Praha", "Golf Resort Karlštejn", "Indoor Golf Praha"), map.clusterManager!!.algorithm.items.mapNotNull { it.title }.sorted())
        // The indoors button narrows the marked courses to one here.
        map.requireView().findViewById<View>(R.id.indoorsButton).performClick()
        host.settle()
        assertEquals(listOf("Indoor Golf Praha"), map.clusterManager!!.algorithm.items.mapNotNull { it.title })
    }
}
