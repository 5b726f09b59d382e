/*
 * Adapts the shared main activity for users who are not signed in, swapping the bottom navigation
 * to an anonymous menu backed by four navigation graphs. The homepage view becomes the action
 * bar's custom view only while the home destination is shown, and a title is shown elsewhere. When
 * an Otto LoggedIn event arrives, control moves to the signed activity with any pending login
 * redirect, and a success toast is posted.
 */
package cz.seltevex.teetime

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController

import com.squareup.otto.Subscribe

import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.navigation.setupWithNavController
import cz.seltevex.teetime.utils.localized

import java.io.Serializable

class MainActivityAnonymus : MainActivity() {

    @Subscribe
    fun onLogged(event: LoggedIn) {
        val intent = Intent(this@MainActivityAnonymus, MainActivitySigned::class.java)
        intent.putExtra(MainActivitySigned.JUST_LOGGED_KEY, true)
        // Without a redirect the extra is null and the signed activity opens the user tab.
        intent.putExtra(MainActivitySigned.INITIAL_NAVIGATION_ID, loginRedirect as Serializable?)
        // CLEAR_TOP brings an existing MainActivitySigned in the task to the front and finishes
        // the activities above it, instead of stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // The toast message is the localized text with the user's full name formatted in; it is
        // posted after startActivity, whose launch happens asynchronously.
        BusProvider.postEvent(ToastRequestSuccess(String.format(localized(R.string.YOU_ARE_LOGGED), event.profile.fullName)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each step is null-safe, so a missing homepage view or a missing wrapper or label id
        // leaves nothing changed.
        homepageView?.findViewById<LinearLayout>(R.id.messagesWrap)?.findViewById<TextView>(R.id.messagesLabel)?.text = ""
    }

    override fun setupBottomNavigationBar() {
        // Clearing first keeps any previously inflated items from mixing with the anonymous menu.
        binding.navView.menu.clear()
        binding.navView.inflateMenu(R.menu.bottom_nav_menu_anonymous)
        val navGraphIds = listOf(R.navigation.home_navigation,R.navigation.myres_navigation,R.navigation.login_navigation,R.navigation.trails_navigation)

        val anonymus = this

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = binding.navView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        // A single listener instance is needed so the observer below can find and remove it.
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if (destination.id == R.id.navigation_home) {
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setDisplayShowCustomEnabled(true)
                supportActionBar?.setCustomView(anonymus.homepageView, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))
            } else {
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.setDisplayShowCustomEnabled(false)
            }
        }

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) {
            this.setupActionBarWithNavController(it)
            // Removing before adding keeps at most one registration per controller when the same
            // controller is emitted again.
            it.removeOnDestinationChangedListener(listener)
            it.addOnDestinationChangedListener(listener)
        }

        // Stores the LiveData of the selected controller in the field shared with the base
        // activity.
        currentNavController = controller
    }
}
