/*
 * Starts the signed-in app on its default home tab and checks the dashboard rows, the info tile,
 * and the action bar's logo and balances. The controller is kept so a test can pause and resume
 * the same activity. Rows are found by exact text among the list's bound children only, without
 * scrolling.
 */
package cz.seltevex.teetime.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.AboutFragment
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.TrailsViewFragment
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
import org.robolectric.android.controller.ActivityController

/** The home tab of a signed-in golfer against the backend stand-in: dashboard, its tiles and the action bar. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {
    private val host = Host()
    private lateinit var controller: ActivityController<MainActivitySigned>
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        // No tab is selected in start(), so every test begins on the home screen.
        Storage.firstUse = false
        host.signIn()
        controller = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = controller.get()
        host.settle()
    }

    @After
    fun stop() = host.stop()

    private fun homeRows(): RecyclerView = host.screen(main).requireView().findViewById(R.id.recycler_view)

    private fun clickRow(text: String) {
        val rows = homeRows()
        // An element of host.texts must equal the text exactly; first() throws
        // NoSuchElementException when no bound row has it.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in host.texts(it) }
        row.performClick()
        host.settle()
    }

    @Test
    fun dashboardShowsTodaysLiveTournamentAndOpensIt() {
        // The live tournament arrives after the first rows; the home screen shows it when it is
        // built again, as on the user's return to it.
        controller.pause().resume()
        host.settle()
        assertTrue(host.texts(homeRows()).contains("Jarní turnaj"))
        clickRow("Jarní turnaj")
        // The fragment class is compared by its simple name rather than by type.
        assertEquals("TournamentTabFragment", host.screen(main).javaClass.simpleName)
    }

    @Test
    fun infoForPlayersOpens() {
        clickRow(main.getString(R.string.INFO_FOR_PLAYERS))
        assertTrue(host.screen(main) is InformativeFragment)
    }

    @Test
    fun logoOpensAboutWithTheHotlineFromSettings() {
        main.supportActionBar!!.customView.findViewById<View>(R.id.logo).performClick()
        host.settle()
        val about = host.screen(main)
        assertTrue(about is AboutFragment)
        // The hotline number must appear inside one of the About screen's texts.
        assertTrue(host.texts(about.requireView()).any { "+420 222 000 111" in it })
    }

    @Test
    fun actionBarShowsBalancesAndOpensLoyaltyPageAndTrails() {
        val bar = main.supportActionBar!!.customView
        // Both balances are read straight from the labels in the custom action bar.
        assertEquals("120", bar.findViewById<android.widget.TextView>(R.id.tCoinBalanceLabel).text.toString())
        assertEquals("340", bar.findViewById<android.widget.TextView>(R.id.trailsBalanceLabel).text.toString())

        bar.findViewById<View>(R.id.tCoinBalanceWrap).performClick()
        host.settle()
        val page = host.screen(main)
        assertTrue(page is EasyWebViewFragment)
        // The page's URL argument must carry the idUser parameter with exactly the value checked
        // here.
        assertTrue(page.requireArguments().getString(EasyWebViewFragment.URL)!!.contains("idUser=NTAx"))

        bar.findViewById<View>(R.id.trailsBalanceWrap).performClick()
        host.settle()
        assertTrue(host.screen(main) is TrailsViewFragment)
    }
}
