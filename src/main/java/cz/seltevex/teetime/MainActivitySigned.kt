package cz.seltevex.teetime

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.UpdateProfilePicture
import cz.seltevex.teetime.services.navigation.setupWithNavController
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.user.viewmodel.CGF_ID
import cz.seltevex.teetime.ui.user.viewmodel.SKGA_ID
import cz.seltevex.teetime.utils.localized
import java.nio.charset.Charset

class MainActivitySigned : MainActivity() {

  companion object {
    val JUST_LOGGED_KEY = "JUST_LOGGED_KEY"
    val INITIAL_NAVIGATION_ID = "INITIAL_NAVIGATION_ID"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs only when the launching intent marks a fresh login. If no user is current, the name
    // argument is null and the formatted text shows "null".
    if (intent.getBooleanExtra(JUST_LOGGED_KEY, false)) {
      val string = String.format(localized(R.string.YOU_ARE_LOGGED), UserManager.current?.fullName)
      BusProvider.postEvent(ToastRequestSuccess(string))
      // -1 means no initial destination was passed, so the user tab is selected instead.
      val iid = intent.getIntExtra(INITIAL_NAVIGATION_ID, -1)
      if (iid!= -1) {
        currentNavController?.value?.navigate(iid)
      } else {
        binding.navView.selectedItemId = R.id.user_navigation
      }
    }
    // Both balances feed the same refresh, so a change in either redraws both balance views.
    viewModel.tcoinBalance.observe(this) { updateBalance() }
    viewModel.trailsBalance.observe(this) { updateBalance() }
    viewModel.unreadCount.observe(this) { updateMessages() }
  }

  fun updateMessages() {
    val value = viewModel.unreadCount.value
    // A null count is shown as the text "null", because Kotlin's toString on null gives that.
    homepageView?.findViewById<LinearLayout>(R.id.messagesWrap)?.findViewById<TextView>(R.id.messagesLabel)?.text = value.toString()
  }

  @Subscribe
  fun onUnlogged(event: LoggedOut) {
    // Nulling the balances hides both balance views, since updateBalance shows them only when
    // non-null.
    viewModel.tcoinBalance.value = null
    viewModel.trailsBalance.value = null
    val intent = Intent(this@MainActivitySigned, MainActivityAnonymus::class.java)
    // If the anonymous activity is already in the task, the activities above it are finished.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
  }

  @Subscribe
  fun onNewProfilePicture(event: UpdateProfilePicture) {
    reflectUserPresence()
  }

  private fun reflectUserPresence() {
    // Menu positions follow the item order of bottom_nav_menu_signed: home, reservations, profile,
    // federation.
    val homeDestination = binding.navView.menu.getItem(0)
    val myResDestination = binding.navView.menu.getItem(1)
    val profileDestination = binding.navView.menu.getItem(2)
    val mySkgaDestination = binding.navView.menu.getItem(3)
    binding.navView.menu.getItem(4)

    // With no current user, the profile and federation items are left as they are, but the home
    // and reservation icons are still reset below.
    UserManager.current?.let { profile ->
      profileDestination.title = profile.firstName
      setUserIcon(profile, profileDestination)
      // The same menu slot serves both federations. It is hidden for any other federation id.
      if (profile.idFederation == CGF_ID) {
        mySkgaDestination.isVisible = true
        mySkgaDestination.title = localized(R.string.MY_CGF)
        mySkgaDestination.icon = ContextCompat.getDrawable(this, R.drawable.ic_my_cgf)
      } else if (profile.idFederation == SKGA_ID) {
        mySkgaDestination.isVisible = true
        mySkgaDestination.title = localized(R.string.MY_SKGA)
        mySkgaDestination.icon = ContextCompat.getDrawable(this, R.drawable.my_skga)
      } else {
        mySkgaDestination.isVisible = false
      }
    }
    homeDestination.icon = ContextCompat.getDrawable(this, R.drawable.menu_home_selector)
    myResDestination.icon = ContextCompat.getDrawable(this, R.drawable.menu_myres_selector)

  }

