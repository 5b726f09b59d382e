/*
 * Read flag of a message; Gson decodes the server's code.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class PushNotificationReadState(
        val value: String
){
    @SerializedName("Unread")
    unread("Unread"),
    @SerializedName("Read")
    read("Read")
}
