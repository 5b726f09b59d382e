/*
 * Sex options with their one-letter codes; fromSex maps "M", "F" and "X", and sends any other
 * string, empty included, to unselected.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class Sex(val short: String) {
    unselected("?"), 
    @SerializedName("M") male("M"), 
    @SerializedName("F") female("F"), 
    @SerializedName("X") both("X");

    companion object {
        fun fromSex(string: String) = when (string) {
            "M" -> male
            "F" -> female
            "X" -> both
            else -> unselected
        }
    }
}
