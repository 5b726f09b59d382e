/*
 * Starts the birdie card download as soon as the view model is created and publishes it in course,
 * which stays null until the first success. A failed download leaves course unchanged and passes
 * the error to stopLoading.
 */
package cz.seltevex.teetime.ui.birdie

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.ui.BasicViewModel

/**
 * The course's birdie card: the course page and one page per hole.
 */
class BirdieCardViewModel(application: Application) : BasicViewModel(application) {
    val course = MutableLiveData<BirdieCardResponse?>(null)

    init {
        download()
    }

    fun download() {
        startLoading()
        ApiCalls.getBirdieCard({
            course.value = it
            stopLoading()
        }, {
            stopLoading(it)
        })
    }
}
