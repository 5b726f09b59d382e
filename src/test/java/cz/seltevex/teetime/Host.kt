package cz.seltevex.teetime

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import com.facebook.internal.FacebookInitProvider
import cz.seltevex.teetime.services.location.BGLocationService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import teetime.backend.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What Android and the network do for the app under Robolectric: the backend stand-in on a free
 * loopback port (the setting points the app at it), the bound location service, the Facebook SDK's
 * start-up provider, and time passing on the main looper.
 */
class Host {
    val backend = Backend()

    init {
        System.setProperty("teetime.backend", backend.start())
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(BGLocationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BGLocationService::class.java), service.onBind(Intent(app, BGLocationService::class.java)))
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    fun stop() {
        backend.stop()
        System.clearProperty("teetime.backend")
    }

    /** Lets delays pass and the backend's answers arrive on the main looper. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The texts a view tree shows, for reading a screen. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment a tab's nav host shows now. */
    fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** A signed-in golfer, stored as the app stores it: the seed's first user. */
    fun signIn() {
        val profile = Gson().fromJson(backend.list("Users")[0].asJsonObject["Profile"], Profile::class.java)
        UserManager.setProfile(profile) {}
        settle()
    }

    /** Starts the activity that [from] asked for, as Android would. */
    fun follow(from: Activity): Activity? {
        val next = shadowOf(from).nextStartedActivity?.takeIf { it.component != null } ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * What a browser does with the page the screen's WebView was given: the form is filled in and
     * sent, and the address the page then sends the browser to is reported to the app's client.
     */
    fun submitPage(activity: FragmentActivity, form: String) {
        val web = screen(activity).requireView().findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(web).lastLoadedUrl)
        check(page.toString().startsWith(System.getProperty("teetime.backend")!!)) { page }
        val action = Regex("action=\"([^\"]+)\"").find(page.readText())!!.groupValues[1]
        val post = URL(page, action).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        shadowOf(web).webViewClient.onPageStarted(web, URL(post.url, post.getHeaderField("Location")).toString(), null)
        settle()
    }
}
