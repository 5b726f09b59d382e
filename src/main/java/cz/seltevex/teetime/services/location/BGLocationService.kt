package cz.seltevex.teetime.services.location

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LocationChanged

/**
 * Bound service that follows the device position with the fused location provider while an
 * activity is bound to it. Each new position is kept in coords and announced with LocationChanged.
 */
class BGLocationService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): BGLocationService = this@BGLocationService
    }

    private val binder = LocalBinder()

    private var client: FusedLocationProviderClient? = null

    var coords: GpsCoords? = null
        private set

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            coords = GpsCoords(location.latitude, location.longitude, location.altitude)
            BusProvider.postEvent(LocationChanged())
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * Starts the updates when a location permission is granted. Otherwise activity asks for it,
     * and the updates start with the next start() after it was granted.
     */
    fun start(activity: Activity) {
        val granted = PERMISSIONS.any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE)
            return
        }
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(UPDATE_INTERVAL_MS)
        client = LocationServices.getFusedLocationProviderClient(this).also {
            it.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        }
    }

    override fun onDestroy() {
        client?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        private const val PERMISSION_REQUEST_CODE = 4310
        private const val UPDATE_INTERVAL_MS = 10_000L
    }
}
