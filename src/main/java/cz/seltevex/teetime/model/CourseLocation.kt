/*
 * Holds a course's coordinates as strings from JSON and measures the distance to a GPS position.
 * The last result is cached in an instance field, so getFormattedDistance only returns text after
 * distance has run at least once.
 */
package cz.seltevex.teetime.model

import android.location.Location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.utils.format

open class CourseLocation(
    @Expose
    @SerializedName("Latitude")
    val _latitude: String? = null,
    @Expose
    @SerializedName("Longitude")
    val _longitude: String? = null,
    @Expose
    @SerializedName("HolesCount")
    val holesCount: Int = 0
) : Course() {

    val latitude
        get() = _latitude?.toDouble()

    val longitude
        get() = _longitude?.toDouble()

    /**
     * Kilometers from the last successful distance call, shared with getFormattedDistance; null
     * until then.
     */
    private var lastestDistance: Double? = null

    fun distance(to: GpsCoords): Double? {
        // When either coordinate is missing, nothing is measured and the earlier cached value,
        // possibly null, is returned.
        if (latitude != null && longitude != null) {
            val results = FloatArray(1)
            Location.distanceBetween(
                to.latitude,
                to.longitude,
                latitude!!,
                longitude!!,
                results
            )

            // Location reports meters, kept in kilometers
            lastestDistance = results.first() / 1000.0
        }

        return lastestDistance
    }

    fun getFormattedDistance(): String? {
        if (lastestDistance != null) {
            // Distances under 2 km ask format for one decimal place and longer ones for none, so a
            // nearby course keeps a finer figure.
            return if (lastestDistance!! < 2) {
                "${lastestDistance!!.format(1)} km"
            } else {
                "${lastestDistance!!.format(0)} km"
            }
        }

        return null
    }


}
