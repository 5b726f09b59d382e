/*
 * Sets up the process-wide application. It stores itself in a static so other code can reach the
 * application context, and makes sure an installation id exists. onCreate then initializes
 * Firebase, push handling and the ThreeTen date library, and registers an observer that fetches
 * remote config whenever the process resumes. The companion also parses JSON with the date-aware
 * Gson.
 */
package cz.seltevex.teetime

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.gson.reflect.TypeToken
import com.jakewharton.threetenabp.AndroidThreeTen
import cz.seltevex.teetime.data.RemoteConfigProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.push.PushHelper
import cz.seltevex.teetime.services.internet.GsonFactory
import java.util.UUID

class TeeTimeApplication : Application() {
    init {
        // Set in the constructor, before onCreate runs, so applicationContext() works from then
        // on; calling it earlier throws through the !! operator.
        instance = this
    }

    companion object {
        private var instance: TeeTimeApplication? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        /**
         * The reified T lets the anonymous TypeToken keep generic arguments such as List<Foo>,
         * which a plain Class would lose.
         */
        inline fun <reified T> fromJson(json: String): T {
            return GsonFactory.getForJsonDateFormat()
                .fromJson(json, object : TypeToken<T>() {}.type)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext()

        //Generate installationId if not yet set
        if (Storage.Push.installationId == null) {
            // The id is only written when absent, so an existing one is kept.
            Storage.Push.installationId = UUID.randomUUID().toString()
        }

        //init Firebase
        FirebaseApp.initializeApp(context)

        //init push helper
        PushHelper.init(context)

        if (UserManager.isLogged()) {
            System.out.print("logged")
        }

        //Datetime library
        AndroidThreeTen.init(this)
        //Remote config fetch whenever the app comes to foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())
    }

    private class ProcessLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only the RESUMED target state triggers a fetch, so other lifecycle events are
            // ignored.
            if (event.targetState == Lifecycle.State.RESUMED) {
                RemoteConfigProvider.getInstance().makeFetch()
            }
        }
    }
}
