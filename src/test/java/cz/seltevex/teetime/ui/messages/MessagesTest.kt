/*
 * Opens the messages inbox from the action bar and checks listing, deletion, a message's detail
 * and its action, and the partner offers. It also checks course news, reached through the home
 * screen. start() leaves every test on MessagesFragment; inbox(), stored() and clickRow() rely on
 * that, and home() goes back from it. After the screens act, flags such as Read and Cancelled are
 * read from host.backend.list("Messages").
 */
package cz.seltevex.teetime.ui.messages

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.home.HomeFragment
import cz.seltevex.teetime.ui.home.HomeRow
import cz.seltevex.teetime.ui.news.NewsFragment
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.TimeSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import teetime.backend.int
import teetime.backend.objects

/** The messages inbox, a message's detail, the partner offers and a course's news of a signed-in golfer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class MessagesTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
        // Set after signIn and before the activity is built, so a registration id is already
        // stored when the activity starts.
        Storage.Push.registrationId = 900
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        // The messages entry sits in the action bar's custom view, not in the bottom navigation.
        main.supportActionBar!!.customView.findViewById<View>(R.id.messagesWrap).performClick()
        host.settle()
    }

    @After
    fun stop() = host.stop()

    /**
     * The cast throws ClassCastException once another screen is on top, so it is only used while
     * the inbox is shown.
     */
    private fun inbox() = host.screen(main) as MessagesFragment

    /**
     * Finds the backend record by its Id; first() throws NoSuchElementException if none has it.
     */
    private fun stored(id: Int) = host.backend.list("Messages").objects().first { it.int("Id") == id }

    /**
     * Always looks in the inbox's list, among bound children only, for a row whose texts include
     * the given text exactly.
     */
    private fun clickRow(text: String) {
        val rows = inbox().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in host.texts(it) }.performClick()
        host.settle()
    }

    @Test
    fun inboxListsMessagesAndDeletesTheSelectedOne() {
        val texts = host.texts(inbox().requireView())
        assertTrue(texts.containsAll(listOf("Golf Brno nově v TeeTime", "Přidejte se do flightu")))

        val found = ArrayList<View>()
        // Edit mode comes first; the row tap that follows picks the message that the Delete button
        // then acts on.
        inbox().onOptionsItemSelected(RoboMenuItem(R.id.editButton))
        host.settle()
        clickRow("Golf Brno nově v TeeTime")
        // The edit bar's buttons have no ids; the Delete button is found by its text.
        inbox().requireView().findViewsWithText(found, main.getString(R.string.DELETE), View.FIND_VIEWS_WITH_TEXT)
        // single() also checks that exactly one view holds the Delete text.
        found.single().performClick()
        host.settle()
        // The backend record stays, with Cancelled set, while the row disappears from the inbox.
        assertTrue(stored(11)["Cancelled"].asBoolean)
        assertFalse("Golf Brno nově v TeeTime" in host.texts(inbox().requireView()))
    }

    @Test
    fun unreadMessageOpensItsTextAndIsMarkedRead() {
        clickRow("Golf Brno nově v TeeTime")
        val detail = host.screen(main) as MessageDetailFragment
        assertTrue(stored(11)["Read"].asBoolean)
        // The Robolectric shadow keeps the data last passed to loadDataWithBaseURL, which is the
        // HTML the detail put into its WebView.
        val page = shadowOf(detail.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue("Golf Brno" in page)
        // This message has no action, so its button stays gone; the friend's reservation message
        // below shows it.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.actionButton).visibility)
    }

    @Test
    fun friendsReservationMessageJoinsItsTimeList() {
        clickRow("Přidejte se do flightu")
        val detail = host.screen(main) as MessageDetailFragment
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.actionButton).visibility)
        detail.requireView().findViewById<View>(R.id.actionButton).performClick()
        host.settle()
        // Joining opens the time list of the friend's course, resource and day.
        val times = host.screen(main)
        assertTrue(times is TimeSelectionFragment)
        // "08:00" must be a whole text within the time list's view.
        assertTrue("08:00" in host.texts(times.requireView()))
    }

    @Test
    fun offersTabShowsPartnerOffersAndOpensOne() {
        inbox().requireView().findViewById<View>(R.id.offersButton).apply { isPressed = true }.performClick()
        host.settle()
        assertTrue(host.texts(inbox().requireView()).contains("Víkend se slevou 20 %"))
        clickRow("Víkend se slevou 20 %")
        assertTrue(host.screen(main) is OfferDetailFragment)
    }

    /** Back from the inbox to the home screen. */
    private fun home(): HomeFragment {
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        return host.screen(main) as HomeFragment
    }

    @Test
    fun courseNewsOpenFromHomeWithTheirDetail() {
        // The list's address belongs to the single-course flavour (empty here): the screen opens without rows.
        home().onClick(HomeRow.showNews(main.getString(R.string.SHOW_ALL_NEWS)))
        host.settle()
        assertTrue(host.screen(main) is NewsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        // A news item as a course's list gives it, with its detail address on the stand-in.
        val item = CourseNews(title = "Otevření jarní sezóny", detailUrl = System.getProperty("teetime.backend") + "/webservices/CourseNewsDetail/1")
        (host.screen(main) as HomeFragment).onClick(HomeRow.news(item))
        host.settle()
        val detail = host.screen(main) as NewsDetailFragment
        assertEquals("Otevření jarní sezóny", main.supportActionBar!!.title)
        val page = shadowOf(detail.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue("mailto:recepce@gcpraha.example" in page)
    }
}
