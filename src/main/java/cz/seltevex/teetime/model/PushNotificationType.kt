/*
 * Message categories decoded by Gson from the Category code. PushNotification defaults to
 * teeTimeNews when no category is given, and value repeats each code.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class PushNotificationType(
        val value:String
) {
    @SerializedName("TTC_TEETIMENEWS")
    teeTimeNews("TTC_TEETIMENEWS"),
    @SerializedName("TTC_COURSENEWS")
    courseNews("TTC_COURSENEWS"),
    @SerializedName("TTC_FRIENDRES")
    friendReservation("TTC_FRIENDRES"),
    @SerializedName("TTC_MYRES")
    myReservation("TTC_MYRES"),
    @SerializedName("TTC_RESWITHME")
    reservationWithMe("TTC_RESWITHME"),
    @SerializedName("TTC_FRIENDTOURN")
    friendInTournament("TTC_FRIENDTOURN");
}
