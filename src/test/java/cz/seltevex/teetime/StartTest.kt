/*
 * Drives SplashActivity under Robolectric with a paused main looper and checks which activity it
 * hands over to, depending on the first-use flag in Storage and the profile held by UserManager.
 * Each test sets that shared state first. It then starts the splash through startFromSplash, which
 * settles the host, follows the activity the splash started and settles again. For the main
 * activities, tabScreens then selects every bottom-navigation item and records the class of the
 * fragment each one shows.
 */
package cz.seltevex.teetime

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Splash leads to the tutorial on first use, else to the anonymous or signed main activity with its tabs.
 * Storage and UserManager are singletons that outlive one test, so each test sets what it needs.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /**
     * A new Host comes with each test instance and is stopped after every test by stop().
     */
    private val host = Host()

    @After
    fun stop() = host.stop()

    private fun startFromSplash(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.settle()
        // A null from follow, which StartApp takes as the end of the chain, fails the test at this
        // !! instead of being passed on.
        return host.follow(splash)!!.also { host.settle() }
    }

    /** Selects each tab and returns the class of the screen shown in its nav host. */
    private fun tabScreens(activity: Activity): List<String> {
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        return (0 until nav.menu.size()).map { index ->
            nav.selectedItemId = nav.menu.getItem(index).itemId
            host.settle(5)
            // The primary navigation fragment is the nav host, and the last of its child fragments
            // is taken as the screen the selected tab shows.
            val fragments = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            fragments.last().javaClass.simpleName
        }
    }

    @Test
    fun firstUseOpensTheTutorial() {
        Storage.firstUse = true
        assertTrue(startFromSplash() is TutorialActivity)
    }

    @Test
    fun notLoggedOpensTheAnonymousTabs() {
        Storage.firstUse = false
        // setProfile takes a completion callback, left empty here. Settling lets any work it
        // posted run before the splash reads the profile.
        UserManager.setProfile(null) {}
        host.settle()
        val main = startFromSplash()
        assertTrue(main is MainActivityAnonymus)
        // The expected names follow the menu order, because tabScreens maps indexes 0 until size
        // in turn.
        assertEquals(listOf("HomeFragment", "MyReservationsFragment", "LoginFragment", "TrailsViewFragment"), tabScreens(main))
    }

    @Test
    fun loggedOpensTheSignedTabs() {
        Storage.firstUse = false
        val profile = Profile().apply { id = 7001; idUser = 501; firstName = "Jan"; name = "Novák"; email = "jan.novak@example.cz" }
        UserManager.setProfile(profile) {}
        host.settle()
        val main = startFromSplash()
        assertTrue(main is MainActivitySigned)
        assertEquals(listOf("HomeFragment", "MyReservationsFragment", "UserFragment", "CgfFragment", "TrailsViewFragment"), tabScreens(main))
    }
}
