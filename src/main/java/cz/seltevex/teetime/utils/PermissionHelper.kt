/*
 * Checks a runtime permission against the application context, so no activity is needed.
 */
package cz.seltevex.teetime.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cz.seltevex.teetime.TeeTimeApplication

/**
 * Tells whether the app holds a runtime permission.
 */
object PermissionHelper {
    fun hasPermission(permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, a denial included, gives false.
        return ContextCompat.checkSelfPermission(
            TeeTimeApplication.applicationContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
