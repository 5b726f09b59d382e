/*
 * Serves as the abstract host activity for the bottom-navigation tabs. onCreate inflates the
 * layout and a logo header, registers on the event bus, starts a background course download and
 * routes the launch intent's push notification or deep link into the home tab. Between onStart and
 * onStop it binds the background location service and hands the service to LocationHelper. Google
 * Pay activity results become bus events, and a layout listener hides the bottom bar while the
 * soft keyboard is open. Every navigation call reads currentNavController, which is only read
 * here, so it does nothing while that value is null or empty.
 */
package cz.seltevex.teetime

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.squareup.otto.Subscribe

import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.databinding.ActivityMainBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.PushNotificationType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.GooglePayFailed
import cz.seltevex.teetime.services.bus.GooglePayTokenReceived
import cz.seltevex.teetime.services.bus.MinimalVersionFoundEvent
import cz.seltevex.teetime.services.bus.RecommendedVersionFoundEvent
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.ForceUpdateActivity
import cz.seltevex.teetime.ui.MainViewModel
import cz.seltevex.teetime.ui.messages.MessageDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.utils.DeeplinkConstants
import cz.seltevex.teetime.utils.GooglePayHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

abstract class MainActivity : AppCompatActivity() {

    //region vars

    protected lateinit var viewModel: MainViewModel

    /**
     * Assigned first in onCreate; the trySwitch methods read navView from it, so calling them
     * before onCreate throws.
     */
    protected lateinit var binding: ActivityMainBinding

    /**
     * Inflated here but not attached by this class; subclasses decide where it is shown.
     */
    protected var homepageView: View? = null

    /**
     * Plain string keys whose values equal their names.
     */
    companion object {
        val MESSAGE_ID = "MESSAGE_ID"
        val LAUNCH_MODE = "LAUNCH_MODE"
    }

    //endregion

    override fun onSupportNavigateUp(): Boolean {
        // Returns false, meaning the up action is unhandled, when no controller is set or its
        // LiveData holds no value yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    //region lifeCycle functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root, so the view gets no layout params from a parent.
        homepageView = inflater.inflate(R.layout.logo_view, null)
        homepageView?.findViewById<ImageView>(R.id.logo)?.setOnClickListener {
            // Navigates inside whichever tab's graph is current, using the shared animations from
            // getNavOptions.
            currentNavController?.value?.navigate(R.id.navigation_about, null, getNavOptions())
        }
        homepageView?.findViewById<LinearLayout>(R.id.messagesWrap)?.setOnClickListener {
            trySwitchToHomeTab(R.id.navigation_messages)
        }

        // A null tint list lets the menu icons keep their own colors instead of a uniform tint.
        binding.navView.itemIconTintList = null

        // The delegate ties the ViewModel to this activity's store, so reading it here creates or
        // reuses the instance that survives configuration changes.
        val viewModel: MainViewModel by viewModels()
        this.viewModel = viewModel

        // Needed for the @Subscribe handlers below to receive events; onDestroy undoes it.
        BusProvider.register(this)
        TournamentFilterProvider.init()
        // Runs before the intents are processed, since both handlers switch tabs through navView.
        setupBottomNavigationBar()

        // The double bang throws if the theme provides no action bar.
        supportActionBar!!.setShowHideAnimationEnabled(false)

        val homeCountryId = Storage.homeCountryId
        if (homeCountryId != null) {
            // Fire-and-forget on the IO dispatcher; the deep link handling below does not wait for
            // it, which is why handleReservation observes the download state.
            CoroutineScope(Dispatchers.IO).launch {
                loadHomeCountryData(homeCountryId)
            }
        }

        Log.d("", "ON CREATE INTENT")
        Log.d("", intent.toString())
        // Notification first, then deep link; each returns early when its own extra is missing,
        // and only the launch intent is handled here.
        processEventualNotification(intent)
        processEventualDeeplink(intent)
    }

