package cz.seltevex.teetime.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.ContentRulesProvider

/**
 * Data of the main activity's action bar: TCoin and Trails balances of the signed user and the
 * count of unread messages. A null balance hides its view.
 */
class MainViewModel(application: Application) : BasicViewModel(application) {

    val tcoinBalance: MutableLiveData<Int?> = MutableLiveData(null)
    val trailsBalance: MutableLiveData<Int?> = MutableLiveData(null)
    val unreadCount = MutableLiveDataNonnull(0)

    /**
     * Refreshes the stored profile of the signed user; nothing happens without one.
     */
    fun downloadProfile() {
        val user = UserManager.current ?: return
        ApiCalls.profile(user.idUser, { wrapper ->
            wrapper.data?.profile?.let { UserManager.setProfile(it) {} }
        })
    }

    fun updateTCoins() {
        val user = UserManager.current ?: return
        if (ContentRulesProvider.showTCoin) {
            ApiCalls.getTCoinBalance(user.id, {
                tcoinBalance.value = it.data?.amount
            })
        }
    }

    fun updateTrails() {
        val user = UserManager.current ?: return
        ApiCalls.getTrailsBalance(user.id, {
            trailsBalance.value = it.data?.points
        })
    }

    fun downloadUnreadCount() {
        // Without a push registration id nothing is requested.
        val regId = Storage.Push.registrationId ?: return
        ApiCalls.getUnreadPushNotifications(regId, {
            unreadCount.value = it.count
        })
    }
}
