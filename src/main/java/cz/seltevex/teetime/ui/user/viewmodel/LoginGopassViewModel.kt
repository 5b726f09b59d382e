package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

/**
 * GOPASS login: the credentials are sent with the golfer's id, then the cards of that GOPASS
 * account are listed so one can be paired to the wallet.
 */
class LoginGopassViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Two-way bound to the fields of fragment_login_gopass.
     */
    val username = MutableLiveDataNonnull("")
    val password = MutableLiveDataNonnull("")

    /**
     * Null until the login has answered.
     */
    val cards = MutableLiveData<List<GopassCard>?>(null)

    fun login() {
        val idGolfer = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.loginGopass(username.value, password.value, idGolfer, {
            downloadCards(idGolfer)
        }, {
            stopLoading(it)
        })
    }

    private fun downloadCards(idGolfer: Int) {
        ApiCalls.getGopassCards(idGolfer, {
            stopLoading()
            cards.value = it.data.orEmpty()
        }, {
            stopLoading(it)
        })
    }

    /**
     * The callback runs once the card is registered in the wallet.
     */
    fun registerCard(card: GopassCard, callback: () -> Unit) {
        val idGolfer = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.registerWalletCard(idGolfer, card.barcode, WalletCardType.gopass, card.holder, {
            stopLoading()
            callback()
        }, {
            stopLoading(it)
        })
    }
}
