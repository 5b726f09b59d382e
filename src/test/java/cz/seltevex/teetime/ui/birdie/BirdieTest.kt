/*
 * Opens the birdie card from the home fragment of a signed-in MainActivitySigned by calling its
 * onClick with a birdie-card row. It then sets the card's view model course directly. The card
 * builds a TabLayout as the first child of its view, with a course tab followed by one tab per
 * hole. The test reads those tab titles back, along with the course title shown on the page.
 */
package cz.seltevex.teetime.ui.birdie

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.ui.home.HomeFragment
import cz.seltevex.teetime.ui.home.HomeRow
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

/** The birdie card, a single-course flavour's home row, opened as the home screen's click handler opens it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class BirdieTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
        // setup() creates, starts and resumes the activity, so the home fragment exists before
        // onClick is called.
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun birdieCardPagesTheCourseAndItsHoles() {
        (host.screen(main) as HomeFragment).onClick(HomeRow.birdieCard("Birdie card"))
        host.settle()
        val card = host.screen(main) as FragmentBirdieCard
        // The card's address is the single-course flavour's (empty here): its answer is handed over as the call would.
        ViewModelProvider(card)[BirdieCardViewModel::class.java].course.value = BirdieCardResponse(
            "Golf Club Praha, 18 jamek", null, listOf(BirdieCardResponse.Hole("Par 4, 320 m"), BirdieCardResponse.Hole("Par 3, 150 m")))
        // Settling lets the card observe the new course value and build its tabs and pages.
        host.settle()
        // The tab strip is the first child of the card's root view.
        val tabs = (card.requireView() as ViewGroup).getChildAt(0) as TabLayout
        // One fixed course tab comes first, then N. jamka for each hole, numbered from 1; two
        // holes give three tabs.
        assertEquals(listOf("Hřiště", "1. jamka", "2. jamka"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("Golf Club Praha, 18 jamek" in host.texts(card.requireView()))
    }
}