    /**
     * Makes sure the reservation courses of the home country are there (deep links wait for them).
     */
    private fun loadHomeCountryData(homeCountryId: Int) {
        ReservationCoursesProvider.ensureDownloaded(homeCountryId)
    }

    private fun processEventualDeeplink(intent: Intent?) {
        // Returns when there are no extras or no action string.
        val action =
            intent?.extras?.getString(DeeplinkConstants.Params.ACTION) ?: return
        if (action == DeeplinkConstants.Actions.RESERVATION) {
            val courseId =
                intent.extras?.getString(DeeplinkConstants.Params.ID_COURSE)?.toIntOrNull()
            // A missing or unparseable value gives null, which drops the deep link below.
            val date =
                intent.extras?.getString(DeeplinkConstants.Params.DATE)?.parseYYYYMMDD()
            // toBoolean is true only for "true" in any letter case, so "TRUE" gives true but "1"
            // or "yes" gives false; absent means false.
            val isCgk = intent.extras?.getString(DeeplinkConstants.Params.IS_CGK)?.toBoolean() ?: false
            if (courseId != null && date != null) {
                handleReservation(courseId, isCgk, date)
            }
        }
    }

    private fun handleReservation(
        courseId: Int,
        isCgk: Boolean,
        date: LocalDate,
    ) {
        // If the course is already cached, navigation happens at once.
        val course = ReservationCoursesProvider.getCourse(courseId)
        if (course != null) {
            navigateToNewReservation(course, isCgk, date)
        } else {
            // Wait until the courses have been downloaded, then retry the lookup
            ReservationCoursesProvider.isDownloading().observe(this) {
                // LiveData delivers its current value on observe, so a download that has already
                // finished triggers the retry immediately. If the course is still not found, the
                // observer stays and retries after the next finished download.
                if (!it) {
                    val foundCourse = ReservationCoursesProvider.getCourse(courseId)
                    if (foundCourse != null) {
                        // removeObservers(this) drops every observer this activity has on that
                        // LiveData, not only this lambda.
                        ReservationCoursesProvider.isDownloading().removeObservers(this)
                        navigateToNewReservation(foundCourse, isCgk, date)
                    }
                }
            }
        }
    }

    private fun navigateToNewReservation(
        course: Course,
        isCgk: Boolean,
        date: LocalDate,
    ): Boolean {
        // The course goes through the shared ReservationProvider; the bundle carries only the view
        // type and the date.
        ReservationProvider.shared.course = course
        return trySwitchToHomeTab(
            R.id.navigation_new_reservation, bundleOf(
                NewReservationFragment.VIEW_TYPE to listOf(if (isCgk) CourseViewType.cgk else CourseViewType.outer),
                NewReservationFragment.PRESET_DATE to date
            )
        )
    }

    private fun processEventualNotification(intent: Intent?) {
        // Push extras use the keys "category", "id" and "title"; only the two news categories lead
        // to a message detail.
        val category = intent?.extras?.getString("category") ?: return
        Log.d("", category)
        if (category != PushNotificationType.teeTimeNews.value && category != PushNotificationType.courseNews.value) return
        val messageId = intent.extras?.getString("id")
        val messageName = intent.extras?.getString("title")
        trySwitchToHomeTab(
            R.id.navigation_message_detail,
            bundleOf(
                MessageDetailFragment.MESSAGE_ID to messageId?.toInt(),
                MessageDetailFragment.MESSAGE_NAME to messageName
            )
        )
    }

    /**
     * Called from onCreate after the ViewModel and bus are set up.
     */
    abstract fun setupBottomNavigationBar()

