/*
 * Exposes one localized label as read-only LiveData, set once when the view model is built and
 * never changed.
 */
package cz.seltevex.teetime.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

/**
 * Text of the notifications screen.
 */
class NotificationsViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData(localized(R.string.NOTIFICATIONS))
}
