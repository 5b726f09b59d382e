/*
 * Tests TTFCMService and the location path of a signed-in session against the backend reached
 * through Host. Services are built with Robolectric.buildService and called directly with a token,
 * a RemoteMessage or a location result. The tests then read what the backend lists received or
 * what the NotificationManager shadow holds. receive builds one notification message and returns
 * the newest notification posted. The tap intent it carries is replayed through SplashActivity or
 * MainActivitySigned to see which screen opens.
 */
package cz.seltevex.teetime.push

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.location.LocationResult
import com.google.firebase.messaging.RemoteMessage
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel
import teetime.backend.int
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.messages.MessageDetailFragment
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
import org.robolectric.annotation.LooperMode
import teetime.backend.objects

/** Push registration and notifications, and the device position, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {
    private val host = Host()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
    }

    @After
    fun stop() = host.stop()

    /**
     * single() fails unless exactly one device record exists. The logout check also reads that one
     * record, now without a RegKey, so it is not removed.
     */
    private fun device() = host.backend.list("PushDevices").objects().single()

    @Test
    fun newTokenRegistersTheDeviceAndLogoutUnregistersIt() {
        // onNewToken is called as Firebase would call it. The host settles so the registration
        // request completes before the backend list is read.
        Robolectric.buildService(TTFCMService::class.java).create().get().onNewToken("token-1")
        host.settle()
        assertEquals("token-1", device()["RegKey"].asString)
        assertEquals(UserManager.current!!.idUser, device()["UserId"].asInt)
        // The DeviceId the backend assigns is kept in Storage.Push.registrationId.
        assertEquals(device()["DeviceId"].asInt, Storage.Push.registrationId)

        // Logging out through the user view model also clears the device's RegKey on the backend.
        cz.seltevex.teetime.ui.user.viewmodel.UserViewModel(app).logout()
        host.settle()
        assertNull(device()["RegKey"])
    }

    private fun receive(category: String, id: String = "42"): android.app.Notification? {
        // The gcm.n.* keys make the data a notification message with a title and body. category
        // and id travel as plain data and show up again in the tap intent's extras.
        val message = RemoteMessage.Builder("sender@fcm")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Novinka").addData("gcm.n.body", "Otevřeno")
            .addData("category", category).addData("id", id).addData("title", "Novinka")
            .build()
        Robolectric.buildService(TTFCMService::class.java).create().get().onMessageReceived(message)
        // lastOrNull returns the newest notification, or null if the service posted none; callers
        // use !! to require one.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
    }

    @Test
    fun receivedMessageShowsANotificationWhoseTapOpensTheMessage() {
        val notification = receive("TTC_COURSENEWS")!!
        assertEquals("Novinka", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped in the PendingIntent. It targets SplashActivity, so a
        // tap goes through the usual start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        host.settle()
        // Following the splash started from the tap intent leads to the signed main activity with
        // the message detail shown.
        val main = host.follow(splash) as MainActivitySigned
        host.settle()
        assertTrue(host.screen(main) is MessageDetailFragment)
        // A later push's notification opens that later message.
        assertEquals("43", shadowOf(receive("TTC_COURSENEWS", "43")!!.contentIntent).savedIntent.getStringExtra("id"))
    }

    @Test
    fun otherCategoriesOpenNoMessage() {
        // Category strings differ from the enum names: TTC_FRIENDRES maps to TTC_FRIEND_RES, and
        // an unknown category gives null.
        assertEquals(TTFCMService.NotificationType.TTC_FRIEND_RES, TTFCMService.getNotificationType("TTC_FRIENDRES"))
        assertEquals(TTFCMService.NotificationType.TTC_COURSE_NEWS, TTFCMService.getNotificationType("TTC_COURSENEWS"))
        assertNull(TTFCMService.getNotificationType("UNKNOWN"))
        // A TTC_MYRES message still posts a notification, but opening its tap intent must not end
        // on a message detail.
        val tap = shadowOf(receive("TTC_MYRES")!!.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivitySigned::class.java, tap).setup().get()
        host.settle()
        assertTrue(host.screen(main) !is MessageDetailFragment)
    }

    @Test
    fun locationReachesTheHelperAndTheGolferPositionIsSent() {
        // The permission is granted before anything is created, so the location code finds it when
        // it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(BGLocationService::class.java).create().get()
        // Under Robolectric a bindService call connects only to a registered binder. This
        // registers the real service's binder for its component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BGLocationService::class.java), service.onBind(Intent(app, BGLocationService::class.java)))
        // The activity starts only after the binder is registered, so any bind it makes finds the
        // service.
        Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        host.settle()
        val location = Location("gps").apply { latitude = 50.08; longitude = 14.42; altitude = 250.0 }
        // The fused provider's callback is handed the position, as Play services would.
        service.locationCallback.onLocationResult(LocationResult.create(listOf(location)))
        // The helper's coordinates equal latitude, longitude and altitude taken from the Location
        // handed to the callback.
        assertEquals(GpsCoords(50.08, 14.42, 250.0), LocationHelper.getInstance()!!.coords)

        // A registered golfer's tournament under way sends the position to the geo service.
        val now = System.currentTimeMillis() / 1000
        // The dates are in epoch seconds, one day before and one day after now, so the registered
        // tournament is under way.
        val tournament = TeeTimeApplication.fromJson<TournamentDetail>(
            """{"Date":${now - 86400},"DateTo":${now + 86400},"IdCourse":12,"Registered":true}""")
        // updateGolferPosition reads the detail held by the view model and the coordinates the
        // helper was given above.
        TournamentDetailViewModel(app).apply { tournamentDetail.value = tournament }.updateGolferPosition()
        host.settle()
        val sent = host.backend.list("GolferPositions").objects().single()
        // The position uses the profile's id as IdGolfer, while the device registration above uses
        // idUser.
        assertEquals(listOf(UserManager.current!!.id, 12), listOf(sent.int("IdGolfer"), sent.int("IdCourse")))
        // The latitude arrives as the string 50.08, as the Location held it.
        assertEquals("50.08", sent["GpsLatitude"].asString)
    }
}