    /**
     * @return true if successfully switched or navigated
     */
    fun trySwitchToHomeTab(navigation: Int? = null, bundle: Bundle? = null): Boolean {
        // If another tab is selected, this selects home and returns true even when navigation is
        // null. If home is already selected, it returns true only when there is a destination, so
        // a call with no arguments on the home tab returns false.
        if (binding.navView.selectedItemId != R.id.home_navigation) {
            binding.navView.setSelectedItemId(R.id.home_navigation)
            // Posted with zero delay so the navigate call runs after the current message, once the
            // tab selection has been processed; it passes no NavOptions, so there are no
            // transition animations.
            Handler(Looper.getMainLooper()).postDelayed({
                navigation?.let {
                    currentNavController?.value?.navigate(it, bundle)
                }
            }, 0)
            return true
        } else if (navigation != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                currentNavController?.value?.navigate(navigation, bundle)
            }, 0)
            return true
        }
        return false
    }

    /**
     * @return true if successfully switched
     */
    fun trySwitchToMyResTab(): Boolean {
        // Only selects the tab; returns false when it is already selected.
        if (binding.navView.selectedItemId != R.id.myres_navigation) {
            binding.navView.setSelectedItemId(R.id.myres_navigation)
            return true
        }
        return false
    }

    /**
     * @return true if successfully switched
     */
    fun trySwitchToTrailsTab(): Boolean {
        if (binding.navView.selectedItemId != R.id.trails_navigation) {
            binding.navView.setSelectedItemId(R.id.trails_navigation)
            return true
        }
        return false
    }

    /**
     * Set only when the login tab actually gets selected; if it is already selected, an older
     * redirect is kept. This class never reads it.
     */
    protected var loginRedirect: Int? = null
    fun trySwitchToLoginTab(redirect: Int? = null): Boolean {
        if (binding.navView.selectedItemId != R.id.login_navigation) {
            binding.navView.setSelectedItemId(R.id.login_navigation)
            loginRedirect = redirect
            return true
        }
        return false
    }

    /**
     * @return true if successfully switched
     */
    fun trySwitchToUserTab(navigation: Int? = null, bundle: Bundle? = null): Boolean {
        if (binding.navView.selectedItemId != R.id.user_navigation) {
            binding.navView.setSelectedItemId(R.id.user_navigation)
            // Unlike the home tab, the navigation is posted with a 1000 ms delay, and nothing
            // navigates when the user tab is already selected.
            Handler(Looper.getMainLooper()).postDelayed({
                navigation?.let {
                    currentNavController?.value?.navigate(it, bundle)
                }
            }, 1000)
            return true
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google Pay results become bus events. RESULT_OK with missing data or unparseable
        // PaymentData posts nothing, RESULT_ERROR posts a failure only when the intent carries a
        // status, and other result codes are ignored.
        if (requestCode == GooglePayHelper.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let { PaymentData.getFromIntent(it)?.let { paymentData -> handlePaymentSuccess(paymentData) } }
                }
                Activity.RESULT_CANCELED -> {
                    BusProvider.postEvent(GooglePayFailed())
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    if (AutoResolveHelper.getStatusFromIntent(data) != null) {
                        BusProvider.postEvent(GooglePayFailed())
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            // Other request codes are passed by hand to every child fragment of the nav host, so
            // the fragments inside the navigation graph see the result.
            supportFragmentManager.findFragmentById(R.id.nav_host_container)?.childFragmentManager?.fragments?.forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // A null token posts nothing, so subscribers receive neither a token nor a failure event.
        val token = GooglePayHelper.handleSuccess(paymentData)

        token?.let {
            BusProvider.postEvent(GooglePayTokenReceived(it))
        }
    }

    /**
     * Open so subclasses can change the transitions; used by the logo click.
     */
    protected open fun getNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar home/up arrow is treated as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //region keyboard visibility

    protected var mKeyboardVisible = false

    /**
     * Recreated on every onStart and unbound in onStop.
     */
    private lateinit var mServiceConnection: MyServiceConnection

    private val contentView: View?
        get() = findViewById(android.R.id.content)

    // The keyboard is considered visible when it covers more than 15 % of the screen height
    private val mLayoutKeyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        val contentView: View = contentView ?: return@OnGlobalLayoutListener
        contentView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = contentView.rootView.height
        // Example: root height 2000 px with a visible frame bottom of 1400 gives 600 > 300, so the
        // keyboard counts as visible; a bottom of 1900 gives 100, so it counts as hidden.
        val keypadHeight = screenHeight - rect.bottom
        val isVisible = keypadHeight > screenHeight * 0.15
        if (mKeyboardVisible != isVisible) {
            if (isVisible) {
                onKeyboardShown()
            } else {
                onKeyboardHidden()
            }
        }
        mKeyboardVisible = isVisible
    }

    override fun onStart() {
        super.onStart()
        // Each start binds with a fresh connection, and the matching unbind happens in onStop.
        mServiceConnection = MyServiceConnection(this)
        Intent(this, BGLocationService::class.java).also { intent ->
            bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Keeps the activity so the connected service can be started with it.
     */
    class MyServiceConnection(val activity: Activity) : ServiceConnection {


        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to BGLocationService, cast the IBinder and get the service instance
            val binder = service as BGLocationService.LocalBinder
            mService = binder.getService()
            mBound = true
            // Starts the service and installs it in LocationHelper on every connection.
            mService?.start(activity)

            LocationHelper.setupInstance(
                mService!!
            )
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared; mService and LocationHelper keep the old instance.
            mBound = false
        }

        private var mService: BGLocationService? = null
        private var mBound: Boolean = false

    }

    override fun onStop() {
        super.onStop()
        // Uses the connection created in the last onStart.
        unbindService(mServiceConnection)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, before the keyboard listener is attached.
        GooglePayHelper.preloadGooglePay(this)

        // Attached only while resumed and removed in onPause; if the content view is missing, no
        // listener is added.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)

        // The primary color is reapplied on every resume.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.styleColorPrimary, null)))
    }

    override fun onPause() {
        super.onPause()
        val view = contentView ?: return
        view.viewTreeObserver?.removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)
    }

    private fun onKeyboardShown() {
        // Hiding the bar while typing keeps it from sitting above the keyboard.
        binding.navView.visibility = View.GONE
    }

    private fun onKeyboardHidden() {
        binding.navView.visibility = View.VISIBLE
    }

    //endregion

    @Subscribe
    fun onToastSuccessRequested(args: ToastRequestSuccess) {
        DynamicToast.makeSuccess(this, args.message).show()
    }

    @Subscribe
    fun onToastInfoRequested(args: ToastRequestInfo) {
        // Info requests use the warning style.
        DynamicToast.makeWarning(this, args.message).show()
    }

    @Subscribe
    fun onRecommendedVersionFoundEvent(event: RecommendedVersionFoundEvent) {
        // Skips the dialog while the activity is closing.
        if (isFinishing) return
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        // set the title
        builder.setTitle(R.string.NEW_VERSION_AVAILABLE_TITLE)

        // set the message to display
        builder.setMessage(R.string.NEW_VERSION_AVAILABLE_TEXT)

        // positive button opens the store page of the app
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
            startActivity(browserIntent)
        }
        // Only Cancel records the version as hidden; OK just opens the store page.
        builder.setNegativeButton(R.string.CANCEL) { _, _ ->
            Storage.setRecommendedVersionHidden(event.version)
        }

        // show the dialog
        builder.show()
    }

    @Subscribe
    fun onMinimalVersionFoundEvent(event: MinimalVersionFoundEvent) {
        if (isFinishing) return
        val intent = Intent(this, ForceUpdateActivity::class.java)
        // The clear-task flags make ForceUpdateActivity the only activity left, and finish closes
        // this one too.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    /**
     * Never assigned in this class. Every navigation call uses safe calls, so they do nothing
     * until a subclass sets it and its LiveData holds a controller.
     */
    protected var currentNavController: LiveData<NavController>? = null

    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        BusProvider.unregister(this)
    }

}
