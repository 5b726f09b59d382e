package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

/**
 * Asks the server to send a new password for the entered user name (e-mail).
 */
class PasswordResetViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Two-way bound to the user-name field of fragment_password_reset.
     */
    val userName = MutableLiveDataNonnull("")

    /**
     * The callback runs only after the server has accepted the request.
     */
    fun reset(callback: () -> Unit) {
        startLoading()
        ApiCalls.resetPassword(userName.value.trim(), {
            stopLoading()
            callback()
        }, {
            stopLoading(it)
        })
    }
}
