package cz.seltevex.teetime.ui.tournaments

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.services.location.BGLocationService
import com.google.android.gms.location.LocationResult
import cz.seltevex.teetime.ui.LiveScoreEntryFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveFlightFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import teetime.backend.objects

/** Live scoring of today's tournament by a signed-in golfer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class LiveScoringTest {
    private val host = Host()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivitySigned>
    private lateinit var main: MainActivitySigned
    private val app = RuntimeEnvironment.getApplication()
    private val location = Robolectric.buildService(BGLocationService::class.java).create().get()

    @Before
    fun start() {
        Storage.firstUse = false
        // The signed-in golfer (7001) plays "Jarní turnaj" in one flight with 7002.
        host.backend.list("TournamentRegistrations").add(JsonObject().apply {
            addProperty("IdTournament", 3001); addProperty("IdTournamentCategory", 31); addProperty("IdGolfer", 7001)
        })
        host.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BGLocationService::class.java), location.onBind(Intent(app, BGLocationService::class.java)))
        controller = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = controller.get()
        host.settle()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        host.stop()
    }

    /** Taps the view showing [text] (or its nearest clickable parent) under [root]. */
    private fun tap(text: String, root: View = host.screen(main).requireView()) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: throw AssertionError("No \"$text\" in ${host.texts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.isPressed = true
        view.performClick()
        host.settle()
    }

    /** From the tournament list to the detail's scorecard button: the live scoring of round 1. */
    private fun openLiveScoring(): LiveScoringFragment {
        tap(main.getString(R.string.TOURNAMENTS))
        tap("Jarní turnaj")
        val tabs = host.screen(main) as TournamentTabFragment
        val detail = tabs.childFragmentManager.fragments.first { it.isResumed }
        tap("${main.getString(R.string.SCORECARD)} (1. ${main.getString(R.string.ROUND)})", detail.requireView())
        return host.screen(main) as LiveScoringFragment
    }

    private fun flightPage(scoring: LiveScoringFragment) =
        scoring.childFragmentManager.fragments.filterIsInstance<LiveFlightFragment>().first { it.isResumed && it.isMenuVisible }

    private fun rows(page: LiveFlightFragment) = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun aHoleScoreEnteredInTheFlightShowsOnItsCard() {
        val scoring = openLiveScoring()
        val page = flightPage(scoring)
        assertTrue(host.texts(page.requireView()).toString(), host.texts(page.requireView()).containsAll(listOf("Petr", "Jan")))

        // Hole 1 (the row after the players): the entry dialog, 4 strokes for the second golfer.
        rows(page).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.settle()
        val entry = scoring.childFragmentManager.fragments.filterIsInstance<LiveScoreEntryFragment>().single()
        val wheel = (entry.requireView().findViewById<ViewGroup>(R.id.wheel_picker)).getChildAt(1) as NumberPicker
        wheel.value = 5
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 1, 5)
        entry.requireView().findViewById<View>(R.id.submitButton).performClick()
        host.settle(60)

        val hole = host.backend.list("TournamentScores").objects().single { it["IdTournamentRound"].asInt == 4001 && it["IdGolfer"].asInt == 7001 }
        assertEquals(4, hole.getAsJsonArray("Strokes")[0].asInt)
        val cell = rows(page).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("4", cell.findViewById<TextView>(R.id.result2Label).text.toString())
    }

    @Test
    fun refreshmentsOrderedFromTheDetailShowInMyOrders() {
        tap(main.getString(R.string.TOURNAMENTS))
        tap("Jarní turnaj")
        val tabs = host.screen(main) as TournamentTabFragment
        tap(main.getString(R.string.REFRESHMENTS), tabs.childFragmentManager.fragments.first { it.isResumed }.requireView())
        // The golfer stands on the course (Golf Club Praha), as the fused provider would report.
        location.locationCallback.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 50.076; longitude = 14.438 })))

        tap("Káva")
        tap(main.getString(R.string.ORDER_ITEMS))
        val order = host.backend.list("RefreshmentOrders").objects().single()
        assertEquals(listOf("Káva" to 1), order.getAsJsonArray("Items").objects().map { it["Name"].asString to it["Amount"].asInt })

        tap("Objednávky")
        assertTrue(host.texts(host.screen(main).requireView()).toString(), "Přijatá" in host.texts(host.screen(main).requireView()))
    }
}
