/*
 * Shows the home screen as a RecyclerView of rows from HomeViewModel and turns taps on rows or
 * header actions into navigation, in-app web views, external links or tab switches in
 * MainActivity. onCreateView binds the view model and adapter and pushes every emitted row list
 * into the adapter. onResume registers for bus events, asks the view model to reload and fetch its
 * remote data and starts its minute timer; onPause undoes the bus registration and stops the
 * timer. The back-press callback sends the whole task to the background instead of leaving the
 * home screen.
 */
package cz.seltevex.teetime.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentHomeBinding
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.WhatsNewEvent
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.CourseSelectionFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment

class HomeFragment : BasicFragment(), HomeAdapter.HomeClickListener {
    /**
     * Both fields are assigned in onCreateView, so onResume, onPause and onClick depend on the
     * view having been created first.
     */
    private lateinit var adapter: HomeAdapter
    private lateinit var viewModel: HomeViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and is recreated with the next view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback disables itself before moving the task back, so it handles only the
                // first back press for this view; later presses go to other dispatcher callbacks
                // or the activity default.
                isEnabled = false
                activity?.moveTaskToBack(true)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels() delegate is scoped to this fragment, so every recreated view gets the
        // same HomeViewModel; the local is copied into the field so lifecycle callbacks and
        // onClick can reach it.
        val viewModel: HomeViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        val binding = FragmentHomeBinding.inflate(inflater, container, false)

        val view = binding.recyclerView
        adapter = HomeAdapter(this, requireContext())
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(activity)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so each new
        // adapter only receives rows while its view exists.
        viewModel.rows.observe(viewLifecycleOwner, Observer { rows ->
            adapter.setData(rows)
        })

