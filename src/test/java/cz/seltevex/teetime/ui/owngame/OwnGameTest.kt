/*
 * Checks the own-game flow in two parts: a game already in Storage.ownGame is scored and
 * submitted, and a new game is set up from a course through the new-game form. start() only signs
 * in. Each test builds the activity itself, because Storage.ownGame must be set or cleared before
 * the activity starts. Submitted games are read back from host.backend.list("OwnGames").
 */
package cz.seltevex.teetime.ui.owngame

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.threeten.bp.LocalDate

/** An own game of a signed-in golfer against the backend stand-in: scored hole by hole and submitted. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class OwnGameTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
    }

    @After
    fun stop() = host.stop()

    /**
     * The list of whatever screen is current, looked up afresh on each call because the screen
     * changes between steps.
     */
    private fun rows() = host.screen(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun playingGameIsScoredAndSubmitted() {
        // The game as the new-game screen stores it: the golfer's round with its holes, no score yet.
        Storage.ownGame = OwnGame().apply {
            name = "Sobotní kolo"; courseId = 101; courseName = "Golf Club Praha"; golferId = 7001
            date = LocalDate.now(); stipRoundId = 5; teeCode = "YELLOW"
            // Two holes, ids 901 and 902 with indexes 1 and 2, each with par 4 and myPar 5.
            holes = (1..2).map { OwnGameHole().apply { holeId = 900 + it; holeIndex = it; par = 4; myPar = 5 } }
        }
        // Built only after Storage.ownGame is set; the home list must then have the
        // PLAYING_OWN_GAME row clicked below.
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        (0 until rows().childCount).map { rows().getChildAt(it) }
            .first { main.getString(R.string.PLAYING_OWN_GAME) in host.texts(it) }.performClick()
        host.settle()
        val score = host.screen(main) as OwnGameScoreFragment

        // Takes the first bound row that has a plus button.
        val hole = (0 until rows().childCount).map { rows().getChildAt(it) }.first { it.findViewById<View>(R.id.plusButton) != null }
        // Five presses on that hole must come back as Score 5 on the first stored hole.
        repeat(5) { hole.findViewById<View>(R.id.plusButton).performClick() }
        score.onOptionsItemSelected(RoboMenuItem(R.id.menu_finish))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()

        // last() reads the newest entry of the stored games.
        val game = host.backend.list("OwnGames").last().asJsonObject
        assertEquals("Sobotní kolo", game["Name"].asString)
        assertEquals(5, game.getAsJsonArray("Holes")[0].asJsonObject["Score"].asInt)
        // After submitting, Storage.ownGame is cleared and the result detail is on screen.
        assertNull(Storage.ownGame)
        assertTrue(host.screen(main) is cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment)
    }

    private fun clickRow(vararg text: String) {
        val rows = rows()
        // Up to 30 positions are tried, each after a manual measure and layout so its children are
        // bound; past that, the AssertionError lists the current screen's texts.
        for (i in 0 until 30) {
            rows.scrollToPosition(i)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2400)
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { v -> host.texts(v).any { t -> text.any { t.contains(it, ignoreCase = true) } } }
            if (row != null) { row.performClick(); host.settle(); return }
        }
        throw AssertionError("no row ${text.toList()} in ${host.screen(main).javaClass.simpleName}: ${host.texts(host.screen(main).requireView())}")
    }

    /** My golf → own game: the new-game form, named [name] (typed first, as the form reads) and set on a course; its Next button. */
    private fun newGameOn(course: String, name: String): View {
        // Cleared before the activity is built, so no game in progress is carried into it.
        Storage.ownGame = null
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.user_navigation
        host.settle()
        clickRow(main.getString(R.string.MY_GOLF))
        clickRow(main.getString(R.string.OWN_GAME))
        assertTrue(host.screen(main) is NewOwnGameFragment)
        // The first EditText among the list's touchables is taken as the name field.
        rows().touchables.filterIsInstance<EditText>().first().setText(name)
        // The country row: unset, or preset from an earlier choice.
        clickRow(main.getString(R.string.CHOOSE_COUNTRY), "Česká republika")
        clickRow("Česká republika")
        clickRow(main.getString(R.string.CHOOSE_COURSE))
        clickRow(course)
        // The button is read after the course is chosen, so its enabled state reflects the name
        // and the course together.
        return host.screen(main).requireView().findViewById(R.id.nextButton)
    }

    @Test
    fun newGameIsSetUpFromTheCoursesRoundAndOpensScoring() {
        val next = newGameOn("Golf Club Praha", "Sobotní kolo")
        // host.texts(rows()) reads only the rows of the form that are currently bound.
        assertTrue(next.isEnabled && "YELLOW" in host.texts(rows()))
        next.performClick()
        host.settle()

        assertTrue(host.screen(main) is OwnGameScoreFragment)
        val game = Storage.ownGame!!
        // The stored game keeps the typed name, plus round 1 with tee YELLOW from the course's
        // data; its holes' myPar values must be 5, 7 and 4.
        assertEquals(listOf("Sobotní kolo", 1, "YELLOW"), listOf(game.name, game.stipRoundId, game.teeCode))
        assertEquals(listOf(5, 7, 4), game.holes.map { it.myPar })
    }

    @Test
    fun newGameWithoutANameCannotStart() {
        // An empty name keeps Next disabled even with a course chosen.
        assertFalse(newGameOn("Golf Club Praha", "").isEnabled)
    }
}
