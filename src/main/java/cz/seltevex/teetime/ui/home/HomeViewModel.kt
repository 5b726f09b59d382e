/*
 * Builds the ordered list of home screen rows and publishes it through rows, from LiveData fields
 * filled by ApiCalls downloads and from global state in UserManager, Storage, ContentRulesProvider
 * and BannersProvider. The init block observes nearestCourse, unreadCount, selfCheckinData and the
 * provider's banners, so a change to any of these calls reload(), which rebuilds the whole list.
 * The news, drivingCourse and liveTournament fields are not observed, so their new values show up
 * only at the next reload. Bus events for login, logout and push registration also rebuild the
 * list, and login and logout start or stop a one-minute timer that refreshes the self check-in
 * data.
 */
package cz.seltevex.teetime.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.PushRegUpdated
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.BannersProvider
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.FreshObserver
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.user.viewmodel.CGF_ID
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

class HomeViewModel(application: Application) : BasicViewModel(application) {
    val rows = MutableLiveDataNonnull<List<HomeRow>>(emptyList())
    val news = MutableLiveDataNonnull<List<CourseNews>>(emptyList())
    val nearestCourse = MutableLiveData<CourseLocation?>(null)
    val drivingCourse = MutableLiveData<SaleProductCourse?>(null)
    val liveTournament = MutableLiveData<Tournament?>(null)
    val unreadCount = MutableLiveDataNonnull(0)
    val selfCheckinData = MutableLiveData<SelfCheckinInfo?>(null)

    /**
     * Holds the running minute timer so it can be cancelled, and is null whenever no timer runs.
     */
    private var timer: Timer? = null
    /**
     * Kept in a field so that init and onCleared refer to the same observer instance.
     */
    private val bannersObserver = Observer<List<Banner>> { reload() }

    init {
        Storage.firstUse = false
        BusProvider.register(this)

        // Each observer below calls reload(), so a download that writes one of these LiveData
        // fields updates the rows without any further call.
        viewModelScope.launch {
            nearestCourse.observeForeverFreshly { reload() }
            unreadCount.observeForeverFreshly { reload() }
            selfCheckinData.observeForeverFreshly { reload() }
            BannersProvider.getInstance().banners.observeForeverFreshly(bannersObserver)
        }

        // Builds the first row list straight away from whatever values are present at
        // construction.
        reload()
        createMinuteTimer()
    }

    private fun downloadCourseNews() {
        // A response without news leaves the previous list in place.
        ApiCalls.getCourseNews("", { res ->
            res.news?.let {
                news.value = it
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        destroyMinuteTimer()
        BusProvider.unregister(this)
        BannersProvider.getInstance().banners.removeObserver(FreshObserver(bannersObserver, BannersProvider.getInstance().banners, 0))
    }

    @Subscribe
    fun onLoggedIn(event: LoggedIn) {
        // UserManager.isLogged is expected to be true by now, which lets createMinuteTimer start
        // the timer and lets the rebuilt rows include the logged-in entries.
        reload()
        downloadUnreadCount()
        createMinuteTimer()
    }

    @Subscribe
    fun onLoggedOut(event: LoggedOut) {
        // Rebuilds the rows without the logged-in entries and stops the periodic self check-in
        // refresh.
        reload()
        destroyMinuteTimer()
    }

    @Subscribe
    fun onPushRegUpdated(event: PushRegUpdated) {
        reload()
    }

    fun destroyMinuteTimer() {
        timer?.cancel()
        timer = null
    }

    fun createMinuteTimer() {
        // Cancels any existing timer first, so repeated calls such as init followed by onLoggedIn
        // leave at most one timer in this field.
        destroyMinuteTimer()
        if (UserManager.isLogged && (ContentRulesProvider.showSelfCheckin || ContentRulesProvider.showTournaments)) {
            timer = Timer()
            // The first run comes 60 seconds after scheduling and then every 60 seconds.
            // TimerTask.run executes on the timer's own thread, so the download is launched
            // through scopeMainThread instead of running there.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    scopeMainThread.launch { downloadSelfCheckinInfo() }
                }
            }, 60000, 60000)
        }
    }

