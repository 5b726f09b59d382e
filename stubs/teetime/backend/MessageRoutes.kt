/*
 * Part of the backend stand-in (see Backend.kt): the push messages of the TTCloud service (inbox, text,
 * read and delete), the partner offers of the content service and a course's news detail.
 */
package teetime.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object MessageRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetUserNotifications") { call ->
            val regId = call.int("regId")
            JsonObject().apply {
                add("Notifications", Backend.array(list("Messages").objects()
                    .filter { it.int("RegId") == regId && it["Cancelled"]?.asBoolean != true }
                    .map { notification(it) }))
            }
        }
        route("GetMessageText") { call ->
            val message = message(backend, call.int("messageId"))
            JsonObject().apply { add("Text", message["Text"] ?: message["Title"]) }
        }
        route("ReadUserMessage") { call ->
            message(backend, call.int("messageId"), call.int("regId")).addProperty("Read", true)
            Backend.ok()
        }
        route("ReadUserMessages") { call ->
            ids(call).forEach { message(backend, it, call.int("RegId")).addProperty("Read", true) }
            Backend.ok()
        }
        route("CancelUserMessages") { call ->
            ids(call).forEach { message(backend, it, call.int("RegId")).addProperty("Cancelled", true) }
            Backend.ok()
        }
        route("banners.php") { list("PartnerOffers") }
        // The detail address a news item gives: .../webservices/CourseNewsDetail/<Id>.
        route("CourseNewsDetail") { call ->
            val news = list("CourseNews").objects().firstOrNull { it.int("Id") == call.pathInt() }
                ?: throw IllegalArgumentException("Unknown news")
            JsonObject().apply { add("Detail", news.deepCopy().apply { remove("Id"); remove("Perex"); remove("Date") }) }
        }
    }

    private fun ids(call: Call) = call.body?.getAsJsonArray("Messages")?.map { it.asString.toInt() }.orEmpty()

    private fun message(backend: Backend, id: Int?, regId: Int? = null) = backend.list("Messages").objects()
        .firstOrNull { it.int("Id") == id && (regId == null || it.int("RegId") == regId) }
        ?: throw IllegalArgumentException("Unknown message")

    /** A stored message in the app's PushNotification shape: the read flag as its State. */
    private fun notification(message: JsonObject) = message.deepCopy().apply {
        add("State", JsonPrimitive(if (message["Read"].asBoolean) "Read" else "Unread"))
        listOf("RegId", "Read", "Text", "Cancelled").forEach { remove(it) }
    }
}
