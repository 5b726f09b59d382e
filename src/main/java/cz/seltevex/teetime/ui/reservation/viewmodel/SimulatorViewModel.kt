/*
 * Builds the rows of a simulator-duration screen and keeps the chosen duration until it is written
 * to the shared reservation provider. On construction the rows are built at once from the provider
 * summary, then durations are requested for the provider's flight time and resource. A successful
 * download preselects the first duration and rebuilds the rows. Picking a duration through select
 * also rebuilds the rows, and submit copies the current choice into the provider.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ListableFormItem

class SimulatorViewModel(application: Application) : BasicViewModel(application, false) {
    
    /**
     * Each row kind carries a fixed integer in type: header 0, summary 1, duration 2, and -1 for
     * the spacer rows.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = -1
            val TYPE_SUMMARY = 1
            val TYPE_DURATION = 2
        }
        
        class golferHeader(val text: String): ViewType(TYPE_HEADER)
        class empty: ViewType(TYPE_EMPTY)
        class summary(val text: String): ViewType(TYPE_SUMMARY)
        class duration(val selector: ListableFormItem<SimulatorDuration>): ViewType(TYPE_DURATION)
    }
        
    val provider = ReservationProvider.shared
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    val duration = MutableLiveData<SimulatorDuration?>(null)

    var durations = listOf<SimulatorDuration>()
    
    init {
        reloadRows()
        download()
    }
    
    /**
     * Rows are rebuilt from scratch on every call. Before durations arrive there are three rows
     * (summary, spacer, spacer); once any duration exists, a header and a selector are inserted
     * between the spacers, giving five.
     */
    fun reloadRows() {
        val newRows = mutableListOf<ViewType>()
        newRows.add(ViewType.summary(provider.summary))
        newRows.add(ViewType.empty())
        if (durations.isNotEmpty()) {
            newRows.add(ViewType.golferHeader(localized(R.string.RESERVATION_DURATION)))
            // The selector is built from duration.value, so a rebuild after select shows the new
            // choice.
            val selector = ListableFormItem(duration.value, durations, false)
            newRows.add(ViewType.duration(selector))
        }
        newRows.add(ViewType.empty())
        rows.value = newRows
    }
    
    fun download() {
        val flight = provider.flight
        val date = flight?.time
        val resource = provider.resource
        // Without both a flight time and a resource, no request is made, loading never starts and
        // durations stay empty.
        if (date != null && resource != null) {
            startLoading()
            // On success a missing payload becomes an empty list and the first duration is
            // preselected, or null when there is none. Rows are rebuilt before noData is set.
            ApiCalls.getSimulatorDurations(
                time = date,
                idResource = resource.id,
                success = {
                    durations = it.data?.durations ?: emptyList()
                    duration.value = durations.firstOrNull()
                    stopLoading()
                    reloadRows()
                    noData.value = durations.isEmpty()
                },
                error = { stopLoading(it) }
            )
        }
    }
    
    /**
     * With nothing selected this returns false and leaves the provider unchanged.
     */
    fun submit(): Boolean {
        val value = duration.value
        if (value != null) {
            ReservationProvider.shared.setSimulatorDuration(value)
            return true
        }
        return false
    }

    fun select(item: IBasicItem) {
        // Items of any other type are ignored.
        if (item is SimulatorDuration) {
            duration.value = item
            reloadRows()
        }
    }

}
