/*
 * Builds the rows of the signed-in golfer's HCP history. download runs once in init and again
 * whenever the fragment calls it. Each successful answer replaces rows with a leading spacer, the
 * header, one row per record and the footer. A failure leaves rows unchanged. noData turns true
 * when there are no records, but the header and footer are still emitted.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

/**
 * The signed-in golfer's HCP history: the column header, one row per counted round, the legend.
 */
class HcpHistoryViewModel(application: Application) : BasicViewModel(application, true) {

    /**
     * type is the view type the adapter switches on. Each code belongs to exactly one subclass,
     * and the adapter's casts rely on that.
     */
    sealed class ViewType(val type: Int) {
        class header : ViewType(TYPE_HEADER)
        class record(val data: HcpHistoryRecord) : ViewType(TYPE_RECORD)
        class footer : ViewType(TYPE_FOOTER)
        class empty : ViewType(TYPE_EMPTY)

        companion object {
            /**
             * -1 is not one of the adapter's cases, so the leading spacer falls to its
             * EmptyViewHolder.
             */
            val TYPE_EMPTY = -1
            val TYPE_HEADER = 0
            val TYPE_RECORD = 1
            val TYPE_FOOTER = 2
        }
    }

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    init {
        download()
    }

    fun download() {
        // With nobody signed in, this returns before starting to load, and rows keep their
        // previous value.
        val idGolfer = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.getHcpHistory(idGolfer, {
            // A null data or records field becomes an empty list. The answer then still gives
            // spacer, header and footer, with noData set to true.
            val records = it.data?.records.orEmpty()
            val all = mutableListOf<ViewType>()
            all.add(ViewType.empty())
            all.add(ViewType.header())
            records.forEach { record -> all.add(ViewType.record(record)) }
            all.add(ViewType.footer())
            rows.value = all
            noData.value = records.isEmpty()
            stopLoading()
        }, {
            // On failure, only loading stops with the error, and the old rows stay on screen.
            stopLoading(it)
        })
    }
}
