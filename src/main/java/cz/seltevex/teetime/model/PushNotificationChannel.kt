/*
 * Notification channels: Gson maps each server code through SerializedName, and value holds the
 * same code for use outside Gson.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class PushNotificationChannel(
        val value:String
){
    @SerializedName("TTC_FAVPLAYERS")
    favoritePlayers("TTC_FAVPLAYERS"),
    @SerializedName("TTC_RESERVATION")
    reservation("TTC_RESERVATION"),
    @SerializedName("TTC_TEETIME")
    teeTime("TTC_TEETIME"),
    @SerializedName("TTC_FAVCOURSES")
    favoriteCourses("TTC_FAVCOURSES")
}
