package cz.seltevex.teetime

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import android.view.View
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import teetime.backend.Backend
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host here: starts the backend stand-in, launches
 * SplashActivity, follows the app to its main screen and writes a PNG of each screen it reaches to
 * target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val backend = Backend()
        System.setProperty("teetime.backend", backend.start())
        hostBindsLocationService()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val screens = File("target/screens").apply { mkdirs() }
        var index = 0
        while (true) {
            settle()
            save(activity, File(screens, "${++index}-${activity.javaClass.simpleName}.png"))
            // On first use the tutorial waits for the user: the run takes "continue without login".
            if (activity is TutorialActivity && shadowOf(activity).nextStartedActivity == null) {
                activity.findViewById<View>(R.id.noLoginButton)?.performClick()
                settle()
            }
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        backend.stop()
        println("Screens written to ${screens.absolutePath}")
    }

    /** Android binds BGLocationService for MainActivity; under Robolectric the host hands over its binder. */
    private fun hostBindsLocationService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(BGLocationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BGLocationService::class.java), service.onBind(Intent(app, BGLocationService::class.java)))
    }

    /** Lets the splash delay pass and the backend's answers arrive on the main looper. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            JUnitCore.main(StartApp::class.java.name)
        }
    }
}
