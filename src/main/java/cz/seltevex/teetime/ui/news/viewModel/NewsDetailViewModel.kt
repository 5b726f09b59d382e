package cz.seltevex.teetime.ui.news.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.model.CourseNewsDetail
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

/**
 * Loads one course news item from its detail URL; the screen shows its title, image and content.
 */
class NewsDetailViewModel(application: Application) : BasicViewModel(application) {

    val detail = MutableLiveData<CourseNewsDetail?>(null)

    fun download(url: String) {
        startLoading()
        ApiCalls.getCourseNewsDetail(url, {
            detail.value = it.detail
            stopLoading()
        }, { stopLoading(it) })
    }
}
