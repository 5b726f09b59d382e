/*
 * Loads one tournament's detail from the API and turns it into a flat list of typed rows for a
 * list UI. In admin mode it also fetches rounds and team categories. download fetches the detail
 * and then either rebuilds the rows directly or, in admin mode, chains into downloadRounds and
 * downloadTeamCategories. Their LiveData updates rebuild the rows through observers registered at
 * construction. reload reads tournamentDetail, tournamentRounds and teamCategories together and
 * publishes a fresh rows list each time. register and unregister force a re-download and post bus
 * events, while a minute timer reports the golfer's position to the API during the tournament day.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import android.text.Html
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.TournamentCategoryInfo
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.TournamentRegistrationChanged
import cz.seltevex.teetime.services.bus.TournamentTeamsDownloadedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class TournamentDetailViewModel(application: Application) : BasicViewModel(application, true) {

    /**
     * Kept so destroyMinuteTimer can cancel it; createMinuteTimer replaces it on every call.
     */
    private var timer: Timer? = null
    /**
     * Cancels pending runs and drops the reference; does nothing when no timer exists, so it can
     * be called repeatedly.
     */
    fun destroyMinuteTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * After any reload this list starts and ends with an empty row; with no detail loaded it holds
     * exactly those two rows.
     */
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    val tournamentDetail = MutableLiveData<TournamentDetail?>(null)
    /**
     * Null means not downloaded, and reload then omits the whole team section; an empty list still
     * shows the section header with a no-data label.
     */
    val teamCategories = MutableLiveData<List<CommunityTournamentCategory>?>(null)
    val tournamentRounds = MutableLiveData<List<CommunityTournamentRound>?>(null)
    /**
     * Invoked by the adjust icon on the matching admin header; while null, tapping the icon does
     * nothing.
     */
    var editRoundsCallback: (() -> Unit)? = null
    var editCategoriesCallback: (() -> Unit)? = null
    var editTeamCategoriesCallback: (() -> Unit)? = null

    /**
     * Overwritten by every download call, even with null; downloadRounds, downloadTeamCategories,
     * register and unregister do nothing while it is null.
     */
    var idTournament: Int? = null

    /**
     * Must be set before download, because the detail callback and reload branch on it.
     */
    var adminMode: Boolean = false

    /**
     * viewModelScope runs on the main thread, which observeForever requires; both LiveData already
     * hold a value, so each observer also fires once immediately.
     */
    init {
        viewModelScope.launch {
            //rebuild the rows when the team categories or the rounds change
            teamCategories.observeForever {
                reload()
            }
            tournamentRounds.observeForever {
                reload()
            }
        }
    }

    /**
     * type picks the row layout, but several subclasses share one code, so the adapter must check
     * the subclass, not just type. teamCategories, topInfo and round all use TYPE_LABEL_VALUE, and
     * the three buttons share TYPE_BUTTON.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = -1
            val TYPE_LABEL_VALUE = 1
            val TYPE_BUTTON = 2
            val TYPE_TEE = 3
            val TYPE_CATEGORY = 4
            val TYPE_TEXT = 5
            val TYPE_HTML = 6
            val TYPE_CLICKABLE_ROUND = 7
            val TYPE_LABEL = 8
        }

        class tees(val tee: TournamentTee) : ViewType(TYPE_TEE)
        class empty : ViewType(TYPE_EMPTY)
        class header(
            val text: String,
            val action1: (() -> Unit)? = null,
            val action1Icon: Int? = null
        ) : ViewType(TYPE_HEADER)

        /**
         * reload passes adminMode as teamMode, so the flag follows the admin switch rather than
         * the team data.
         */
        class categories(val categoryInfo: TournamentCategoryInfo, val teamMode: Boolean) :
            ViewType(TYPE_CATEGORY)

        class teamCategories(val categoryInfo: CommunityTournamentCategory) :
            ViewType(TYPE_LABEL_VALUE)

        class topInfo(val label: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class round(val round: CommunityTournamentRound) : ViewType(TYPE_LABEL_VALUE)
        class roundClickable(val round: CommunityTournamentRound) : ViewType(TYPE_CLICKABLE_ROUND)
        class registerButton : ViewType(TYPE_BUTTON)
        class unregisterButton : ViewType(TYPE_BUTTON)
        class refreshmentsButton : ViewType(TYPE_BUTTON)
        class text(val text: String) : ViewType(TYPE_TEXT)
        class html(val text: Spanned) : ViewType(TYPE_HTML)
        class label(val text: String) : ViewType(TYPE_LABEL)

        /**
         * Gives display text only for plain text, the three buttons and topInfo; headers, labels,
         * html and all other rows yield null.
         */
        val title: String?
            get() {
                return when (this) {
                    is text -> this.text
                    is registerButton -> localized(R.string.TOURNAMENT_REGISTER)
                    is unregisterButton -> localized(R.string.TOURNAMENT_UNREGISTER)
                    is refreshmentsButton -> localized(R.string.REFRESHMENTS)
                    is topInfo -> this.label
                    else -> null
                }
            }
    }

    /**
     * Restarts the timer only when the detail has both dates, the user is registered, refreshments
     * are offered and the start date is today; otherwise no timer is left running. dateTo is only
     * required to be non-null here; the end time is checked in updateGolferPosition.
     */
    fun createMinuteTimer() {
        destroyMinuteTimer()
        val tourn = tournamentDetail.value ?: return
        val dateFrom = tourn.date ?: return
        val dateTo = tourn.dateTo ?: return
        if (!tourn.isRegistered) return
        if (!tourn.refreshmentsAvailable) return
        if (dateFrom.toLocalDate() != LocalDate.now()) return

        //create a timer that updates the position minutely
        timer = Timer()
        // TimerTask runs on a background thread, so the work hops to scopeMainThread before
        // reading LiveData. The first run comes after 10 s, then one every 60 s, e.g. at 0:10,
        // 1:10, 2:10 after start.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                scopeMainThread.launch {
                    updateGolferPosition()
                }
            }
        }, 10 * 1000, 60 * 1000)
    }

    /**
     * True when no detail is loaded, or when there is exactly one category and its playingSystem
     * is "skiny". Two categories, even if both are "skiny", give false.
     */
    val skipTeamCategories: Boolean
        get() {
            val categ = tournamentDetail.value?.categories ?: return true
            return if (categ.size == 1 && categ.firstOrNull()?.playingSystem == "skiny") {
                true
            } else {
                false
            }
        }

    /**
     * True when team categories are null or empty, or when skipTeamCategories holds.
     */
    val skipTeams: Boolean
        get() = teamCategories.value.isNullOrEmpty() || skipTeamCategories

    /**
     * Downloads only when no detail is cached or force is set; a null id downloads nothing, but
     * idTournament is still updated.
     */
    fun download(tournamentId: Int? = null, force: Boolean = false) {
        this.idTournament = tournamentId

        //first load the tournament detail
        if (tournamentDetail.value == null || force) tournamentId?.let { id ->
            startLoading()
            ApiCalls.getTournamentDetail(id, {
                // A response without data keeps the previous detail, yet the follow-up steps still
                // run.
                it.data?.let {
                    tournamentDetail.value = it
                }
                // In admin mode the loading started above is ended by downloadRounds, and the rows
                // are rebuilt by the observers when rounds and team categories arrive. Outside
                // admin mode the rows are rebuilt here.
                if (adminMode) {
                    downloadRounds()
                    downloadTeamCategories()
                } else {
                    reload()
                    stopLoading()
                }

            }, ::stopLoading)
        }
    }


    /**
     * Calls stopLoading without its own startLoading, closing the loading begun in download.
     */
    fun downloadRounds() {
        this.idTournament?.let { idTournament ->
            ApiCalls.getCommunityTournamentRounds(idTournament, {
                it.data?.let {
                    tournamentRounds.value = it
                }
                stopLoading()
            }, ::stopLoading)
        }
    }

    fun downloadTeamCategories() {
        this.idTournament?.let { idTournament ->
            startLoading()
            ApiCalls.getCommunityTournamentTeamCategories(idTournament, {
                it.data?.let {
                    teamCategories.value = it
                    // Posted after the LiveData is set, so the observer-driven reload has already
                    // run on the main thread before subscribers receive the event.
                    BusProvider.postEvent(TournamentTeamsDownloadedEvent(it))
                }
                stopLoading()
            }, ::stopLoading)
        }
    }


    /**
     * Rebuilds the whole list from the current LiveData values each time; section order matters to
     * the UI.
     */
    fun reload() {
        val rows = mutableListOf<ViewType>()
        rows.add(ViewType.empty())

        tournamentDetail.value?.let { tourn ->
            tourn.priorityTextHtml?.let { priority ->
                if (priority.isNotEmpty()) {
                    // Priority text keeps its HTML styling as a Spanned, whereas most later
                    // sections are flattened to plain strings with toString.
                    rows.add(ViewType.html(Html.fromHtml(priority, 0)))
                    rows.add(ViewType.empty())
                }
            }
            if (tourn.refreshmentsAvailable && tourn.isRegistered) {
                rows.add(ViewType.refreshmentsButton())
            }

            if (adminMode) {
                tourn.description?.let {
                    if (it.isNotEmpty()) {
                        rows.add(ViewType.header(localized(R.string.DESCRIPTION)))
                        rows.add(ViewType.html(Html.fromHtml(it, 0)))
                        rows.add(ViewType.empty())
                    }
                }
                rows.add(
                    ViewType.header(
                        text = localized(R.string.TOURNAMENT_ROUNDS),
                        action1 = {
                            editRoundsCallback?.invoke()
                        },
                        action1Icon = R.drawable.ic_adjust
                    )
                )
                tournamentRounds.value?.let { rounds ->
                    rounds.forEach { round ->
                        if (adminMode && !round.isFuture) {
                            rows.add(ViewType.roundClickable(round))
                        } else {
                            rows.add(ViewType.round(round))
                        }
                    }
                    rows.add(ViewType.empty())
                }
            } else {
                rows.add(ViewType.header(localized(R.string.MORE_INFO)))
                tourn.date?.let {
                    rows.add(ViewType.topInfo(localized(R.string.TOURNAMENT_START), it.fullString()))
                }
                tourn.daysCount?.let {
                    rows.add(
                        ViewType.topInfo(
                            localized(R.string.DAYS_COUNT), it.toString()
                        )
                    )
                }
                tourn.organizer?.takeIf { it.isNotEmpty() }?.let {
                    rows.add(ViewType.topInfo(localized(R.string.ORGANIZER), it))
                }
                tourn.course?.takeIf { it.isNotEmpty() }?.let {
                    rows.add(ViewType.topInfo(localized(R.string.COURSE), it))
                }
            }

            // Shown only while registration is open and a user is logged in; isRegistered chooses
            // between the unregister and register button.
            if (tourn.openedRegistration && UserManager.isLogged()) {
                rows.add(ViewType.empty())
                rows.add(if (tourn.isRegistered) ViewType.unregisterButton() else ViewType.registerButton())
            }
            if (!adminMode) {
                tourn.description?.takeIf { it.isNotEmpty() }?.let {
                    rows.add(ViewType.header(localized(R.string.DESCRIPTION)))
                    rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
                }
            }
            // Each optional section below adds a header plus one text row, and is skipped when its
            // field is null or empty.
            tourn.formOrRegistration?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.FORM_OF_REGISTRATION)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.startMethod?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.START_METHOD)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.winConditions?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.WIN_CONDITIONS)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.prize?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.PRIZE)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.refundCost?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.REFUND_COSTS)))
                // Refund costs are shown as given, without HTML parsing, unlike the neighbouring
                // sections.
                rows.add(ViewType.text(it))
            }
            tourn.cattering?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.CATERING)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.fees?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.FEES)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }
            tourn.conditions?.takeIf { it.isNotEmpty() }?.let {
                rows.add(ViewType.header(localized(R.string.CONDITIONS)))
                rows.add(ViewType.text(Html.fromHtml(it, 0).toString()))
            }

            if (adminMode) {
                rows.add(
                    ViewType.header(
                        text = localized(R.string.GAME_FORMATS),
                        action1 = {
                            editCategoriesCallback?.invoke()
                        },
                        action1Icon = R.drawable.ic_adjust
                    )
                )
            } else {
                rows.add(ViewType.header(localized(R.string.CATEGORIES)))
            }

            if (tourn.categories.isNotEmpty()) {
                // A synthetic row with headerMode set acts as the column captions (name, game
                // system) above the real categories.
                val headerInfo = TournamentCategoryInfo(
                    true,
                    true,
                    localized(R.string.NAME),
                    localized(R.string.GAME_SYSTEM)
                )
                headerInfo.headerMode = true
                rows.add(ViewType.categories(headerInfo, adminMode))
                tourn.categories.forEach {
                    rows.add(ViewType.categories(it, adminMode))
                }
            } else {
                rows.add(ViewType.label(localized(R.string.NO_DATA)))
            }

            // Shown whenever team categories are downloaded, unless skipTeamCategories holds;
            // outside admin mode teamCategories is set only by downloadTeamCategories.
            teamCategories.value?.let { teamCategories ->
                if (!skipTeamCategories) {
                    rows.add(ViewType.empty())
                    rows.add(
                        ViewType.header(
                            text = localized(R.string.TEAM_CATEGORIES),
                            action1 = {
                                editTeamCategoriesCallback?.invoke()
                            },
                            action1Icon = R.drawable.ic_adjust
                        )
                    )

                    if (teamCategories.isEmpty()) {
                        rows.add(ViewType.label(localized(R.string.NO_DATA)))
                    } else {
                        teamCategories.forEach {
                            rows.add(ViewType.teamCategories(it))
                        }
                    }
                }
            }

            if (!adminMode) {
                if (tourn.tees.isNotEmpty()) {
                    rows.add(ViewType.header(localized(R.string.TEES)))
                    // Labels are numbered from one, e.g. index 0 gives "1. " followed by the
                    // localized word for round.
                    tourn.tees.forEachIndexed { index, roundTee ->
                        rows.add(ViewType.label("${index + 1}. ${localized(R.string.ROUND)}"))
                        roundTee.tees.forEach {
                            rows.add(ViewType.tees(it))
                        }
                    }
                }
            }
        }

        rows.add(ViewType.empty())
        this.rows.value = rows
    }

    /**
     * On success it forces a fresh download, which replaces the detail and rebuilds the rows, then
     * runs the callback and posts the change and success toast; on error it only stops loading.
     */
    fun register(callback: () -> Unit) {
        idTournament?.let { id ->
            UserManager.current?.let { profile ->
                startLoading()
                ApiCalls.registerTournament(id, profile.id, { tourn ->
                    download(id, true)
                    callback.invoke()
                    BusProvider.postEvent(TournamentRegistrationChanged())
                    BusProvider.postEvent(
                        ToastRequestSuccess(localized(R.string.TOURNAMENT_REGISTERED_SUCCESS))
                    )
                }, ::stopLoading)
            }
        }
    }

    /**
     * Sends the position only for a registered golfer, and only while the current time is strictly
     * between start and end. For example, with 9:00–17:00 a call at 12:00 sends, but one at
     * exactly 17:00 does not.
     */
    fun updateGolferPosition() {
        val detail = tournamentDetail.value ?: return
        val dateTo = detail.dateTo ?: return
        val dateFrom = detail.date ?: return
        if (!detail.isRegistered) return

        val now = LocalDateTime.now()
        if (dateFrom < now && now < dateTo) {
            val pos = LocationHelper.getInstance()?.coords
            val courseId = detail.courseId

            //the position is sent only when the coordinates, the course and the golfer are known
            val golferId = UserManager.current?.id
            if (pos != null && courseId != null && golferId != null) {
                // Both result callbacks are empty, so failures are silent and the next timer tick
                // simply tries again.
                ApiCalls.updateGolferPosition(pos, courseId, golferId, {
                    //do nothing
                }, { error ->
                    //do nothing
                })
            }
        }
    }

    /**
     * Mirrors register but takes no callback and posts an info toast instead of a success toast.
     */
    fun unregister() {
        idTournament?.let { id ->
            UserManager.current?.let { profile ->
                startLoading()
                ApiCalls.unregisterTournament(id, profile.id, { tourn ->
                    download(id, true)
                    BusProvider.postEvent(TournamentRegistrationChanged())
                    BusProvider.postEvent(
                        ToastRequestInfo(localized(R.string.TOURNAMENT_UNREGISTERED_SUCCESS))
                    )
                }, ::stopLoading)
            }
        }
    }
}
