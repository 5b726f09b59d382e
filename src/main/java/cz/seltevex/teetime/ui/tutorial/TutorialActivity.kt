/*
 * Hosts the tutorial navigation graph, links the action bar to the nav controller, and hides the
 * action bar on the tutorial start screen. It registers on the event bus in onCreate and
 * unregisters in onDestroy, and while registered it shows toasts for success and info requests
 * posted to the bus. It also passes activity results on to the fragments inside the nav host.
 */
package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.setupActionBarWithNavController
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess

class TutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // Must stay paired with the unregister in onDestroy so the bus does not keep delivering
        // events to a destroyed activity.
        BusProvider.register(this)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // The action bar is hidden only on the tutorial destination and shown again on every other
        // one.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if (destination.id == R.id.navigation_tutorial) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
        // Lets the action bar show destination titles and the up arrow.
        setupActionBarWithNavController(navController)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment held by the nav host's child manager gets the result; if the host is
        // missing, nothing is forwarded.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe
    fun onToastSuccessRequested(args: ToastRequestSuccess) {
        DynamicToast.makeSuccess(this, args.message).show()
    }

    @Subscribe
    fun onToastInfoRequested(args: ToastRequestInfo) {
        // Info requests are shown with the warning toast style.
        DynamicToast.makeWarning(this, args.message).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
