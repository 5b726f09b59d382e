/*
 * Holds the driving-range ball credit for the selected course and turns it into form items. On
 * creation it sets the no-data message, asks whether the course has ball machines, and registers
 * an observer on balance so each new value rebuilds the form. downloadBalance fills balance from
 * the server and flags noData when the amount is zero.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import kotlinx.coroutines.launch

class DrivingBalanceViewModel(application: Application) : FormViewModel(application) {
    /**
     * Null until a download delivers data, and setupForm shows nothing while it is null.
     */
    val balance = MutableLiveData<Int?>(null)

    init {
        noDataMessage.value =
            (R.string.NO_CREDIT_DRIVING).localized()

        downloadMachines()

        viewModelScope.launch {
            balance.observeForeverFreshly(Observer {
                setupForm()
            })
        }
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        // A null, zero or negative balance leaves items empty, which clears the form. A balance of
        // 5 gives a spacer, a header, a row reading 5, a spacer and the withdraw button.
        balance.value?.let {
            if (it > 0) {
                items += EmptyItem()
                items += HeaderItem(
                    (R.string.YOUR_CREDIT).localized()
                )
                items += LabelValueItem(
                    (R.string.BALLS_BASKET).localized(),
                    "$it"
                )
                items += EmptyItem()
                items += ButtonItem(
                    (R.string.WITHDRAW_BALLS).localized()
                )
            }
        }

        formItems.value = items
    }

    fun downloadBalance() {
        // With no course selected it returns before loading starts, so no spinner is shown.
        val courseId = DrivingProvider.shared.course?.id ?: return
        startLoading()
        ApiCalls.getDrivingBalance(courseId, {
            it.data?.let {
                balance.value = it.amount
                // noData is true only for exactly zero. A response without data leaves balance and
                // noData as they were but still ends loading.
                noData.value = it.amount == 0
                setupForm()
            }
            stopLoading()
        }, {
            // The failure value goes to stopLoading, and balance keeps its previous value.
            stopLoading(it)
        })
    }

    /**
     * A course with ball machines listed gives out balls on a scanned QR code. Its purchases then
     * run as the IoT flow, which comes back to this screen instead of the success screen.
     */
    fun downloadMachines() {
        val courseId = DrivingProvider.shared.course?.id ?: return
        ApiCalls.getDrivingIOTMachnies(courseId, {
            // The flag is true only when the machine list is non-null and non-empty.
            DrivingProvider.shared.iotFlow = !it.data.isNullOrEmpty()
        })
    }
}
