package cz.seltevex.teetime.ui.driving

import android.app.Application
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

class DrivingQRCaptureViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Asks the ball machine whose QR code was scanned to give out a basket from the credit at the
     * selected course. Completion runs only when the request succeeds.
     */
    fun withdrawBalls(machineId: String, completion: () -> Unit) {
        val courseId = DrivingProvider.shared.course?.id ?: return
        startLoading()
        ApiCalls.drivingWithdrawIOT(courseId, machineId, {
            stopLoading()
            completion()
        }, {
            stopLoading(it)
        })
    }
}