    /**
     * Loads the courses near the current GPS position and keeps the nearest one.
     */
    fun downloadNearestCourses() {
        // Without known coordinates no request is made and nearestCourse keeps its old value.
        val coords = LocationHelper.instance?.coords ?: return

        ApiCalls.getNearestCourses(coords, { res ->
            res.data?.let {
                // Sorts by distance from coords, with a null entry counted as 9999.0. For
                // distances 3.2, null and 1.5 the order is 1.5, 3.2, null and 1.5 is kept. An
                // empty list gives null.
                nearestCourse.value = it.sortedWith { a, b ->
                    val distA = a?.distance(coords) ?: 9999.0
                    val distB = b?.distance(coords) ?: 9999.0
                    distA.compareTo(distB)
                }.firstOrNull()
            }
        })
    }

    fun downloadUnreadCount() {
        // Without a stored push registration id the unread count is not requested.
        val regId = Storage.Push.registrationId ?: return
        ApiCalls.getUnreadPushNotifications(regId, {
            unreadCount.value = it.count
        })
    }

    fun downloadSelfCheckinInfo() {
        val current = UserManager.current ?: return
        ApiCalls.getSelfCheckinInfo(current.id, GpsCoords(0.0, 0.0, 0.0), {
            // A response without data keeps the last self check-in info, so the self check-in row
            // stays until new data replaces it.
            if (it.data != null) {
                selfCheckinData.value = it.data
            }
        })
    }

    fun downloadLiveTournament() {
        if (!ContentRulesProvider.showTournaments) return
        // Requires a logged-in user, although the id itself is not passed on.
        UserManager.current?.id ?: return
        ApiCalls.getLiveTournament({
            // A null or empty list sets liveTournament to null.
            liveTournament.value = it.data?.firstOrNull()
        })
    }

    fun downloadDrivingEligibility() {
        if (!ContentRulesProvider.showDriving) return
        // Keeps the first course whose id equals -1, or null if none matches. The failure callback
        // is empty, so a failed call leaves drivingCourse unchanged.
        ApiCalls.getCoursesForProductSale({
            it.data?.let { data ->
                drivingCourse.value = data.firstOrNull { a -> a.id == -1 }
            }
        }, { })
    }

    /**
     * True on or before 31 March or on or after 30 September of the current year. For example, 15
     * May gives false and 30 September gives true.
     */
    private fun isDateWinterSeason(): Boolean {
        val today = LocalDate.now()
        val firstMatchStartDate = LocalDate.of(today.year, Month.MARCH, 31)
        val lastMatchStartDate  = LocalDate.of(today.year, Month.SEPTEMBER, 30)

        return !today.isAfter(firstMatchStartDate) || !today.isBefore(lastMatchStartDate)
    }

    fun reload() {
        reloadForTT();
    }

    /**
     * Adds rows in a fixed order and follows most sections with an empty spacer row. The self
     * check-in row replaces the map row only when check-in is enabled and the stored info has
     * idReservationItem above 0.
     */
    fun reloadForTT() {
        val newRows = ArrayList<HomeRow>()

        // first row: empty
        newRows.add(HomeRow.empty())

        //druhy row: kontextovy
        if (ContentRulesProvider.showSelfCheckin && selfCheckinData.value != null && selfCheckinData.value!!.idReservationItem > 0) {
            newRows.add(HomeRow.NewReservationSelfCheck())
        } else {
            newRows.add(HomeRow.NewReservationMap())
        }

        // separator
        newRows.add(HomeRow.empty())


        // pokud je pritomny turnaj/turniky/driving range, tak dat metro
        if (ContentRulesProvider.showDriving || ContentRulesProvider.showTournaments) {
            // metro
            newRows.add(HomeRow.NewTournamentDR(ContentRulesProvider.showTournaments, ContentRulesProvider.showDriving))
            // Adds the spacer only when the combined tournament and driving row was added.
            newRows.add(HomeRow.empty())
        }

        // tCoin
        if(UserManager.isLogged && ContentRulesProvider.showTCoin) {
        }

        //winter-team/indoor
         if (isDateWinterSeason()) {
             newRows.add(HomeRow.indoor(localized(R.string.RESERVE_INDOOR)))
             newRows.add(HomeRow.empty())
         }

        //teeGames
        if(UserManager.isLogged) {
             newRows.add(HomeRow.teeGames())
             newRows.add(HomeRow.empty())
        }

        // live tournament
        if (ContentRulesProvider.showTournaments) {
            // With tournaments enabled, the row appears only once downloadLiveTournament has
            // stored a tournament.
            liveTournament.value?.let {
                newRows.add(HomeRow.liveTournament(it.name))
                newRows.add(HomeRow.empty())
            }
        }

        // own golf game
        if (Storage.ownGame != null) {
            newRows.add(HomeRow.ownGame(localized(R.string.PLAYING_OWN_GAME)))
            newRows.add(HomeRow.empty())
        }

        if(ContentRulesProvider.showGolfNews) {
            // GolfNews
            newRows.add(HomeRow.golfNews(localized(R.string.GOLF_NEWSPAPERS)))
            newRows.add(HomeRow.empty())
        }

        // InfoForPlayer
            newRows.add(HomeRow.info(localized(R.string.INFO_FOR_PLAYERS)))
            newRows.add(HomeRow.empty())

            // Only banners whose target is exactly "Homepage" become rows, and the spacer after
            // them is added only when at least one matched.
            val homepageBanners = BannersProvider.getInstance().banners.value
                .filter { it.target == "Homepage" }

            if (homepageBanners.isNotEmpty()) {
                homepageBanners.forEach { newRows.add(HomeRow.banner(it)) }
                newRows.add(HomeRow.empty())
            }

            // Assigning a new list notifies the rows observers with the complete rebuilt list.
            rows.value = newRows
    }

