/*
 * Fetches the Firebase messaging token and registers the device in two backend calls: the first,
 * with the user id and installation id, returns a device id that is saved as
 * Storage.Push.registrationId and announced with PushRegUpdated; the second binds the token to
 * that device id. init and resubmitRegistration both feed the token into this chain, and
 * deregister undoes it using the saved id.
 */
package cz.seltevex.teetime.push

import android.content.Context
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.PushRegUpdated
import cz.seltevex.teetime.services.internet.ApiCalls

object PushHelper {

    fun init(context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MAIN", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            Log.w("MAIN", "new token received")

            submitRegistration(token!!)
        }
    }

    fun resubmitRegistration() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MAIN", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }
            submitRegistration(task.result!!)
        }
    }

    fun deregister() {
        val regId = Storage.Push.registrationId
        // Nothing is sent when no device id was ever saved.
        if (regId != null) {
            ApiCalls.unregisterDeviceFromPushNotification(regId, { })
        }
    }

    fun submitRegistration(token: String) {
        // Sends -1 when no user is logged in; installationId must already be set, or this throws.
        ApiCalls.registerDeviceForPushNotification(UserManager.current?.idUser ?: -1, Storage.Push.installationId!!, { deviceInfoResponse ->
            val deviceId = deviceInfoResponse.deviceId
            if (deviceId != null) {
                Storage.Push.registrationId = deviceId
                BusProvider.postEvent(PushRegUpdated())
                ApiCalls.registerDeviceForPushNotification(token, deviceId, "TEETIME2", { })
            }
        })
    }
}