  // Inits profile icon from url to navigation item icon
  private fun setUserIcon(
    user: Profile,
    profileItem: MenuItem
  ) {
    // Both caches are skipped so a changed picture is fetched again. The placeholder shows until
    // the bitmap arrives.
    Glide.with(this)
      .asBitmap()
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .skipMemoryCache(true)
      .placeholder(R.drawable.ic_user)
      .circleCrop()
      .load(user.image.url)
      .into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          profileItem.icon = BitmapDrawable(resources, resource)
        }

        // The menu item keeps the last icon it was given, so nothing is reset here.
        override fun onLoadCleared(placeholder: Drawable?) {}
      })
  }

  override fun onResume() {
    super.onResume()
    // The profile is downloaded again on every resume.
    viewModel.downloadProfile()
  }

  fun updateBalance() {
    val tc = viewModel.tcoinBalance.value
    val tr = viewModel.trailsBalance.value
    homepageView?.findViewById<LinearLayout>(R.id.tCoinBalanceWrap)?.let {
      // Each call replaces the previous listener, so the listener is not added twice.
      it.setOnClickListener {
        // Opens the loyalty program page for the user id encoded in Base64
        val idUser = (UserManager.current?.idUser ?: 0).toString()
        val encoded = Base64.encodeToString(idUser.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        trySwitchToHomeTab(
          R.id.navigation_webview,
          bundleOf(
            EasyWebViewFragment.URL to "https://www.golfbooking.example/vernostni-program?idUser=$encoded&iframe=true",
            EasyWebViewFragment.TITLE to localized(R.string.TCOIN)
          )
        )
      }
      // A null balance hides the whole view rather than showing an empty label.
      it.visibility = if (tc == null) View.GONE else View.VISIBLE
      it.findViewById<TextView>(R.id.tCoinBalanceLabel)?.text = tc?.toString()
    }
    homepageView?.findViewById<LinearLayout>(R.id.trailsBalanceWrap)?.let {
      it.setOnClickListener {
        trySwitchToTrailsTab()
      }
      it.visibility = if (tr == null) View.GONE else View.VISIBLE
      it.findViewById<TextView>(R.id.trailsBalanceLabel)?.text = tr?.toString()
    }
  }

  override fun setupBottomNavigationBar() {
    // Inflating adds to the existing menu, so the menu is cleared first to avoid leftover or
    // duplicate items.
    binding.navView.menu.clear()
    binding.navView.inflateMenu(R.menu.bottom_nav_menu_signed)

    val controller = binding.navView.setupWithNavController(
        listOf(
            R.navigation.home_navigation,
            R.navigation.myres_navigation,
            R.navigation.user_navigation,
            R.navigation.cgf_navigation,
            R.navigation.trails_navigation
        ),
        supportFragmentManager,
        R.id.nav_host_container,
        intent
    )

    // On home, the custom homepage view replaces the title, and the balances and unread count are
    // refreshed on every visit.
    val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
      if (destination.id == R.id.navigation_home) {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(homepageView, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))
        updateBalance()
        viewModel.updateTCoins()
        viewModel.updateTrails()
        viewModel.downloadUnreadCount()
      } else {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(false)
        // Profile shows neither the home button nor the up arrow.
        if (destination.id == R.id.navigation_profile) {
          supportActionBar?.setDisplayShowHomeEnabled(false)
          supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
      }
    }

    controller.observe(this, Observer { navController ->
      setupActionBarWithNavController(navController)
      // Removing first keeps a controller that is emitted again from getting the listener twice.
      navController.removeOnDestinationChangedListener(listener)
      navController.addOnDestinationChangedListener(listener)
    })
    currentNavController = controller

    // This must run after the menu is inflated, because it edits those items by position.
    reflectUserPresence()
  }

}
