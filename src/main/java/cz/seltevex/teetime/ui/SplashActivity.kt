/*
 * Shows the splash screen and picks the next screen: the tutorial on first use, otherwise the
 * signed or anonymous main screen carrying the launch extras. A normal launch starts that screen
 * after a one-second delay, while a matching app link starts it at once with reservation extras.
 * Version events from the bus set interrupt. While it is set, any navigation that comes due is
 * parked in targetIntent. The recommended-version dialog releases it through resumeNavigation, and
 * a minimal-version event replaces the task with ForceUpdateActivity.
 */
package cz.seltevex.teetime.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.MainActivityAnonymus
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.MinimalVersionFoundEvent
import cz.seltevex.teetime.services.bus.RecommendedVersionFoundEvent
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import cz.seltevex.teetime.utils.DeeplinkConstants.Actions
import cz.seltevex.teetime.utils.DeeplinkConstants.Params

class SplashActivity : AppCompatActivity() {
    /**
     * True while a version prompt owns the screen; navigation attempts then only store their
     * intent.
     */
    private var interrupt: Boolean = false
    /**
     * Intent held back while interrupt is set; resumeNavigation starts it.
     */
    private var targetIntent: Intent? = null
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // An app link that yields a reservation intent replaces the delayed default navigation;
        // any other intent falls through to it.
        if (!checkIntentForAppLink(getIntent())) {
            val intent = prepareIntent()
            handler.postDelayed(
                {
                    if (!interrupt) {
                        startActivity(intent)
                    } else {
                        targetIntent = intent
                    }
                },
                1000
            )
        }

        // From here on, version events posted to the bus reach the two @Subscribe methods until
        // onDestroy unregisters this activity.
        BusProvider.register(this)
    }

    private fun prepareIntent(bonusExtras: Bundle? = null): Intent {
        val intent: Intent
        if (Storage.getFirstUse()) {
            intent = Intent(this, TutorialActivity::class.java)
        } else {
            intent = if (UserManager.isLogged()) Intent(
                this,
                MainActivitySigned::class.java
            ) else Intent(this, MainActivityAnonymus::class.java)

            // Only the main screens receive the launch extras and bonusExtras; the tutorial intent
            // gets neither. bonusExtras are added last, so their keys override launch extras with
            // the same name.
            getIntent().getExtras()?.let { intent.putExtras(it) }
            bonusExtras?.let { intent.putExtras(it) }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending one-second start so it cannot launch a screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        BusProvider.unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkIntentForAppLink(intent)
    }

    private fun checkIntentForAppLink(checkingIntent: Intent?): Boolean {
        var outputIntent: Intent? = null
        if (checkingIntent != null && Intent.ACTION_VIEW == checkingIntent.getAction()) {
            val data = checkingIntent.data
            if (data != null) {
                // Query parameters are added as strings to the link's own extras, overwriting any
                // keys with the same name.
                val bundle = checkingIntent.extras ?: Bundle()

                for (queryParameterName in data.queryParameterNames) {
                    val paramValue = data.getQueryParameter(queryParameterName)
                    if (paramValue != null) {
                        bundle.putString(queryParameterName, paramValue)
                    }
                }
                val path = data.path
                // Matches any path that contains MOBILE_LINK/RESERVATION as a substring, wherever
                // it appears.
                val isReservation =
                    (path != null) && (path.contains(Actions.MOBILE_LINK + "/" + Actions.RESERVATION))

                // A reservation link needs both DATE and ID_COURSE among its parameters. Otherwise
                // no intent is built and false is returned.
                if (isReservation
                    && bundle.containsKey(Params.DATE)
                    && bundle.containsKey(Params.ID_COURSE)
                ) {
                    bundle.putString(Params.ACTION, Actions.RESERVATION)
                    outputIntent = prepareIntent(bundle)
                }
            }
            if (outputIntent != null) {
                if (!interrupt) {
                    startActivity(outputIntent)
                } else {
                    targetIntent = outputIntent
                }
                // Returning true tells onCreate not to schedule the default navigation;
                // onNewIntent ignores the result.
                return true
            }
        }
        return false
    }

    @Subscribe
    fun onRecommendedVersionFoundEvent(event: RecommendedVersionFoundEvent) {
        if (!isFinishing()) {
            interrupt = true
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.NEW_VERSION_AVAILABLE_TITLE)
            builder.setMessage(R.string.NEW_VERSION_AVAILABLE_TEXT)
            // Opens the store page for this package. This button does not call resumeNavigation,
            // so a held-back intent stays parked.
            builder.setPositiveButton("OK") { dialog: DialogInterface?, which: Int ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())
                    )
                )
            }
            builder.setNegativeButton(R.string.CANCEL) { dialog: DialogInterface, which: Int ->
                Storage.setRecommendedVersionHidden(event.version)
                resumeNavigation()
            }
            // Back or an outside tap cancels the dialog and also resumes navigation, but without
            // storing the version.
            builder.setOnCancelListener { resumeNavigation() }
            builder.show()
        }
    }

    private fun resumeNavigation() {
        interrupt = false
        // Starts nothing if no intent was held back, for example when the delayed start had
        // already run.
        targetIntent?.let {
            startActivity(it)
        }
    }

    @Subscribe
    fun onMinimalVersionFoundEvent(event: MinimalVersionFoundEvent) {
        if (!isFinishing()) {
            interrupt = true
            val intent = Intent(this, ForceUpdateActivity::class.java)
            // Together these flags clear the whole task, so the splash and any screen it started
            // are removed and the user cannot return past the update screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }
}
