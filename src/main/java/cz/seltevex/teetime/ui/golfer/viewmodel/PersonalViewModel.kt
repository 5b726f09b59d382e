/*
 * Shows one golfer's personal statistics page as a list of typed rows. download fetches the page
 * for a golfer id and the selected year through ApiCalls and stores each part in its own LiveData.
 * reload then reads those values on an IO coroutine, builds a list of ViewType rows and posts it
 * to rows on the main thread. Each value the year observer receives triggers a rebuild and a new
 * download for the stored idGolfer. addFriend and removeFriend update FriendsProvider after the
 * server call succeeds and then rebuild, so the friend button flips.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.FrequentCourse
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HcpEvent
import cz.seltevex.teetime.model.HoleStats
import cz.seltevex.teetime.model.StablePerPar
import cz.seltevex.teetime.model.StrokesPerPar
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class PersonalViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Row kinds for the list, each carrying an integer view type. TYPE_EMPTY is -1 and the others
     * run from 0 to 8. removeFriend, addFriend and playedGamesLink all share TYPE_BUTTON, so code
     * that shows the rows has to tell them apart by class, not by type.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = TYPE_HEADER - 1
            val TYPE_LABEL_VALUE = TYPE_HEADER + 1
            val TYPE_YEAR_PICKER = TYPE_HEADER + 2
            val TYPE_CHART_HOLES = TYPE_HEADER + 3
            val TYPE_CHART_STROKES = TYPE_HEADER + 4
            val TYPE_CHART_STABLEFORD = TYPE_HEADER + 5
            val TYPE_CHART_HCP = TYPE_HEADER + 6
            val TYPE_BIO = TYPE_HEADER + 7
            val TYPE_BUTTON = TYPE_HEADER + 8
        }

        class header(val title: String) : ViewType(TYPE_HEADER)
        class labelValue(val title: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class yearPicker(val year: Int, val years: List<Int>) : ViewType(TYPE_YEAR_PICKER)
        class chartHoles(val data: HoleStats) : ViewType(TYPE_CHART_HOLES)
        class chartStrokes(val data: StrokesPerPar) : ViewType(TYPE_CHART_STROKES)
        class chartStableford(val data: StablePerPar) : ViewType(TYPE_CHART_STABLEFORD)
        class chartHcp(val data: List<HcpEvent>) : ViewType(TYPE_CHART_HCP)
        class bio(val golfer: Golfer) : ViewType(TYPE_BIO)
        class removeFriend(val title: String) : ViewType(TYPE_BUTTON)
        class addFriend(val title: String) : ViewType(TYPE_BUTTON)
        class playedGamesLink(val title: String) : ViewType(TYPE_BUTTON)
        class empty : ViewType(TYPE_EMPTY)
    }

    /**
     * Starts at the current year; the init observer reacts to its changes.
     */
    val year = MutableLiveDataNonnull(LocalDate.now().year)
    val hcpEvents = MutableLiveData<List<HcpEvent>>()
    val frequentCourses = MutableLiveData<List<FrequentCourse>>()
    val hcpRank = MutableLiveData<String>()
    val maxStableford = MutableLiveData<Int>()
    val minBrutto = MutableLiveData<Int>()
    val playedTourns9 = MutableLiveData<Int>()
    val playedTourns18 = MutableLiveData<Int>()

    val stableStats = MutableLiveData<StablePerPar>()
    val bruttoStats = MutableLiveData<StrokesPerPar>()
    val holeStats = MutableLiveData<HoleStats>()

    val golfer = MutableLiveData<Golfer>()

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    /**
     * Stays -1 until download is called. isUserPresent and the friend calls read this stored
     * value.
     */
    var idGolfer = -1

    /**
     * The rebuild runs first, so the year picker shows the new year straight away. The download
     * then refreshes the statistics for that year.
     */
    init {
        viewModelScope.launch {
            year.observeForeverFreshly {
                reload()
                download(idGolfer)
            }
        }
    }

    /**
     * The id is stored before the request, so a rebuild or a friend call made while loading
     * already uses the new golfer. If the response has no data, the previous values are kept and
     * the rows are still rebuilt from them.
     */
    fun download(idGolfer: Int) {
        this.idGolfer = idGolfer
        startLoading()
        ApiCalls.getPersonalPage(idGolfer, year.value, false,
                success = {
                    it.data?.let {
                        golfer.value = it.golferInfo
                        holeStats.value = it.holeStats
                        bruttoStats.value = it.parStats
                        stableStats.value = it.stableStats

                        // A missing playingHistory keeps the previous history values, for example
                        // those from an earlier year.
                        it.playingHistory?.let {
                            frequentCourses.value = it.frequentCourses
                            hcpEvents.value = it.hcpEvents
                            hcpRank.value = it.hcpRank
                            maxStableford.value = it.maxStableford
                            minBrutto.value = it.minBrutto
                            playedTourns9.value = it.playedTournaments9
                            playedTourns18.value = it.playedTournaments18
                        }

                        // The id and hcpRank are written into the golfer object, because other
                        // code reads them there. hcpRank may still be the previous value if this
                        // response had no playingHistory.
                        golfer.value?.id = idGolfer
                        golfer.value?.hcpRank = hcpRank.value
                    }

                    reload()
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
        )
    }

    /**
     * Without a signed-in user the left side is null and never equals the id, so the page is
     * treated as someone else's.
     */
    fun isUserPresent(): Boolean {
        return UserManager.current?.id == idGolfer
    }

    /**
     * Rows are built in a fixed order: bio and friend button (other golfers only), year picker,
     * summary values, HCP overview, the three charts, frequent courses, the played-games link, and
     * an empty row at the end.
     */
    private fun reload() {
        scopeIO.launch {
            val all = arrayListOf<ViewType>()

            //Bio
            if (!isUserPresent()) {
                golfer.value?.let {
                    all.add(ViewType.bio(it))
                }
                all.add(ViewType.empty())

                // The button shown depends on the local FriendsProvider state, which is why the
                // friend calls update it before they rebuild.
                if (FriendsProvider.isMyFavorite(idGolfer))
                    all.add(ViewType.removeFriend(localized(R.string.REMOVE_FRIEND)))
                else
                    all.add(ViewType.addFriend(localized(R.string.ADD_FRIEND)))
            }

            //year
            all.add(ViewType.empty())
            all.add(ViewType.yearPicker(year.value, getYears()))

            all.add(ViewType.empty())

            //stats
            playedTourns18.value?.let {
                // Only the 18-hole tournament count is shown; playedTourns9 is not used here.
                all.add(ViewType.labelValue(localized(R.string.PLAYED_OFFICIAL_GAMES), it.toString()))
            }
            minBrutto.value?.let {
                // A value of 0 is treated as no result, so the row is left out.
                if (it > 0)
                all.add(ViewType.labelValue(localized(R.string.BEST_BRUTTO), it.toString()))
            }
            maxStableford.value?.let {
                if (it > 0)
                all.add(ViewType.labelValue(localized(R.string.BEST_STABLEFORD), it.toString()))
            }

            hcpEvents.value?.let { events ->
                events.sortedByDescending { it.hcpNumber }.let {
                    val max = it.firstOrNull()
                    val min = it.lastOrNull()

                    if (max != null && min != null) {
                        all.add(ViewType.header(localized(R.string.HCP_OVERVIEW)))
                        all.add(ViewType.labelValue(localized(R.string.HCP_START), events.firstOrNull()?.hcpString ?: localized(R.string.NO_HCP)))
                        all.add(ViewType.labelValue(localized(R.string.HCP_MIN), min.hcpString))
                        all.add(ViewType.labelValue(localized(R.string.HCP_MAX), max.hcpString))

                        // no chart for professionals
                        if (events.size > 1 && events.firstOrNull { it.hcpString == "PRO" } == null)
                            // A chart needs at least two events and is left out if any event is
                            // shown as "PRO".
                            all.add(ViewType.chartHcp(events))
                    }
                }
            }

            holeStats.value?.let {
                // The section is skipped when every count checked here is zero.
                if (it.pars > 0 || it.birdies > 0 || it.others > 0 || it.doubleBogeys > 0 || it.tripleBogeys > 0) {
                    all.add(ViewType.header(localized(R.string.HOLE_STATS)))
                    all.add(ViewType.chartHoles(it))
                }
            }

            bruttoStats.value?.let {
                if (it.par3 > 0 || it.par4 > 0 || it.par5 > 0) {
                    all.add(ViewType.header(localized(R.string.BRUTTO_STATS)))
                    all.add(ViewType.chartStrokes(it))
                }
            }

            stableStats.value?.let {
                if (it.par3 > 0 || it.par4 > 0 || it.par5 > 0) {
                    all.add(ViewType.header(localized(R.string.STABLEFORD_STATS)))
                    all.add(ViewType.chartStableford(it))
                }
            }

            frequentCourses.value?.let {
                if (it.isNotEmpty()) {
                    all.add(ViewType.header(localized(R.string.TOP_5_PLAYED_COURSES)))
                    it.forEach {
                        // counter is text. A missing counter shows as "0x", and "7" shows as "7x".
                        all.add(ViewType.labelValue(it.name.orEmpty(), (it.counter ?: "0") + "x"))
                    }
                }
            }

            // The played-games link is offered only when the friendship is mutual in
            // FriendsProvider.
            if (FriendsProvider.isMutualFriend(idGolfer)) {
                all.add(ViewType.empty())
                all.add(ViewType.playedGamesLink(localized(R.string.PLAYED_GAMES)))
            }

            all.add(ViewType.empty())

            // The list is built off the main thread, but rows is assigned only on the main thread.
            scopeMainThread.launch {
                rows.value = all
            }
        }
    }

    /**
     * Lists every year from the registration year up to the current year, newest first. A golfer
     * registered two years ago gives [current, current-1, current-2]. Without a registration date
     * the list holds only the current year. A registration year later than the current one gives
     * an empty list.
     */
    fun getYears(): List<Int> {
        val all = arrayListOf<Int>()
        val end = LocalDate.now().year

        golfer.value?.registeredFrom?.let {
            var i = it.year
            while (i <= end) {
                all.add(i)
                i++
            }
        } ?: all.add(end)

        return all.reversed()
    }

    /**
     * Returns without a request or loading state when no user is signed in or the golfer has not
     * been loaded yet. stopLoading runs at once on success, while the local update and rebuild
     * still run in the background.
     */
    fun addFriend() {
        val idUser = UserManager.current?.idUser ?: return
        val data = golfer.value ?: return
        startLoading()
        ApiCalls.addFavoriteGolfer(idUser, idGolfer,
                success = {
                    scopeIO.launch {
                        // The local friend list is updated before reload, so the button switches
                        // to removeFriend; the golfer is stored as the user's favourite.
                        data.favoriteStatus = cz.seltevex.teetime.model.FavoriteStatus.MYFAVORITE
                        FriendsProvider.addFavorite(data)
                        scopeMainThread.launch {
                            reload()
                        }
                    }
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
        )
    }

    /**
     * Unlike addFriend, this needs only the stored idGolfer and not the loaded golfer. The local
     * entry is removed before the rebuild, so the button switches back to addFriend.
     */
    fun removeFriend() {
        val idUser = UserManager.current?.idUser ?: return
        startLoading()
        ApiCalls.removeFavoriteGolfer(idUser, idGolfer,
                success = {
                    scopeIO.launch {
                        FriendsProvider.removeFavorite(idGolfer)
                        scopeMainThread.launch {
                            reload()
                        }
                    }
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
        )
    }
}
