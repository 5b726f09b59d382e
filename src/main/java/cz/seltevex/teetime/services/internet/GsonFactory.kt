/*
 * Builds Gson instances. Besides a plain default one, it builds one for the API's date format,
 * where dates and date-times travel as epoch seconds in UTC. LocalDate gets a serializer and a
 * deserializer that convert to and from midnight UTC. LocalDateTime is only read. An empty string
 * becomes null for both types.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

object GsonFactory {
    fun getBasic() = Gson()

    fun getForJsonDateFormat(): Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(LocalDate::class.java, JsonDateSerializer())
            .registerTypeAdapter(LocalDate::class.java, JsonDateDeserializer())
            .registerTypeAdapter(LocalDateTime::class.java, JsonDateTimeDeserializer())
            .create()
    }

    class JsonDateDeserializer : JsonDeserializer<LocalDate?> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        @Throws(JsonParseException::class)
        override fun deserialize(element: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): LocalDate? {
            val jsonString = element.asString

            // The element is first read as a string only to test for emptiness. A numeric string
            // or a number is then read as epoch seconds, for example 86400 becomes 1970-01-02,
            // with any time of day dropped.
            return if (jsonString.isEmpty()) null else Instant.ofEpochSecond(element.asLong).atOffset(ZoneOffset.UTC).toLocalDate()
        }
    }

    class JsonDateSerializer : JsonSerializer<LocalDate> {

        override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return if (src != null) {
                // Midnight UTC of the date in epoch seconds, for example 1970-01-02 gives 86400.
                // The deserializer turns that back into the same date.
                val epochSecond = src.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
                JsonPrimitive(epochSecond)
            } else {
                JsonNull()
            }
        }
    }

    internal class JsonDateTimeDeserializer : JsonDeserializer<LocalDateTime?> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        @Throws(JsonParseException::class)
        override fun deserialize(element: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): LocalDateTime? {
            val jsonString = element.asString

            // The epoch seconds are kept to the second in UTC, with zero nanoseconds, for example
            // 90000 becomes 1970-01-02T01:00.
            return if (jsonString.isEmpty()) null else LocalDateTime.ofEpochSecond(element.asLong, 0, ZoneOffset.UTC)
        }
    }
}
