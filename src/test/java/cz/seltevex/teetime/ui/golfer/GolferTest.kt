/*
 * Drives the signed-in app through the user tab's golfer screens and checks what they show and
 * what host.backend holds afterwards. Each test begins in start(), which signs in, builds the
 * activity and selects the user tab. host.settle() follows every action before anything is read.
 * The helpers rows(), clickRow(), texts() and search() all work on whatever fragment
 * host.screen(main) returns at that moment, so each one must run only once its screen is shown.
 * Dialogs are answered through answer(), which acts on the latest dialog Robolectric has recorded.
 */
package cz.seltevex.teetime.ui.golfer

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.golfer.fragment.HcpHistoryFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayedGamesFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayingHcpFragment
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import cz.seltevex.teetime.ui.owngame.OwnGameScoreFragment
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import teetime.backend.objects

/** The golfer screens of a signed-in golfer, from the user tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class GolferTest {
    private val host = Host()
    /**
     * Reassigned each time start() runs, including the second call inside
     * findGolferOpensTheirPageAndMakesThemAFavourite.
     */
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        // These Storage values and signIn() come before buildActivity, so anything read during the
        // activity's setup already sees them.
        Storage.firstUse = false
        Storage.homeCountryId = 24410826
        host.signIn()
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The settle after the tab switch lets the user tab's screen appear before a test looks
        // for its rows.
        nav.selectedItemId = R.id.user_navigation
        host.settle()
    }

    @After
    fun stop() = host.stop()

    /**
     * The screens use either of two ids for their list; if the view has neither, the null meets
     * the non-null return type and the call fails.
     */
    private fun rows(): RecyclerView = host.screen(main).requireView().let { it.findViewById(R.id.recycler_view) ?: it.findViewById(R.id.recyclerView) }

    private fun clickRow(vararg text: String) {
        val rows = rows()
        for (i in 0 until 40) {
            rows.scrollToPosition(i)
            // Measure and layout are run by hand so the RecyclerView binds the children for the
            // new position before they are read; only the first 40 positions are tried.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2400)
            // A row matches when any of its texts contains any given string, ignoring case;
            // clickRow(CHOOSE_COUNTRY, "Česká republika") therefore clicks the country row
            // whichever of the two it shows.
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { v -> host.texts(v).any { t -> text.any { t.contains(it, ignoreCase = true) } } }
            if (row != null) { row.performClick(); host.settle(); return }
        }
        // The failure names the strings, the current screen's class and every text on it, to show
        // where the flow stopped.
        throw AssertionError("no row ${text.toList()} in ${host.screen(main).javaClass.simpleName}: ${host.texts(host.screen(main).requireView())}")
    }

    private fun texts(): List<String> {
        val rows = rows()
        // Texts are gathered after each scroll and deduplicated, so the result covers rows that
        // never fit on screen at once; the list is left scrolled.
        return (0 until 40).flatMap { i -> rows.scrollToPosition(i); rows.measure(0, 0); rows.layout(0, 0, 1080, 2400); host.texts(rows) }.distinct()
    }

    private fun search(term: String) {
        val field = host.screen(main).requireView().findViewById<EditText>(R.id.searchField)
        field.setText(term)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle()
    }

    @Test
    fun findGolferOpensTheirPageAndMakesThemAFavourite() {
        clickRow(main.getString(R.string.ADD_FAVORITE_GOLFER))
        assertTrue(host.screen(main) is FindGolferFragment)
        search("svob")
        clickRow("Svoboda")
        assertTrue(host.screen(main) is PersonalFragment)
        assertTrue(texts().any { "Svoboda" in it })
        clickRow(main.getString(R.string.ADD_FRIEND))
        // The first user record's profile must list exactly one playmate, 7002, after the add.
        val friends = host.backend.list("Users")[0].asJsonObject["Profile"].asJsonObject["PlayMates"].asJsonArray.objects()
        assertEquals(listOf(7002), friends.map { it["IdGolfer"].asInt })
        host.settle()
        val texts = texts()
        assertTrue(texts.toString(), texts.any { it.equals(main.getString(R.string.REMOVE_FRIEND), true) })
        // After a restart the golfer is still a favourite, as the stand-in's profile lists them.
        start()
        clickRow(main.getString(R.string.ADD_FAVORITE_GOLFER))
        search("svob")
        clickRow("Svoboda")
        assertTrue(texts().any { it.equals(main.getString(R.string.REMOVE_FRIEND), true) })
    }

    @Test
    fun searchWithoutMatchShowsNoGolfer() {
        clickRow(main.getString(R.string.ADD_FAVORITE_GOLFER))
        search("zzz")
        // The adapter must exist, or the !! fails, and it must hold no items.
        assertEquals(0, rows().adapter!!.itemCount)
    }

    @Test
    fun personalPageShowsOwnStats() {
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.PERSONAL_PAGE))
        assertTrue(host.screen(main) is PersonalFragment)
        val texts = texts()
        // "2" must appear as a whole text, not as part of a longer one.
        assertTrue(texts.toString(), texts.contains("2"))
    }

    @Test
    fun hcpHistoryListsTheRounds() {
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.HCP_HISTORY))
        assertTrue(host.screen(main) is HcpHistoryFragment)
        val texts = texts()
        // "18,9" is written with a decimal comma, so this check depends on the number format the
        // screen uses.
        assertTrue(texts.toString(), texts.containsAll(listOf("92", "95", "18,9")))
    }

    @Test
    fun playedGamesListsTheYearsGames() {
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.PLAYED_GAMES))
        assertTrue(host.screen(main) is PlayedGamesFragment)
        val texts = texts()
        assertTrue(texts.toString(), texts.any { "Dubnový pohár" in it } && texts.any { "Jarní cena" in it })
    }

    @Test
    fun playingHcpSpreadsTheStrokesOverTheChosenCoursesHoles() {
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.PLAYING_HCP))
        assertTrue(host.screen(main) is PlayingHcpFragment)
        // The country row: unset, or preset from an earlier choice.
        clickRow(main.getString(R.string.CHOOSE_COUNTRY), "Česká republika")
        clickRow("Česká republika")
        clickRow(main.getString(R.string.CHOOSE_COURSE))
        clickRow("Golf Club Praha")
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("+4 ran navíc (16)", "980m", "YELLOW")))
    }

    @Test
    fun playingHcpOpensForARoundWithoutTees() {
        // Gson's add replaces the Tees member of the first round with an empty array before the
        // flow reaches the screen.
        host.backend.list("StipRounds")[0].asJsonObject.add("Tees", JsonArray())
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.PLAYING_HCP))
        clickRow(main.getString(R.string.CHOOSE_COUNTRY), "Česká republika")
        clickRow("Česká republika")
        clickRow(main.getString(R.string.CHOOSE_COURSE))
        clickRow("Golf Club Praha")
        // Each texts() call scrolls the list again; the course must still show while "YELLOW" is
        // absent.
        assertTrue(texts().toString(), "Golf Club Praha" in texts() && "YELLOW" !in texts())
    }

    /**
     * Tries the AndroidX dialog first and falls back to the platform one only when the cast or
     * getButton gives null. A false from performClick does not trigger the fallback, and a dialog
     * of neither kind ends in a ClassCastException.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(button)?.performClick()
            ?: (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(button).performClick()
        host.settle()
    }

    @Test
    fun ownGameShowsItsScorecardIsReopenedForScoringAndDeleted() {
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.PLAYED_GAMES))
        clickRow("Trénink s Petrem")
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(host.screen(main) is ResultDetailFragment)
        assertTrue(texts().toString(), texts().containsAll(listOf("Golf Club Praha", "12", "15")))
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        clickRow("Trénink s Petrem")
        // The negative answer reopens the game for scoring instead of showing its scorecard.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(host.screen(main) is OwnGameScoreFragment)
        assertEquals(listOf(5, 6, 4), Storage.ownGame!!.holes.map { it.score })
        (host.screen(main) as OwnGameScoreFragment).onOptionsItemSelected(RoboMenuItem(R.id.menu_finish))
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(host.screen(main) is PlayedGamesFragment)
        clickRow("Trénink s Petrem")
        // The neutral answer, then a negative one on the latest dialog, lead to the deletion
        // checked below.
        answer(DialogInterface.BUTTON_NEUTRAL)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, host.backend.list("OwnGames").size())
        assertTrue(host.screen(main) !is PlayedGamesFragment)
    }
}
