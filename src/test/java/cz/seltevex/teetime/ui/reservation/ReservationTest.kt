/*
 * Walks a signed-in golfer through many reservation paths: choosing a course, tee times, flights
 * and the summary; the payment ways, self check-in, a second nine, a simulator, terms and a
 * reservation link; and the My reservations tab. start() resets the reservation provider and the
 * Google Pay answers, builds the activity and feeds a first position through the location
 * service's callback. Most tests reach their screens through the helper chain newReservation, tap,
 * next, toTeeTimes, toSummary and toPayment, each of which settles after its click. Results are
 * checked on screen via shown() and in the backend's Reservations list. book() stores a
 * reservation directly over HTTP before a flow starts.
 */
package cz.seltevex.teetime.ui.reservation

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.CourseViewType
import androidx.lifecycle.ViewModelProvider
import cz.seltevex.teetime.ui.reservation.viewmodel.NewReservationViewModel
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.payment.ThreeDSFragment
import cz.seltevex.teetime.ui.reservation.fragment.*
import cz.seltevex.teetime.utils.shortDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import teetime.backend.Backend
import teetime.backend.int
import teetime.backend.objects

/** Reservation of a tee time, a simulator or a second nine by a signed-in golfer, its payment and self check-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReservationTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned
    /**
     * Lets tests pause, resume, recreate or destroy the activity; it is reassigned whenever a test
     * replaces the activity.
     */
    private lateinit var controller: ActivityController<MainActivitySigned>
    /**
     * The service whose locationCallback standAt() drives.
     */
    private lateinit var location: BGLocationService

    @Before
    fun start() {
        Storage.firstUse = false
        // Full tee times are listed by default; aFullTeeTimeIsLeftOutOfTheList turns this off
        // before it navigates.
        Storage.showFullFlights = true
        // A new shared provider for each test, so no reservation state from an earlier test is
        // carried over.
        ReservationProvider.shared = ReservationProvider()
        // By default Google Pay reports not ready and gives no payment data. Tests that need it
        // set other answers, then pause and resume the activity.
        PaymentsClient.setTestAnswers(false, null)
        host.signIn()
        controller = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = controller.get()
        host.settle()
        // The golfer stands in Prague: the position the fused location provider would report.
        location = Robolectric.buildService(BGLocationService::class.java).create().get()
        standAt(50.08, 14.43)
        // LocationHelper gets the same service whose callback standAt() calls, so later positions
        // reach the app through it.
        LocationHelper.setupInstance(location)
    }

    @After
    fun stop() {
        // The app's singletons outlive the test; its screens must not.
        controller.pause().stop().destroy()
        host.stop()
    }

    /**
     * All texts of the current screen's view, used both in checks and in failure messages.
     */
    private fun shown(): List<String> = host.texts(host.screen(main).requireView())

    /**
     * Searches depth-first in child order for the first view whose text equals the given text
     * exactly; a view that is not VISIBLE is skipped together with its whole subtree.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the text as a user would: the nearest clickable view holding it. */
    private fun tap(text: String) {
        // A missing text fails at once, listing the screen's texts.
        var view: View? = find(host.screen(main).requireView(), text) ?: throw AssertionError("No '$text' in ${shown()}")
        // Climbs from the text view through its parents; if none is clickable, the loop ends at
        // null and the !! below throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        host.settle()
    }

    private fun standAt(latitude: Double, longitude: Double) =
        location.locationCallback.onLocationResult(LocationResult.create(listOf(Location("gps").also { it.latitude = latitude; it.longitude = longitude })))

    private fun newReservation() {
        // Taps the home screen's new-reservation entry, so it works only while that text is on
        // screen.
        tap(main.getString(R.string.NEW_RESERVATION))
    }

    @Test
    fun gatewayOffersNearestCoursesAndOpensNewReservation() {
        newReservation()
        assertTrue(host.screen(main) is CourseSelectionGatewayFragment)
        // The heading is matched ignoring case.
        assertTrue(shown().toString(), shown().any { it.equals(main.getString(R.string.NEAREST_COURSES), ignoreCase = true) })
        tap("Golf Club Praha")
        assertTrue(host.screen(main) is NewReservationFragment)
        assertTrue(shown().toString(), shown().contains("Golf Club Praha"))
    }

    @Test
    fun courseListShowsTheCountrysCourses() {
        newReservation()
        tap(main.getString(R.string.CHOOSE_FROM_LIST))
        assertTrue(host.screen(main) is CourseSelectionFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Golf Brno", "Golf Resort Karlštejn")))
        // The third course must be absent from this country's list.
        assertTrue(!shown().contains("Golf Club Bratislava"))
    }

    @Test
    fun newReservationLeadsToTeeTimes() {
        newReservation()
        tap("Golf Club Praha")
        assertTrue(shown().toString(), shown().contains("Hřiště 18 jamek"))
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is TimeSelectionFragment)
        assertTrue(shown().toString(), shown().contains("07:00"))
    }

    @Test
    fun aDayWithoutResourcesEndsTheLoading() {
        // The route now answers GetCourseResources with an OK carrying no data, so the day has no
        // resources; the loading flag must still end false.
        host.backend.route("GetCourseResources") { Backend.ok() }
        newReservation()
        tap("Golf Club Praha")
        assertTrue(host.screen(main) is NewReservationFragment)
        assertTrue(!ViewModelProvider(host.screen(main))[NewReservationViewModel::class.java].isLoading.value)
    }

    @Test
    fun theCalendarClosesWhenTheScreenIsRecreated() {
        newReservation()
        tap("Golf Club Praha")
        host.screen(main).requireView().findViewById<View>(R.id.dateButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is DatePickerFragment)
        // recreate() gives a new activity instance, so main is taken from the controller again;
        // the date picker must not come back with it.
        controller.recreate()
        main = controller.get()
        host.settle()
        assertTrue(host.screen(main) is NewReservationFragment)
    }

    @Test
    fun aFullTeeTimeIsLeftOutOfTheList() {
        Storage.showFullFlights = false
        // Four players booked at 07:00 fill that time; with showFullFlights false, 07:00 is gone
        // while 07:10 stays.
        book(day().atTime(7, 0), 4)
        toTeeTimes()
        assertTrue(shown().toString(), "07:00" !in shown() && "07:10" in shown())
    }

    @Test
    fun checkoutAtReceptionBooksTheTimeAndShowsSuccess() {
        toTeeTimes()
        tap("07:10")
        assertTrue(host.screen(main) is FlightFragment)
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is ReservationSummaryFragment)
        tap(main.getString(R.string.RESERVE))
        assertTrue(host.screen(main) is SuccessFragment)
        val stored = host.backend.list("Reservations").objects().single()
        assertEquals(7001, stored.int("IdGolfer"))
        // Times are compared as epoch seconds of the wall-clock time at offset UTC, the same
        // encoding book() uses: 07:10 of day() becomes that date's 07:10 at +00:00.
        assertEquals(day().atTime(7, 10).toEpochSecond(ZoneOffset.UTC), stored["StartTime"].asLong)
        // Clearing earlier started activities makes nextStartedActivity the one the calendar
        // button starts.
        shadowOf(main).clearNextStartedActivities()
        tap(main.getString(R.string.ADD_TO_CALENDAR))
        assertEquals("vnd.android.cursor.item/event", shadowOf(main).nextStartedActivity.type)
    }

    @Test
    fun myReservationsListsTheBookingAndCancelsIt() {
        // Two days ahead at 10:00, so the booking lies in the future whatever the hour of the run.
        book(LocalDate.now().plusDays(2).atTime(10, 0), 2)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.myres_navigation
        host.settle()
        assertTrue(host.screen(main) is MyReservationsFragment)
        tap("Golf Club Praha - Hřiště 18 jamek")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.settle()
        assertEquals(0, host.backend.list("Reservations").size())
        assertTrue(shown().toString(), "Golf Club Praha - Hřiště 18 jamek" !in shown())
    }

    @Test
    fun aReservationMovesToAnotherTeeTime() {
        val day = LocalDate.now().plusDays(2)
        book(day.atTime(10, 0), 1)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.myres_navigation
        host.settle()
        tap("Golf Club Praha - Hřiště 18 jamek")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        host.settle()
        assertTrue(host.screen(main) is TimeSelectionFragment)
        tap("08:30")
        // single() shows the booking was moved rather than duplicated; only its start changes, to
        // 08:30 of the same day.
        assertEquals(day.atTime(8, 30).toEpochSecond(ZoneOffset.UTC), host.backend.list("Reservations").objects().single()["StartTime"].asLong)
        assertTrue(host.screen(main) is MyReservationsFragment)
    }

    @Test
    fun aCardPaymentAtTheGatePaysTheReservation() {
        toSummary("Golf Resort Karlštejn")
        // Google Pay is not ready here, so the card gate is the way to pay in advance.
        assertNull(host.screen(main).requireView().findViewById<View>(R.id.googlePayButton))
        tap(main.getString(R.string.PURCHASE))
        assertTrue(host.screen(main) is PaymentFragment)
        // host.submitPage sends this card number as the payment page's form data.
        host.submitPage(main, "cardNumber=4111111111111111")
        assertTrue(host.screen(main) is SuccessFragment)
        assertTrue(host.backend.list("Reservations").objects().single()["IsPaid"].asBoolean)
    }

    @Test
    fun googlePayGoesThroughThreeDSecure() {
        PaymentsClient.setTestAnswers(true, """{"paymentMethodData":{"tokenizationData":{"token":"gpay-token-1"}}}""")
        // The activity was set up under start()'s answers; pausing and resuming runs its resume
        // path again under the new ones.
        controller.pause().resume()
        toSummary("Golf Resort Karlštejn")
        host.screen(main).requireView().findViewById<View>(R.id.googlePayButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is ThreeDSFragment)
        host.submitPage(main, "answer=confirm")
        assertTrue(host.screen(main) is SuccessFragment)
        val stored = host.backend.list("Reservations").objects().single()
        // The token from the Google Pay answer must reach the stored reservation unchanged.
        assertEquals("gpay-token-1", stored["PaymentToken"].asString)
        assertTrue(stored["IsPaid"].asBoolean)
    }

    @Test
    fun anUnpaidGooglePayLeadsToTheFailScreen() {
        // Google Pay is ready this time, but gives null payment data.
        PaymentsClient.setTestAnswers(true, null)
        controller.pause().resume()
        toSummary("Golf Resort Karlštejn")
        host.screen(main).requireView().findViewById<View>(R.id.googlePayButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is FailFragment)
        // No reservation may carry an IsPaid field at all.
        assertTrue(host.backend.list("Reservations").objects().none { it.has("IsPaid") })
    }

    @Test
    fun aRefusedCardLeadsToTheFailScreenAndFreesTheTeeTime() {
        toSummary("Golf Resort Karlštejn")
        tap(main.getString(R.string.PURCHASE))
        // This card number differs from the accepted one only in its last digit; the refusal also
        // removes the reservation.
        host.submitPage(main, "cardNumber=4111111111111112")
        assertTrue(host.screen(main) is FailFragment)
        assertEquals(0, host.backend.list("Reservations").size())
    }

    @Test
    fun leavingTheGateCancelsTheReservation() {
        toSummary("Golf Resort Karlštejn")
        tap(main.getString(R.string.PURCHASE))
        main.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.settle()
        assertTrue(host.screen(main) is FailFragment)
        assertEquals(0, host.backend.list("Reservations").size())
    }

    @Test
    fun selfCheckInOpensAtTheCourse() {
        // Thirty minutes ahead with seconds and nanos zeroed, so the start falls on a whole
        // minute.
        book(LocalDateTime.now().plusMinutes(30).withSecond(0).withNano(0), 1)
        // Back in the app, the home screen asks again what is due.
        controller.pause().resume()
        host.settle()
        tap(main.getString(R.string.SELF_CHECKIN))
        assertTrue(host.screen(main) is SelfCheckinFragment)
        val button = host.screen(main).requireView().findViewById<View>(R.id.nextButton)
        assertTrue(shown().toString(), shown().any { it.startsWith(main.getString(R.string.YOU_ARE_TOO_FAR)) } && !button.isEnabled)
        // The golfer walks from the city centre to the course.
        standAt(50.0755, 14.4378)
        host.settle()
        assertTrue(shown().toString(), main.getString(R.string.SATISFYING) in shown())
        button.performClick()
        host.settle()
        assertTrue(host.screen(main) is ReservationDetailFragment)
        assertTrue(host.backend.list("Reservations").objects().single()["IsDispatch"].asBoolean)
        // The detail shows the hole count of the 18-hole product that book() requests.
        assertTrue(shown().toString(), "18 ${main.getString(R.string.HOLES)}" in shown())
    }

    @Test
    fun eighteenHolesOnANineGoOnToTheSecondNine() {
        toTeeTimes("Golf Brno")
        tap("08:00")
        // Choosing 08:00 on this course opens a second list for the other nine; in that list 09:52
        // must be absent and 10:00 present.
        assertTrue(host.screen(main) is TimeSelection2ndFragment)
        assertTrue(shown().toString(), "Hřiště Brno Jih" in shown() && "09:52" !in shown() && "10:00" in shown())
        tap("10:08")
        next()
        toPayment()
        tap(main.getString(R.string.RESERVE))
        assertTrue(host.screen(main) is SuccessFragment)
        val stored = host.backend.list("Reservations").objects().single()
        // The second nine's resource and start are stored in fields of their own.
        assertEquals(1032, stored.int("DeviceIdSecond"))
        assertEquals(day().atTime(10, 8).toEpochSecond(ZoneOffset.UTC), stored["StartTimeSecond"].asLong)
    }

    @Test
    fun aSimulatorIsBookedForTheChosenDuration() {
        toTeeTimes("Indoor Golf Praha")
        tap("10:00")
        assertTrue(host.screen(main) is SimulatorFragment)
        // Of the two duration taps, the later one (90 minutes) is what gets booked: 10:00 plus 90
        // minutes ends at 11:30.
        tap("60 ${main.getString(R.string.MINUTES)}")
        tap("90 ${main.getString(R.string.MINUTES)}")
        next()
        toPayment()
        tap(main.getString(R.string.RESERVE))
        assertTrue(host.screen(main) is SuccessFragment)
        val stored = host.backend.list("Reservations").objects().single()
        assertEquals(day().atTime(11, 30).toEpochSecond(ZoneOffset.UTC), stored["EndTime"].asLong)
        // My reservations name the booking golfer as its player.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.myres_navigation
        host.settle()
        // The booking golfer's name must show in the My reservations list.
        assertTrue(shown().toString(), "Jan Novák" in shown())
    }

    @Test
    fun aCoursesTermsOpenAndMustBeAgreedToBeforeBooking() {
        toSummary("Golf Club Bratislava")
        tap(main.getString(R.string.SHOW_TERMS))
        assertTrue(host.screen(main) is TermsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        // Back from the terms, the summary is scrolled to its end again before Reserve.
        toPayment()
        tap(main.getString(R.string.RESERVE))
        // Without the agreement, Reserve stores nothing; once it is ticked, the same button
        // completes the booking.
        assertEquals(0, host.backend.list("Reservations").size())
        tap(main.getString(R.string.I_AGREE_WITH_TERMS))
        tap(main.getString(R.string.RESERVE))
        assertTrue(host.screen(main) is SuccessFragment)
    }

    @Test
    fun theReservationLinkOpensANewReservationOnItsCourse() {
        // A threeten date, the type that shortDate() is called on below.
        val date = org.threeten.bp.LocalDate.now().plusDays(3)
        // The running activity is destroyed first, so the link's path creates a new one.
        controller.pause().stop().destroy()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://teetime.example/mobile-link/reservation?idCourse=102&date=$date&isCgk=true"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // The main activity is built from the intent that the splash screen started.
        controller = Robolectric.buildActivity(MainActivitySigned::class.java, shadowOf(splash).nextStartedActivity).setup()
        main = controller.get()
        host.settle()
        assertTrue(host.screen(main) is NewReservationFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Golf Resort Karlštejn", date.shortDate())))
        // isCgk=true in the link must yield the cgk view type and no other.
        assertEquals(listOf(CourseViewType.cgk), ViewModelProvider(host.screen(main))[NewReservationViewModel::class.java].courseViewType)
    }

    @Test
    fun aPlaymateFoundByNameJoinsTheFlight() {
        newReservation()
        tap("Golf Club Praha")
        // Taps the view whose whole text is "2".
        tap("2")
        next()
        tap("07:10")
        // Tapping the unnamed player's place opens a dialog, and its positive answer opens the
        // playmate search.
        tap("Neidentifikovaný hráč")
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        assertTrue(host.screen(main) is FindPlaymateFragment)
        val field = host.screen(main).requireView().findViewById<EditText>(R.id.searchField)
        field.setText("svob")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle()
        tap("Svoboda Petr")
        assertTrue(host.screen(main) is FlightFragment)
        assertTrue(shown().toString(), "Neidentifikovaný hráč" !in shown())
        next()
        toPayment()
        tap(main.getString(R.string.RESERVE))
        // toString() of a JsonElement keeps the JSON quoting, hence the substring check.
        val names = host.backend.list("Reservations").objects().map { it["GolferName"].toString() }
        assertTrue(names.toString(), names.any { "Svoboda" in it })
    }

    @Test
    fun aFavouriteGolferIsOfferedForTheFlight() {
        // Marks golfer 7003 as a favourite of user 501 directly on the backend; signIn then runs
        // again before the flow begins.
        URL("${System.getProperty("teetime.backend")}/TTMobile20.svc/SetPersonalFavoriteGolfer?idUser=501&idGolfer=7003").readText()
        host.signIn()
        newReservation()
        tap("Golf Club Praha")
        tap("2")
        next()
        tap("07:10")
        assertTrue(host.screen(main) is FlightPreselectionFragment)
        tap("Malá")
        next()
        assertTrue(host.screen(main) is FlightFragment)
        assertTrue(shown().toString(), shown().any { "Malá" in it })
    }

    @Test
    fun aDiscountAndAnAddOnGoWithThePlayer() {
        toTeeTimes()
        tap("07:10")
        tap("Senior 65+")
        tap("Golfový vozík")
        // The price must show with both the discount and the add-on applied, in the screen's own
        // number format.
        assertTrue(shown().toString(), "1,250 CZK" in shown())
        next()
        toPayment()
        tap(main.getString(R.string.RESERVE))
        val stored = host.backend.list("Reservations").objects().single()
        assertEquals("Senior 65+", stored["Discount"].asString)
        assertEquals("Golfový vozík", stored["Services"].asJsonArray.objects().single()["ServiceType"].asString)
    }

    /** The day a new reservation starts with: today, or tomorrow late in the day. */
    private fun day(): LocalDate = if (LocalDateTime.now().hour > 18) LocalDate.now().plusDays(1) else LocalDate.now()

    /** A reservation of the signed-in golfer on the 18-hole resource of Golf Club Praha, stored by the stand-in. */
    private fun book(time: LocalDateTime, players: Int) {
        // Every player place is sent as -1; for players = 2 the query begins
        // idGolfer1=-1&idGolfer2=-1, followed by the resource, start, golfer and product
        // parameters.
        val params = (1..players).associate { "idGolfer$it" to "-1" } + mapOf(
            "idResource" to "1011", "startTime" to "${time.toEpochSecond(ZoneOffset.UTC)}", "idLoggedGolfer" to "7001", "productType" to "G18")
        // Values are joined without encoding; any ResultCode other than OK fails the test before
        // the flow starts.
        assertEquals("OK", URL("${System.getProperty("teetime.backend")}/TTMobile20.svc/MakeReservation?" +
            params.entries.joinToString("&") { "${it.key}=${it.value}" }).readText().let { JsonParser.parseString(it).asJsonObject["ResultCode"].asString })
    }

    private fun toTeeTimes(course: String = "Golf Club Praha") {
        newReservation()
        tap(course)
        next()
    }

    private fun next() {
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
    }

    /** The summary of an 08:00 tee time for the golfer alone. */
    private fun toSummary(course: String) {
        toTeeTimes(course)
        tap("08:00")
        next()
        toPayment()
    }

    private fun toPayment() {
        // Fails unless the summary is the current screen.
        assertTrue(host.screen(main) is ReservationSummaryFragment)
        // Down to the payment button, as the user scrolls.
        host.screen(main).requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { scrollToPosition(adapter!!.itemCount - 1) }
        host.settle()
    }
}
