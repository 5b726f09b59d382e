/*
 * Holds the state for a weekly capacity overview: a week start date, its display label, the
 * downloaded capacity cards and the selected card. A date change rebuilds the label and calls
 * download, which fetches that week for the current user and stores the result in cards. The cards
 * observer then selects the first card, or null when the list is empty.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CapacityCourseOverview
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.tinyDateNoYear
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CapacitiesOverviewViewModel(application: Application) : BasicViewModel(application, false) {

    val date = MutableLiveDataNonnull(LocalDate.now().with(DayOfWeek.MONDAY))
    val weekString = MutableLiveData<String?>(null)
    val courses = MutableLiveDataNonnull(listOf<CapacityCourseOverview>())
    val cards = MutableLiveDataNonnull(listOf<CapacityOverview>())
    val card = MutableLiveData<CapacityOverview?>(null)

    init {
        viewModelScope.launch {
            cards.observeForever { capacities ->
                card.value = capacities.firstOrNull()
            }
            date.observeForever {
                // The label spans Monday to Sunday, because plusDays(6) from a Monday gives that
                // week's Sunday.
                weekString.value = localized(R.string.WEEK) + " " + tinyDateNoYear(it) + " - " + shortDate(it.plusDays(6))
                download()
            }
        }
    }

    fun download() {
        startLoading()
        // The !! throws if no user is logged in when a download starts.
        ApiCalls.getCapacityOverview(date.value, UserManager.current!!.id, {
            // Null data leaves cards and noData unchanged, but loading still stops.
            it.data?.let { dataList ->
                cards.value = dataList
                noData.value = dataList.isEmpty()
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }
}
