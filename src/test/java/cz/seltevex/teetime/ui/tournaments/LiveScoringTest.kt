/*
 * Robolectric tests drive the signed-in main activity through the live scoring of tournament 3001.
 * Each test seeds lists in host.backend, opens the screens by tapping visible texts, then checks
 * what the screens wrote back to those lists and what they show. start registers golfer 7001,
 * signs in, grants fine location and binds a locally built BGLocationService before the activity
 * is set up, so standAt can feed positions through the same service object. Every helper that acts
 * on a view calls host.settle before returning, and tests read results only after that. Seeding
 * such as strokes or the federation flag always happens before the scoring screen is opened.
 */
package cz.seltevex.teetime.ui.tournaments

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.ui.LiveScoreEntryFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveFlightFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import teetime.backend.TournamentRoutes
import teetime.backend.int
import teetime.backend.objects

/** Live scoring of today's tournament by a signed-in golfer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class LiveScoringTest {
    /**
     * A new Host comes with each test instance, and JUnit creates one instance per test method, so
     * backend lists seeded in one test do not reach another.
     */
    private val host = Host()
    /**
     * Kept so that theEntryDialogClosesWhenTheScreenIsRecreated can call recreate and stop can end
     * the lifecycle.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivitySigned>
    /**
     * Reassigned after controller.recreate, because recreation yields a new activity instance and
     * the old reference would point at a destroyed one.
     */
    private lateinit var main: MainActivitySigned
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built and created here but never started through an intent. Its locationCallback is what
     * standAt invokes, so a position reported there reaches the activity bound to this same
     * object.
     */
    private val location = Robolectric.buildService(BGLocationService::class.java).create().get()

    @Before
    fun start() {
        // Set before the activity is built, so its creation already sees the value.
        Storage.firstUse = false
        // The signed-in golfer (7001) plays "Jarní turnaj" in one flight with 7002.
        host.backend.list("TournamentRegistrations").add(JsonObject().apply {
            addProperty("IdTournament", 3001); addProperty("IdTournamentCategory", 31); addProperty("IdGolfer", 7001)
        })
        host.signIn()
        // Granted before setup, so any check of ACCESS_FINE_LOCATION made during creation finds it
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric then answers bindService for this component with the binder of the local
        // service instance, not a new one, which ties the activity to the callback that standAt
        // drives.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BGLocationService::class.java), location.onBind(Intent(app, BGLocationService::class.java)))
        // setup runs create, start, post-create, resume and visible in order, so the signed-in
        // screen exists before host.settle.
        controller = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = controller.get()
        host.settle()
    }

    @After
    fun stop() {
        // Tears down in lifecycle order before host.stop, so the activity's screens finish before
        // the host they used is stopped.
        controller.pause().stop().destroy()
        host.stop()
    }

    /** Taps the view showing [text] (or its nearest clickable parent) under [root]. */
    private fun tap(text: String, root: View = host.screen(main).requireView()) {
        // Depth-first and pre-order, returning the first exact text match. A ViewGroup that is not
        // VISIBLE is pruned with all its children, so text on a hidden page is never tapped.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // On a miss the failure lists every text under root, so the message shows what was on
        // screen.
        var view = find(root) ?: throw AssertionError("No \"$text\" in ${host.texts(root)}")
        // Labels are often non-clickable TextViews inside a clickable row, so the walk climbs to
        // the nearest clickable ancestor. If none is clickable, the topmost View parent receives
        // the click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.isPressed = true
        view.performClick()
        host.settle()
    }

    /** The detail tab of "Jarní turnaj", opened from the tournament list. */
    private fun openDetail(): Fragment {
        tap(main.getString(R.string.TOURNAMENTS))
        tap("Jarní turnaj")
        // The tab host keeps several page fragments. The resumed one is the page on screen, and
        // first throws NoSuchElementException if none is resumed.
        return (host.screen(main) as TournamentTabFragment).childFragmentManager.fragments.first { it.isResumed }
    }

    /** The detail's scorecard button: the live scoring of round 1. */
    private fun openLiveScoring(detail: Fragment = openDetail()): LiveScoringFragment {
        // The button's text is assembled from resources as SCORECARD, a space, then "(1. ", ROUND
        // and ")". A change to either string or to that format makes tap fail to find it.
        tap("${main.getString(R.string.SCORECARD)} (1. ${main.getString(R.string.ROUND)})", detail.requireView())
        return host.screen(main) as LiveScoringFragment
    }

    /** Where the golfer stands, as the fused location provider would report it. */
    private fun standAt(latitude: Double, longitude: Double) =
        location.locationCallback.onLocationResult(LocationResult.create(listOf(Location("gps").also { it.latitude = latitude; it.longitude = longitude })))

    /**
     * A pager may keep neighbouring flight pages resumed, and only the current one has its menu
     * visible, so both conditions are needed to pick the displayed flight.
     */
    private fun flightPage(scoring: LiveScoringFragment) =
        scoring.childFragmentManager.fragments.filterIsInstance<LiveFlightFragment>().first { it.isResumed && it.isMenuVisible }

    /**
     * Looked up afresh on every call rather than cached, so it still works after the page's view
     * is rebuilt.
     */
    private fun rows(page: LiveFlightFragment) = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** The golfer's strokes in round 1 as the stand-in keeps them (0 = hole not played). */
    private fun strokes(golfer: Int, vararg holes: Int) {
        // Appends a new card and does not replace an existing one, so calling strokes twice for
        // one golfer leaves two cards for round 4001.
        host.backend.list("TournamentScores").add(JsonObject().apply {
            addProperty("IdTournamentRound", 4001); addProperty("IdGolfer", golfer)
            // Always 18 entries, padded with 0. For example strokes(7001, 4, 4) stores [4, 4]
            // followed by sixteen zeros, which is holes 1 and 2 played.
            add("Strokes", JsonArray().apply { (0 until 18).forEach { add(holes.getOrElse(it) { 0 }) } })
        })
    }

    /** The flight page's row of the given kind, scrolled into view. */
    private fun row(page: LiveFlightFragment, kind: Class<*>): View {
        val position = page.adapter.items.indexOfFirst { kind.isInstance(it) }
        rows(page).scrollToPosition(position)
        host.settle()
        // findViewHolderForAdapterPosition returns only holders that are laid out, which is why
        // the row is scrolled to and settled first.
        return rows(page).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A federation tournament: the stand-in's detail of "Jarní turnaj" says IsFederation. */
    private fun openFederationLiveScoring(): LiveScoringFragment {
        // Mutates the stored info object in place. first throws if the list has no entry for
        // tournament 3001.
        host.backend.list("TournamentInfo").objects().first { it.int("IdTournament") == 3001 }.addProperty("IsFederation", true)
        return openLiveScoring()
    }

    /**
     * Casts to the platform android.app.AlertDialog, while pick casts to the AppCompat one, so
     * each helper only works with the dialog class it expects.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
    }

    /** Picks an entry of the app's list dialog (BasicFragment.showListAlert) and lets the answers arrive. */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0)
        // Answers to the pick may open the next dialog, and a following pick or getLatestDialog
        // must see that new dialog.
        host.settle()
    }

    @Test
    fun aHoleScoreEnteredInTheFlightShowsOnItsCard() {
        // Tournament 3001 is today's tournament, so its detail offers the scorecard of round 1.
        val scoring = openLiveScoring()
        val page = flightPage(scoring)
        // Both golfers of the flight are listed on the page.
        assertTrue(host.texts(page.requireView()).containsAll(listOf("Petr", "Jan")))

        // Hole 1: the entry dialog, 4 strokes for the second golfer (wheel row 5).
        row(page, LiveScoringFlightViewModel.ViewType.Hole::class.java).performClick()
        host.settle()
        // single fails if the hole row opened no entry dialog or opened two.
        val entry = scoring.childFragmentManager.fragments.filterIsInstance<LiveScoreEntryFragment>().single().requireView()
        // Child 1 of wheel_picker is the second golfer's wheel, and card 7001 is checked below, so
        // 7001 is that second golfer.
        val wheel = entry.findViewById<ViewGroup>(R.id.wheel_picker).getChildAt(1) as NumberPicker
        // Setting value in code does not call the change listener, so the listener is called by
        // hand with old value 1 and new value 5.
        wheel.value = 5
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 1, 5)
        entry.findViewById<View>(R.id.submitButton).performClick()
        // Unlike the other waits, this one passes 60 to host.settle.
        host.settle(60)

        // single also checks that submitting updated the existing card or made one card, not a
        // duplicate.
        val card = host.backend.list("TournamentScores").objects().single { it["IdTournamentRound"].asInt == 4001 && it["IdGolfer"].asInt == 7001 }
        // Index 0 of Strokes is hole 1.
        assertEquals(4, card.getAsJsonArray("Strokes")[0].asInt)
        val hole = row(page, LiveScoringFlightViewModel.ViewType.Hole::class.java)
        // The row is fetched again after the submit, and result2Label is the second golfer's
        // column.
        assertEquals("4", hole.findViewById<TextView>(R.id.result2Label).text.toString())
    }

    @Test
    fun theEntryDialogClosesWhenTheScreenIsRecreated() {
        val scoring = openLiveScoring()
        row(flightPage(scoring), LiveScoringFlightViewModel.ViewType.Hole::class.java).performClick()
        host.settle()
        assertEquals(1, scoring.childFragmentManager.fragments.filterIsInstance<LiveScoreEntryFragment>().size)
        controller.recreate()
        main = controller.get()
        // Settled after reading the new instance, so the restored screen has finished its
        // transactions before host.screen is read.
        host.settle()
        val restored = host.screen(main) as LiveScoringFragment
        assertTrue(restored.childFragmentManager.fragments.none { it is LiveScoreEntryFragment })
    }

    @Test
    fun skinsAreSettledAndTheRoundClosed() {
        // Edits the category of tournament 3001 through TournamentRoutes.info before the screen
        // opens: skins play without handicap.
        TournamentRoutes.info(host.backend, 3001).getAsJsonArray("Categories")[0].asJsonObject.apply {
            addProperty("PlayingSystem", "SKINY"); addProperty("GameWithHcp", false)
        }
        // Hole 1 goes to Jan, hole 2 is halved and carries over.
        strokes(7001, 4, 4)
        // Hole 1: 4 against 5, so golfer 7001 wins it. Hole 2: 4 against 4, halved. The later
        // holes are 0 for both.
        strokes(7002, 5, 4)
        // The page opens only after the strokes are seeded.
        val page = flightPage(openLiveScoring())
        // Petr pays Jan the 20 of the first hole.
        val settlement = host.texts(row(page, LiveScoringFlightViewModel.ViewType.Evaluation::class.java))
        // indexOf gives -1 for a missing text, which fails the check below. Otherwise payer,
        // amount and payee must appear in that order.
        val at = listOf("Petr", "→ 20 →", "Jan").map { settlement.indexOf(it) }
        assertTrue(settlement.toString(), at[0] >= 0 && at[0] < at[1] && at[1] < at[2])
        // Each badge shows the golfer's initials.
        assertTrue(settlement.toString(), settlement.containsAll(listOf("SP", "NJ")))

        // The tap is restricted to the close-round row, so a CLOSE_ROUND text elsewhere on the
        // page is not matched.
        tap(main.getString(R.string.CLOSE_ROUND), row(page, LiveScoringFlightViewModel.ViewType.CloseRound::class.java))
        // The closed-rounds list must hold just round 4001, stored as a plain number.
        assertEquals(listOf(4001), host.backend.list("ScoringClosedRounds").map { it.asInt })
    }

    @Test
    fun aFinishedCardIsSignedByThePlayerAndTheMarker() {
        // All 18 holes are played, 72 strokes for 7001 and 90 for 7002, so both cards count as
        // finished.
        strokes(7001, *IntArray(18) { 4 })
        strokes(7002, *IntArray(18) { 5 })
        val page = flightPage(openFederationLiveScoring())
        // Only federation tournaments get signature lines, so the federation variant is opened.
        val line = row(page, LiveScoringFlightViewModel.ViewType.SignatureLine::class.java)

        // Jan signs his own card (second golfer), then as Petr's marker Petr's card.
        line.findViewById<View>(R.id.button2).performClick()
        // Each signature needs a confirmation dialog before anything reaches the backend.
        confirm()
        // The row is looked up again instead of reusing line, since the list may rebind after the
        // first signature. button1 then signs 7002's card as marker.
        row(page, LiveScoringFlightViewModel.ViewType.SignatureLine::class.java).findViewById<View>(R.id.button1).performClick()
        confirm()
        val signed = host.backend.list("ScoringSignatures").objects().filter { it["IdTournamentRound"].asInt == 4001 }
            .associate { it["IdGolfer"].asInt to listOf(it["SignedByPlayer"].asBoolean, it["SignedByMarker"].asBoolean) }
        // Each golfer gets one signature kind: 7001 signed as player, 7002 signed by the marker.
        assertEquals(mapOf(7001 to listOf(true, false), 7002 to listOf(false, true)), signed)
        assertEquals("Podepsali jste skórekartu hráče SVOBODA Petr", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMarkerIsChangedWithAReasonAndThePlayerWithdraws() {
        // A third registration in category 31 gives the flight a golfer, 7003, who can be chosen
        // as the new marker.
        host.backend.list("TournamentRegistrations").add(JsonObject().apply {
            addProperty("IdTournament", 3001); addProperty("IdTournamentCategory", 31); addProperty("IdGolfer", 7003)
        })
        openFederationLiveScoring()
        // clickMenuItem fires the activity's options item, so the scoring screen's menu must be
        // active.
        shadowOf(main).clickMenuItem(R.id.changeMarker)
        host.settle()
        pick(1)   // Eva Malá, the other golfer of the flight
        pick(0)   // the first reason
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        // single fails if the change was sent twice.
        val change = host.backend.list("ScoringMarkers").objects().single()
        // Golfer 7001, new marker 7003, from hole 1, and ILLNESS is the code the first reason
        // choice sends.
        assertEquals(listOf(7001, 7003, 1, "ILLNESS"), listOf(change["IdGolfer"].asInt, change["IdMarker"].asInt, change["FromHole"].asInt, change["Reason"].asString))

        // Withdrawal runs in two dialogs: an input for the reason, then a platform confirmation.
        shadowOf(main).clickMenuItem(R.id.withdraw)
        host.settle()
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        input.findViewById<EditText>(R.id.editText)!!.setText("Zranění zad")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        // Closes the second, confirming dialog. Nothing is stored before this.
        confirm()
        assertEquals("Zranění zad", host.backend.list("ScoringWithdrawals").objects().single()["Reason"].asString)
        // The toast comes after the backend stored the withdrawal.
        assertEquals(main.getString(R.string.LS_WITHDRAW_CONFIRMATION), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refreshmentsOrderedFromTheDetailShowInMyOrders() {
        // The refreshments screen is reached from the detail of tournament 3001.
        tap(main.getString(R.string.REFRESHMENTS), openDetail().requireView())
        // The position comes in only after the screen is open, so it must be picked up from the
        // callback, not read at start.
        standAt(50.076, 14.438)   // on the course, Golf Club Praha

        tap("Káva")
        tap(main.getString(R.string.ORDER_ITEMS))
        // The order is stored once, with no duplicate.
        val order = host.backend.list("RefreshmentOrders").objects().single()
        // One item, sent with its name and Amount 1.
        assertEquals(listOf("Káva" to 1), order.getAsJsonArray("Items").objects().map { it["Name"].asString to it["Amount"].asInt })

        // The orders view must show the new order with its received state text.
        tap("Objednávky")
        // The texts are passed as the failure message.
        assertTrue(host.texts(host.screen(main).requireView()).toString(), "Přijatá" in host.texts(host.screen(main).requireView()))
    }

    @Test
    fun refreshmentsCannotBeOrderedAwayFromTheCourse() {
        tap(main.getString(R.string.REFRESHMENTS), openDetail().requireView())
        // A position far from the course, sent the same way as in the previous test.
        standAt(49.195, 16.608)   // Brno
        tap("Káva")
        tap(main.getString(R.string.ORDER_ITEMS))
        // The order is refused before any request is stored.
        assertTrue(host.backend.list("RefreshmentOrders").isEmpty)
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // The error dialog's texts are read from its window's decor view.
        assertTrue(host.texts(error.window!!.decorView).contains("Občerstvení lze objednat jen na hřišti"))
    }
}
