/*
 * Robolectric tests open the signed-in activity's tournament screens (list, filter, detail tabs,
 * results, attachments and the community tournament tabs) and assert on on-screen texts, backend
 * lists and started intents. start resets the static TournamentFilterProvider state before
 * building the activity: a date range 30 days ahead, no search term, no favourites. That state
 * outlives a test, so without the reset one test's filter or favourite would reorder or hide
 * tournaments in the next. Navigation helpers tap texts and select tabs, then settle the host
 * before returning, so every assertion reads an updated screen.
 */
package cz.seltevex.teetime.ui.tournaments

import android.content.Intent
import android.location.Location
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.gms.location.LocationResult
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TournamentCoursesProvider
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.tournaments.fragments.AttachmentFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveLeaderboardFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentsFragment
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
import teetime.backend.int
import teetime.backend.objects

/** The tournament screens of a signed-in golfer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class TournamentsTest {
    /**
     * Fresh per test instance, so lists seeded with add stay within one test.
     */
    private val host = Host()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivitySigned>
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        Storage.firstUse = false
        // Tournaments up to 30 days ahead are in range.
        TournamentFilterProvider.dateTo = org.threeten.bp.LocalDate.now().plusDays(30)
        TournamentFilterProvider.term = null
        // The ids are copied with toList first, so removeFavorite does not change the collection
        // being iterated.
        TournamentFilterProvider.favoriteIds.toList().forEach { TournamentFilterProvider.removeFavorite(it) }
        host.signIn()
        controller = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = controller.get()
        host.settle()
    }

    /** The activity ends, so its screens leave the event bus before the next test. */
    @After
    fun stop() {
        // Ends the activity before host.stop, as the existing comment requires for the event bus.
        controller.pause().stop().destroy()
        host.stop()
    }

    /**
     * Re-read on each call, because the current screen changes after taps.
     */
    private fun screenTexts() = host.texts(host.screen(main).requireView())

    /** Taps the view showing [text] (or its nearest clickable parent) under [root]. */
    private fun tap(text: String, root: View = host.screen(main).requireView()) {
        // Same depth-first search as in the live scoring tests. Hidden subtrees are pruned and the
        // first exact text wins.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: throw AssertionError("No \"$text\" in ${host.texts(root)}")
        // Climbs from a non-clickable label to its clickable row.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.isPressed = true
        view.performClick()
        host.settle()
    }

    private fun openList(): TournamentsFragment {
        tap(main.getString(R.string.TOURNAMENTS))
        // The cast throws ClassCastException if the tap led anywhere else.
        return host.screen(main) as TournamentsFragment
    }

    private fun openTournament(name: String): TournamentTabFragment {
        openList()
        tap(name)
        return host.screen(main) as TournamentTabFragment
    }

    /** The page a tournament's tab shows after tapping the tab titled [title]. */
    private fun tab(tabs: TournamentTabFragment, title: String): Fragment {
        // The tab is matched by its displayed title, and first throws if no tab has that text.
        val layout = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until layout.tabCount).map { layout.getTabAt(it)!! }.first { it.text == title }.select()
        host.settle()
        // The page is the resumed child fragment after selection, which is why the host settles
        // first.
        return tabs.childFragmentManager.fragments.first { it.isResumed }
    }

    @Test
    fun listShowsTournamentsInRangeMyRegistrationsAndFilterByName() {
        openList()
        assertTrue(screenTexts().containsAll(listOf("Jarní turnaj", "Letní open")))
        assertFalse("Podzimní pohár" in screenTexts())

        tap("Moje registrace")
        assertTrue("Podzimní pohár" in screenTexts())
        assertFalse("Jarní turnaj" in screenTexts())

        // Returns to the full list before filtering, so the name filter is tested on all
        // tournaments.
        tap("Všechny turnaje")
        shadowOf(main).clickMenuItem(R.id.filter)
        host.settle()
        // The first EditText in the filter screen takes the term. Matching is case-insensitive and
        // by substring: "let" finds a name that starts with a capital.
        findEdit(host.screen(main).requireView())!!.setText("let")
        tap(main.getString(R.string.EXECUTE_FILTER))
        assertTrue("Letní open" in screenTexts())
        assertFalse("Jarní turnaj" in screenTexts())
    }

    /**
     * Unlike tap's find, this search does not skip invisible views.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun detailRegistersTheGolferWhoThenShowsInRegistrationsAndStartlist() {
        val tabs = openTournament("Jarní turnaj")
        val detail = tab(tabs, main.getString(R.string.DETAIL))
        assertTrue("Golf Club Praha" in host.texts(detail.requireView()))
        // Registering turns the button into the unregister one.
        tap(main.getString(R.string.TOURNAMENT_REGISTER), detail.requireView())
        assertTrue(main.getString(R.string.TOURNAMENT_UNREGISTER) in host.texts(detail.requireView()))

        val registrations = host.texts(tab(tabs, main.getString(R.string.REGISTERED_PEOPLE)).requireView())
        // Each row check is by substring, since registration rows hold more than a surname.
        assertTrue(registrations.any { "Novák" in it } && registrations.any { "Svoboda" in it })
        val startlist = host.texts(tab(tabs, main.getString(R.string.STARTLIST)).requireView())
        assertTrue(startlist.any { "Novák" in it })

        // The detail tab is selected again so the button is looked up on the page now on screen.
        tap(main.getString(R.string.TOURNAMENT_UNREGISTER), tab(tabs, main.getString(R.string.DETAIL)).requireView())
        // Only 7002 stays registered for 3001, so the signed-in golfer 7001 was removed.
        assertEquals(listOf(7002), host.backend.list("TournamentRegistrations").map { it.asJsonObject }
            .filter { it["IdTournament"].asInt == 3001 }.map { it["IdGolfer"].asInt })
    }

    @Test
    fun favouriteFromDetailGoesToTheTopOfTheList() {
        val tabs = openTournament("Letní open")
        // The favourite is set from the detail's menu, then back returns to the list.
        shadowOf(main).clickMenuItem(R.id.add_favorite)
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        shadowOf(main).clickMenuItem(R.id.filter)
        host.settle()
        // Running the filter again reloads the list with the new favourite in place.
        tap(main.getString(R.string.EXECUTE_FILTER))
        val names = screenTexts().filter { it == "Jarní turnaj" || it == "Letní open" }
        // The favourite comes first, ahead of a tournament listed before it otherwise.
        assertEquals(listOf("Letní open", "Jarní turnaj"), names)
    }

    @Test
    fun resultsOfAPastTournamentOpenTheScorecard() {
        openList()
        tap("Moje registrace")
        tap("Podzimní pohár")
        val tabs = host.screen(main) as TournamentTabFragment
        val results = host.texts(tab(tabs, main.getString(R.string.RESULTS)).requireView())
        // If the second golfer's row is missing, the range is 0 until -1, which is empty, so the
        // check fails. It also fails if the first golfer's row is absent or comes later.
        assertTrue(results.toString(), results.indexOfFirst { "Svoboda" in it } in 0 until results.indexOfFirst { "Novák" in it })
        // The row's full text is tapped under the tab host's view.
        tap(results.first { "Novák" in it }, tabs.requireView())
        // The scorecard: the course, then the strokes summed to 90 on a par of 72.
        assertTrue(screenTexts().containsAll(listOf("Golf Resort Karlštejn", "72", "90")))
    }

    /** The observers of the tournament courses' download state, which a closed filter must not keep. */
    private fun downloadObservers(): Int = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        .get(TournamentCoursesProvider.isDownloading()).let { it.javaClass.getMethod("size").invoke(it) as Int }

    @Test
    fun aSearchMatchingNothingSaysSo() {
        openList()
        val observers = downloadObservers()
        shadowOf(main).clickMenuItem(R.id.filter)
        host.settle()
        findEdit(host.screen(main).requireView())!!.setText("xyz")
        tap(main.getString(R.string.EXECUTE_FILTER))
        assertTrue(main.getString(R.string.NO_TOURNAMENTS_FOR_FILTER) in screenTexts())
        // Opening and closing the filter must leave the observer count as it was. A leftover
        // observer makes the count one higher.
        assertEquals(observers, downloadObservers())
    }

    @Test
    fun registeringOnTheDayOpensTheCalendarAndSendsTheGolfersPosition() {
        val service = Robolectric.buildService(BGLocationService::class.java).create().get()
        LocationHelper.setupInstance(service)
        service.locationCallback.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 50.07; longitude = 14.43 })))
        val tabs = openTournament("Jarní turnaj")
        tap(main.getString(R.string.TOURNAMENT_REGISTER), tab(tabs, main.getString(R.string.DETAIL)).requireView())
        // The next activity started after registering is the calendar editor.
        val calendar = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, calendar.action)
        assertEquals("Jarní turnaj", calendar.getStringExtra(CalendarContract.Events.TITLE))
        // The detail's timer sends the position 10 s after the registered detail arrives.
        Thread.sleep(10_500)
        host.settle()
        val sent = host.backend.list("GolferPositions").objects().single()
        // The position names the golfer and course 101 of the tournament.
        assertEquals(listOf(7001, 101), listOf(sent.int("IdGolfer"), sent.int("IdCourse")))
        // The latitude is sent as the text "50.07".
        assertEquals("50.07", sent["GpsLatitude"].asString)
    }

    @Test
    fun attachmentsOpenInTheViewer() {
        val page = tab(openTournament("Jarní turnaj"), main.getString(R.string.ATTACHMENTS))
        assertTrue(host.texts(page.requireView()).containsAll(listOf("Propozice", "Mapa parkoviště")))
        tap("Propozice", page.requireView())
        val viewer = host.screen(main) as AttachmentFragment
        // The viewer loads the attachment's address URL-encoded as the url parameter of a document
        // viewer page.
        assertEquals("https://docs.google.com/viewer?url=https%3A%2F%2Fwww.gcpraha.example%2Fturnaje%2Fpropozice.pdf",
            shadowOf(viewer.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /**
     * Parses the JSON text and appends it to the named list.
     */
    private fun add(list: String, json: String) = host.backend.list(list).add(JsonParser.parseString(json))

    /** A community's tournament, opened by its admin from TeeGames. */
    private fun openCommunityTournament(): TournamentTabFragment {
        // The community section is opened by its label, and its tournament opens the same tab host
        // type.
        tap("TeeGames")
        tap("Středeční jamka")
        return host.screen(main) as TournamentTabFragment
    }

    @Test
    fun adminSeesTheTeamsOfATeamTournament() {
        // The admin has set up a team category with two teams.
        add("CommunityTeamCategories", """{"IdTournamentCategory":1,"IdTournament":4001,"Name":"Dvojice","PlayingSystem":"SUMSTBL"}""")
        // Team 1 is created first, team 2 second.
        listOf("Orli", "Albatrosi").forEachIndexed { i, name ->
            add("CommunityTeams", """{"IdTournament":4001,"IdTeamCategory":1,"IdTeam":${i + 1},"Name":"$name"}""")
        }
        val teams = host.texts(tab(openCommunityTournament(), main.getString(R.string.TEAMS)).requireView())
        // The team added second is listed first, and indexOf gives -1 for a missing one, which
        // fails the range check.
        assertTrue(teams.toString(), teams.indexOf("Albatrosi") in 0 until teams.indexOf("Orli"))
    }

    @Test
    fun withoutTeamCategoriesTheAdminHasNoTeamsTab() {
        // Without team categories the admin gets exactly these four tabs, in this order, with no
        // TEAMS tab.
        val layout = openCommunityTournament().requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(R.string.DETAIL, R.string.TOURNAMENT_PLAYERS, R.string.STARTLIST, R.string.RESULTS).map(main::getString),
            (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun leaderboardFromResultsRanksThePointsOfThePlayedHoles() {
        // Two registered golfers' scores so far: Svoboda (HCP 12) pars 4 holes, Novák (HCP 18) bogeys 2 of 3.
        listOf(7002 to "[4,4,3,5]", 7001 to "[5,5,3]").forEach { (golfer, strokes) ->
            add("TournamentRegistrations", """{"IdTournament":4001,"IdTournamentCategory":1,"IdGolfer":$golfer}""")
            // Round 1 is the round these community scores belong to. The array lengths are the
            // holes played: 4 and 3.
            add("TournamentScores", """{"IdTournamentRound":1,"IdGolfer":$golfer,"Strokes":$strokes}""")
        }
        val tabs = openCommunityTournament()
        // The leaderboard opens from a button on the results tab.
        tap(main.getString(R.string.LEADERBOARD), tab(tabs, main.getString(R.string.RESULTS)).requireView())
        assertTrue(host.screen(main) is LiveLeaderboardFragment)
        val rows = screenTexts()
        val first = rows.indexOf("Svoboda Petr")
        // Eight texts from the rank before the first name: rank, name, holes played (4 and 3,
        // matching the stroke array lengths), then points (12 and 7).
        assertEquals(listOf("1.", "Svoboda Petr", "4", "12", "2.", "Novák Jan", "3", "7"), rows.subList(first - 1, first + 7))
    }
}
