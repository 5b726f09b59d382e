/*
 * Base view model holding shared loading, error and empty-data state, plus main-thread and IO
 * coroutine scopes. Both scopes share one Job, so cancelling it in onCleared stops every coroutine
 * either scope launched.
 */
package cz.seltevex.teetime.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BasicViewModel(application: Application, val supportsPullToRefresh: Boolean = false): AndroidViewModel(application) {

    val isLoading = MutableLiveDataNonnull(false)       // shows loader to user
    val error = MutableLiveData<ApiError?>(null)        // shows loading error to user
    val noData = MutableLiveData(false)                 // shows no data found to user
    var noDataMessage = MutableLiveDataNonnull(localized(R.string.NO_DATA))

    private val job = Job()
    val scopeMainThread = CoroutineScope(job + Dispatchers.Main)
    val scopeIO = CoroutineScope(job + Dispatchers.IO)
    fun startLoading() {
        isLoading.value = true
    }
    /**
     * LiveData value may only be set on the main thread, so call this from scopeMainThread;
     * calling it without an error resets the error to null.
     */
    fun stopLoading(apiError: ApiError? = null) {
        isLoading.value = false
        error.value = apiError
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