    /**
     * Builds a different layout with a greeting and unread message count, course features switched
     * on in CourseAppConfiguration, and a news section. reload() calls reloadForTT, not this
     * method.
     */
    fun reloadForCourse() {
        val newRows = ArrayList<HomeRow>()

        // header
        if (UserManager.isLogged) {
            // Uses the current unreadCount value, so the count shown is the one present when this
            // method runs.
            newRows.add(HomeRow.Messages(unreadCount.value, localized(R.string.WELCOME_BACK)))
        }
        newRows.add(HomeRow.empty())

        // new reservation(s)
        if (ContentRulesProvider.showSelfCheckin && selfCheckinData.value != null && selfCheckinData.value!!.idReservationItem > 0) {
            newRows.add(HomeRow.ReservationSelfcheckMap(localized(R.string.NEW_RESERVATION), localized(R.string.SELF_CHECKIN), localized(R.string.MAP)))
        } else {
            newRows.add(HomeRow.ReservationMap(localized(R.string.NEW_RESERVATION), localized(R.string.MAP)))
        }

        newRows.add(HomeRow.empty())

        if (CourseAppConfiguration.hasDailyMenu) {
            newRows.add(HomeRow.dailyMenu(localized(R.string.DAILY_MENU)))
            newRows.add(HomeRow.empty())
        }

        if (CourseAppConfiguration.hasPricelist) {
            newRows.add(HomeRow.pricelist(localized(R.string.PRICELIST)))
            newRows.add(HomeRow.empty())
        }

            if (CourseAppConfiguration.hasBirdieCard) {
                newRows.add(HomeRow.birdieCard("Birdie card"))
                newRows.add(HomeRow.empty())
            }

        // Requires that downloadDrivingEligibility found a matching course, not just that driving
        // is enabled.
        if (ContentRulesProvider.showDriving && drivingCourse.value != null) {
            newRows.add(HomeRow.drivingRange(localized(R.string.DRIVING_RANGE)))
            newRows.add(HomeRow.empty())
        }

        //pokud ceska golfova federace, tak federation link
        if (UserManager.isLogged && UserManager.current?.memberNumber?.isNotEmpty() == true && UserManager.current?.idFederation == CGF_ID) {
            // Added only for a logged-in user whose member number is non-empty and whose
            // idFederation equals CGF_ID.
            newRows.add(HomeRow.cgf(localized(R.string.MY_CGF)))
            newRows.add(HomeRow.empty())
        }

        if (ContentRulesProvider.showTournaments) {
            newRows.add(HomeRow.tournaments(localized(R.string.TOURNAMENTS)))
            // The live tournament row follows the tournaments row and shares its single spacer.
            liveTournament.value?.let {
                newRows.add(HomeRow.liveTournament(it.name))
            }
            newRows.add(HomeRow.empty())
        }

        if (Storage.ownGame != null) {
            newRows.add(HomeRow.ownGame(localized(R.string.PLAYING_OWN_GAME)))
            newRows.add(HomeRow.empty())
        }

        // news
        if (news.value.isNotEmpty()) {
            newRows.add(HomeRow.header(localized(R.string.COURSE_NEWS)))
            // Shows at most the first five news items, followed by a row that opens the full list.
            news.value.take(5).forEach { newRows.add(HomeRow.news(it)) }
            newRows.add(HomeRow.showNews(localized(R.string.SHOW_ALL_NEWS)))
        }

        rows.value = newRows
    }
}
