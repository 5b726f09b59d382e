/*
 * Extends CourseLocation with a Gson-mapped machine type, and passes the coordinates and hole
 * count straight to the superclass.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaleProductCourse(
        @Expose
        @SerializedName("MachineType")
        val machineType: String = "",
        _latitude: String? = null, _longitude: String? = null,
        holesCount: Int = 0
) : CourseLocation(_latitude, _longitude, holesCount)
