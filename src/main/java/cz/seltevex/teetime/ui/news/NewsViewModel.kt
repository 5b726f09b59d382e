/*
 * Loads course news as soon as the view model is created and publishes it through rows, which
 * starts as an empty list.
 */
package cz.seltevex.teetime.ui.news

import android.app.Application
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class NewsViewModel(application: Application) : BasicViewModel(application, false) {

    val rows = MutableLiveDataNonnull(listOf<CourseNews>())

    init {
        download()
    }

    fun download() {
        startLoading()
        ApiCalls.getCourseNews("", {
            // A null news list leaves rows unchanged, but loading still stops.
            it.news?.let { list ->
                rows.value = list
            }
            stopLoading()
        }, { stopLoading(it) })
    }
}