        return binding.root
    }

    /**
     * Mirrors onResume: the fragment stops receiving bus events such as WhatsNewEvent, and the
     * view model's minute timer stops while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        BusProvider.unregister(this)
        viewModel.destroyMinuteTimer()
    }

    /**
     * Runs on each return to the foreground, so every reload and download repeats and the timer
     * restarts each time; the bus registration pairs with the unregistration in onPause.
     */
    override fun onResume() {
        super.onResume()
        BusProvider.register(this)
        viewModel.reload()
        viewModel.downloadUnreadCount()
        viewModel.downloadSelfCheckinInfo()
        viewModel.downloadLiveTournament()
        viewModel.createMinuteTimer()
        viewModel.downloadNearestCourses()
    }

    override fun openReservation() {
        navigateTo(R.id.navigation_res_course_sel_gateway)
    }

    override fun openSelfcheckin() {
        navigateTo(R.id.navigation_selfcheckin)
    }

    override fun openMap() {
        navigateTo(R.id.navigation_map)
    }

    /**
     * Always opens the configured default course, unlike nearestCourse rows, which pass the row's
     * own course.
     */
    override fun openCourseDetail() {
        navigateTo(
            R.id.navigation_course_detail,
            bundleOf(CourseDetailFragment.COURSE_ID to CourseAppConfiguration.defaultCourse.id)
        )
    }

    override fun openTournaments() {
        navigateTo(R.id.navigation_tournaments)
    }

    override fun onClick(value: HomeRow) {
        // Dispatches on the HomeRow subtype; any row type not matched falls into the empty else
        // branch and the tap is ignored. The teeMarket row appends the Base64 form (NO_WRAP, so no
        // trailing newline) of the current user's id written as a decimal string, with 0 when no
        // user is set; for id 123 the bytes of "123" encode to MTIz.
        when (value) {
            is HomeRow.tournaments -> navigateTo(R.id.navigation_tournaments)
            is HomeRow.cgf -> navigateTo(R.id.navigation_cgf)
            is HomeRow.Messages -> navigateTo(R.id.navigation_messages)
            is HomeRow.drivingRange -> openDrivings()
            is HomeRow.nearestCourse -> openCourse(value.course)
            is HomeRow.pricelist -> openUrl(
                CourseAppConfiguration.coursePricelistUrl,
                value.text
            )
            is HomeRow.dailyMenu -> openUrl(
                CourseAppConfiguration.courseDailyMenuUrl,
                value.text
            )
            is HomeRow.golfNews -> openExternalUrl("https://www.golfbooking.example/Golfovy-blog?iframe=true&showGolfNews=true")
            is HomeRow.ownGame -> navigateTo(R.id.navigation_owngame_score)
            is HomeRow.news -> navigateTo(R.id.navigation_news_detail, bundleOf(
                NewsDetailFragment.URL to value.news.detailUrl
            ))
            is HomeRow.showNews -> navigateTo(R.id.navigation_news)
            is HomeRow.teeMarket -> navigateTo(R.id.navigation_webview, bundleOf(
                EasyWebViewFragment.URL to ("https://www.golfbooking.example/specialni-nabidka/4263/teekreditka?idUser=" +
                        Base64.encodeToString(
                            (UserManager.current?.idUser ?: 0).toString().toByteArray(),
                            Base64.NO_WRAP
                        ) +"&iframe=true"),
                EasyWebViewFragment.TITLE to "TeeKreditka"
            ))
            is HomeRow.teeGames -> navigateTo(R.id.navigation_communities)
            is HomeRow.birdieCard -> navigateTo(R.id.navigation_birdie_card)
            is HomeRow.info -> navigateTo(R.id.navigation_informative)
            is HomeRow.indoor -> navigateTo(R.id.navigation_res_course_selection, bundleOf(
                CourseSelectionFragment.RESERVATION_MODE to true,
                CourseSelectionFragment.VIEW_TYPE to listOf(CourseViewType.indoor)
            ))
            is HomeRow.liveTournament -> viewModel.liveTournament.value?.let {
                // Only navigates when the view model already holds a live tournament; while its
                // value is null the tap does nothing.
                navigateTo(R.id.navigation_tournament_tab, bundleOf(
                    TournamentTabFragment.TOURNAMENT_ID to it.id,
                    TournamentTabFragment.TOURNAMENT_NAME to it.name
                ))
            }
            is HomeRow.banner -> {
                // Banner actions are checked in order: anything starting with http opens in an
                // external app, then exact names are compared, and an action matching none of them
                // does nothing.
                if(value.banner.action.startsWith("http")) // open URL in external app
                {
                    openExternalUrl(value.banner.action)
                } else if(value.banner.action == "Reservation") {
                    // When the provider has no course for the banner's idCourse, nothing happens.
                    // Otherwise the course is stored on the shared ReservationProvider before
                    // switching tabs, so it is already set when the reservation screen opens.
                    ReservationCoursesProvider.getCourse(value.banner.idCourse)?.let { course ->
                        ReservationProvider.shared.course = course
                        // CGK members get a one-element list holding CourseViewType.cgk;
                        // non-members and the case with no current user both get an empty list.
                        val viewTypeList = UserManager.current?.let {
                            if(it.isCgkMember)
                                listOf(CourseViewType.cgk)
                            else
                                emptyList()
                        } ?: emptyList()
                        (activity as MainActivity).trySwitchToHomeTab(
                            R.id.navigation_new_reservation,
                            bundleOf(
                                NewReservationFragment.VIEW_TYPE to viewTypeList
                            )
                        )
                    }
                } else if(value.banner.action == "CourseDetail") {
                    // Unlike openCourseDetail, this uses the banner's own idCourse rather than the
                    // default course.
                    navigateTo(R.id.navigation_course_detail, bundleOf(
                        CourseDetailFragment.COURSE_ID to value.banner.idCourse
                    ))
                } else if(value.banner.action == "GolfTrails") {
                    (activity as MainActivity).trySwitchToTrailsTab()
                } else if(value.banner.action == "NewReservation") {
                    navigateTo(R.id.navigation_res_course_sel_gateway)
                } else if(value.banner.action == "Settings") {
                    // Logged-in users switch to the user tab, others to the login tab; both are
                    // given the settings destination.
                    if(UserManager.isLogged)
                        (activity as MainActivity).trySwitchToUserTab(R.id.navigation_settings)
                    else
                        (activity as MainActivity).trySwitchToLoginTab(R.id.navigation_settings)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, leaving this app; used for http
     * banners and the news row.
     */
    fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Opens the URL inside the app's web view screen, with the row's text as the title.
     */
    private fun openUrl(url: String, text: String) {
        navigateTo(R.id.navigation_webview, bundleOf(
            EasyWebViewFragment.URL to url,
            EasyWebViewFragment.TITLE to text
        ))
    }

    private fun openCourse(course: CourseLocation) {
        navigateTo(
            R.id.navigation_course_detail,
            bundleOf(CourseDetailFragment.COURSE_ID to course.id)
        )
    }

    /**
     * Driving configuration needs a login; without one, the login tab is opened and given the
     * driving configuration destination.
     */
    override fun openDrivings() {
        if (UserManager.isLogged) {
            navigateTo(R.id.navigation_driving_config)
        } else {
            (activity as MainActivity).trySwitchToLoginTab(R.id.navigation_driving_config)
        }
    }

    /**
     * Delivered by the Otto bus only while registered, that is between onResume and onPause; shows
     * the event text in a dialog whose single OK button just closes it.
     */
    @Subscribe
    fun onWhatsNew(event: WhatsNewEvent) {
        val builder = AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.WHATS_NEW)
        builder.setMessage(event.text)
        builder.setPositiveButton("OK", null)
        builder.show()
    }

}
