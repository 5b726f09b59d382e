/*
 * Fetches the current user's barcode for the course taken from DrivingProvider when this view
 * model is created. The download starts at construction and publishes into barcode, which the
 * fragment's layout binds.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

class DrivingBarcodeViewModel(application: Application) : BasicViewModel(application) {
    val barcode: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Read once at construction, so a later change of the provider's course is not picked up here.
     */
    var course: Course? = DrivingProvider.shared.course

    init {
        download()
    }

    fun download() {
        // Without a course or a signed-in user it returns before loading starts, leaving barcode
        // null.
        val courseId = course?.id ?: return
        val userId = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.getDrivingBarcode(userId, courseId, {
            it.data?.let { barcodeItem -> barcode.value = barcodeItem.barcode }
            stopLoading()
        }, { msg -> stopLoading(msg) })
    }
}
