package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.content.Context

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.push.PushHelper
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

/**
 * Login form (user name and password, two-way bound) and the Facebook/Google sign-in. A successful
 * login stores the profile and posts LoggedIn.
 */
open class LoginViewModel(application: Application) : BasicViewModel(application) {

    val userName = MutableLiveDataNonnull("")
    val password = MutableLiveDataNonnull("")

    fun login() {
        val name = userName.value
        val pass = password.value
        startLoading()
        ApiCalls.login(name, pass, {
            loggedIn(it) {
                // The user name prefills the tutorial's login form next time.
                TeeTimeApplication.applicationContext().getSharedPreferences("usr_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putString("usr_user_name", name)
                    .remove("usr_password")
                    .apply()
            }
        }, { stopLoading(it) })
    }

    /**
     * Logs in with an identity of Facebook or Google. The backend needs the e-mail of the account.
     */
    fun authWith(
        provider: ExternalIdentityType,
        token: String?,
        profileId: String?,
        firstName: String?,
        lastname: String?,
        email: String?
    ) {
        if (email == null) {
            stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL)))
            return
        }
        startLoading()
        ApiCalls.login(
            ExternalAuthData(firstName, lastname, email, profileId, provider, token),
            { loggedIn(it) {} },
            { stopLoading(it) })
    }

    private fun loggedIn(response: GeneralObjectResponse<LoginData>, then: () -> Unit) {
        val profile = response.data?.profile
        if (profile == null) {
            stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_FAILED)))
            return
        }
        UserManager.setProfile(profile) {
            stopLoading()
            then()
            // The push registration is sent again, now with the user's id.
            PushHelper.resubmitRegistration()
            BusProvider.postEvent(LoggedIn(profile))
        }
    }
}
