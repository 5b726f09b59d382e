package cz.seltevex.teetime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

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
        val host = Host()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val screens = File("target/screens").apply { mkdirs() }
        var index = 0
        while (true) {
            host.settle()
            save(activity, File(screens, "${++index}-${activity.javaClass.simpleName}.png"))
            // On first use the tutorial waits for the user: the run takes "continue without login"
            // and the first home country offered.
            if (activity is TutorialActivity) {
                activity.findViewById<View>(R.id.noLoginButton).performClick()
                host.settle()
                save(activity, File(screens, "${++index}-CountrySelection.png"))
                activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
                host.settle()
            }
            activity = host.follow(activity) ?: break
        }
        host.stop()
        println("Screens written to ${screens.absolutePath}")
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
