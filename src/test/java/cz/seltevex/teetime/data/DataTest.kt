/*
 * Checks remote configuration and the local database in a signed-in session whose first use is
 * already over. trailsUrl builds a fresh MainActivitySigned, selects the trails tab and reads the
 * last URL its WebView loaded, so a config change made between two calls shows up in the second.
 * The version tests post bus events straight to a SplashActivity or main activity, then check the
 * dialog, the hide state in Storage and the next started activity. The migration test swaps the
 * database singleton's INSTANCE field by reflection and puts the saved object back in finally.
 */
package cz.seltevex.teetime.data

import android.content.DialogInterface
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.MinimalVersionFoundEvent
import cz.seltevex.teetime.services.bus.RecommendedVersionFoundEvent
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.WhatsNewEvent
import cz.seltevex.teetime.ui.ForceUpdateActivity
import cz.seltevex.teetime.ui.SplashActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.annotation.LooperMode

/** Remote config (no server here: the code's defaults, values set through the config's own API) and the local databases. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DataTest {
    private val host = Host()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Storage outlives a single test, so each test sets false itself; with false the splash
        // skips the tutorial.
        Storage.firstUse = false
        host.signIn()
    }

    @After
    fun stop() = host.stop()

    private fun trailsUrl(): String {
        val main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        // Setting selectedItemId drives the bottom navigation as a tap on the trails item would.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.trails_navigation
        host.settle(5)
        // The WebView's shadow reports the URL last passed to it for loading; nothing is fetched.
        return shadowOf(host.screen(main).requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun trailsUrlIsTheDefaultWithoutServerAndTheConfigValueWhenSet() {
        // With no config value fetched, the address starts from the code's default and carries
        // iframe=true and the golfer's id as query parameters.
        assertTrue(trailsUrl().startsWith("https://golf-trails.example/Stezky?iframe=true&idGolfer="))
        // Defaults set through the config's own API stand in for a fetched value. The call
        // completes on a task, so the host settles before the second read.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("TrailsUrl" to "https://trails.example/map"))
        host.settle()
        assertTrue(trailsUrl().startsWith("https://trails.example/map?iframe=true"))
    }

    @Test
    fun versionPromptsOnSplashHoldTheStartAndCanBeHiddenOrForceTheUpdate() {
        // The provider posts these after a fetch; with no server the fetch fails and nothing is posted.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same number is passed to the event and later looked up in Storage, so the hide state
        // is kept per version.
        BusProvider.postEvent(RecommendedVersionFoundEvent(300000))
        host.settle()
        // While the prompt is open, the splash starts no activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(host.texts(dialog.window!!.decorView).contains(splash.getString(R.string.NEW_VERSION_AVAILABLE_TITLE)))
        // Before any hide, the stored value reads Integer.MAX_VALUE; right after a hide on the
        // same day it reads 0.
        assertEquals(Integer.MAX_VALUE, Storage.recommendedVersionHiddenBefore(300000))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.settle()
        // Hidden today: the prompt waits until it was hidden more than 14 days ago; the start goes on.
        assertEquals(0, Storage.recommendedVersionHiddenBefore(300000))
        // The negative button stores the hide and also lets the splash go on. It goes to the
        // signed main activity because start() signed in.
        assertEquals(MainActivitySigned::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // The same splash, already past the prompt, still reacts to a minimal-version event by
        // starting ForceUpdateActivity.
        BusProvider.postEvent(MinimalVersionFoundEvent())
        host.settle()
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun dismissingTheVersionPromptLetsTheStartGoOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        BusProvider.postEvent(RecommendedVersionFoundEvent(300000))
        host.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).cancel()
        host.settle()
        // cancel() presses no button, yet the start must still go on to the signed main activity.
        // The ?. chain turns a missing started activity into an unequal null rather than an
        // exception.
        assertEquals(MainActivitySigned::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun mainActivityShowsToastsAndForcesTheUpdate() {
        // The handlers live in MainActivity, the abstract base of the activity that registers.
        val main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        BusProvider.postEvent(ToastRequestSuccess("Heslo změněno"))
        host.settle()
        // ShadowToast keeps the text of the last toast shown, so the event's text must reach the
        // screen unchanged.
        assertEquals("Heslo změněno", ShadowToast.getTextOfLatestToast())
        BusProvider.postEvent(MinimalVersionFoundEvent())
        host.settle()
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun whatsNewIsShownOnHome() {
        Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        host.settle()
        BusProvider.postEvent(WhatsNewEvent("Nové hřiště\nNové turnaje"))
        host.settle()
        // The dialog message keeps the newline between the two lines exactly as posted.
        assertEquals("Nové hřiště\nNové turnaje", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun teeTimeDatabaseMigratesAnOldFileKeepingItsCourses() {
        // INSTANCE is the singleton's cached database. Opening it to reflection lets the test
        // clear it, so that getInstance opens the file again.
        val instance = TeeTimeDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        // The app's open database stays aside; this test's file is opened anew under the same name.
        val saved = instance.get(null)
        instance.set(null, null)
        // With INSTANCE cleared, getInstance opens the database again and caches it in INSTANCE.
        val current = TeeTimeDatabase.getInstance(app)
        // The file as version 20221019 left it: no webcam columns, one stored course.
        current.openHelper.writableDatabase.apply {
            // Dropping both webcamUrl columns and then lowering the version rebuilds the old
            // schema, so the next open has to run the migration.
            execSQL("ALTER TABLE course_table DROP COLUMN webcamUrl")
            execSQL("ALTER TABLE favorite_courses_table DROP COLUMN webcamUrl")
            execSQL("INSERT INTO course_table (id, name, idCountry, idRegion, isOnline) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(12, "Karlštejn", 1, 2, 1))
            // Writing the version sets the file's stored schema version, so the next open sees
            // 20221019 and must migrate up to 20230117.
            version = 20221019
        }
        // Closing the database and clearing INSTANCE again forces a real reopen of the file
        // instead of reusing this connection.
        current.close()
        instance.set(null, null)
        try {
            val migrated = TeeTimeDatabase.getInstance(app).openHelper.readableDatabase
            // The migration must raise the version to 20230117, keep the inserted course and add
            // webcamUrl back; for the old row that column is NULL.
            assertEquals(20230117, migrated.version)
            migrated.query("SELECT name, webcamUrl FROM course_table").use {
                assertTrue(it.moveToFirst())
                assertEquals("Karlštejn", it.getString(0))
                assertTrue(it.isNull(1))
            }
            TeeTimeDatabase.getInstance(app).close()
        } finally {
            // finally puts the app's own instance back even when an assertion fails, so later
            // calls to getInstance return the original object.
            instance.set(null, saved)
        }
    }
}
