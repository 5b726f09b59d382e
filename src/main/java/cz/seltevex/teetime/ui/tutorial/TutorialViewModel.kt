package cz.seltevex.teetime.ui.tutorial

import android.app.Application
import android.content.Context

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FreshObserver
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel

import kotlinx.coroutines.launch

class TutorialViewModel(application: Application) : LoginViewModel(application) {

    var countriesReady = false

    private val downloadObserver = Observer<Boolean> {
        // countriesReady is set as soon as a download reports it has finished.
        if (!it) scopeIO.launch { countriesReady = true }
    }

    init {
        // Prefill the login form with the stored user name
        with(TeeTimeApplication.applicationContext().getSharedPreferences("usr_pref", Context.MODE_PRIVATE)) {
            getString("usr_user_name", null)?.let { this@TutorialViewModel.userName.value = it }
        }
        viewModelScope.launch {
            CountryProvider.isDownloading().observeForeverFreshly(downloadObserver)
            // Starts loading countries at creation so the list is likely ready before it is
            // needed.
            scopeIO.launch { CountryProvider.getCountries() }
        }
    }

    fun submitCountry(idCountry: Int) {
        // Stored locally even when no one is signed in. The server is updated only for a current
        // user.
        Storage.homeCountryId = idCountry
        val user = UserManager.getCurrent()
        user?.let {
            startLoading()
            ApiCalls.setHomeCountry(idCountry, it.idUser, {
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    fun getCountries(callback: (List<Country>) -> Unit) {
        scopeIO.launch {
            val result: List<Country> = CountryProvider.getCountries()
            // The callback runs on the main thread because callers navigate from it.
            scopeMainThread.launch { callback(result) }
        }
    }

    override fun onCleared() {
        CountryProvider.isDownloading().removeObserver(FreshObserver(downloadObserver, CountryProvider.isDownloading(), 0))
        super.onCleared()
    }
}
