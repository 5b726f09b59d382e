package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A ball dispensing machine at a driving range.
 */
data class DrivingIOTMachine(
        @Expose @SerializedName("IdMachine") val id: Int = 0,
        @Expose @SerializedName("Name") val name: String = ""
)
