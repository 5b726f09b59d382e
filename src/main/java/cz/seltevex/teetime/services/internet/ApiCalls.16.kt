package cz.seltevex.teetime.services.internet

import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Recursively converts to plain values: nested objects become maps, arrays become lists, and
 * JSONObject.NULL becomes null.
 */
fun JSONObject.toMap() : Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keys()) {
        var value = get(key)
        when (value) {
            is JSONArray -> {
                val m = LinkedHashMap<String, Any?>()
                for (i in 0 until value.length()) {
                    m[i.toString()] = value.get(i)
                }
                // Array items are keyed by index so nested items get the same conversion.
                value = JSONObject(m).toMap().values.toList()
            }
            is JSONObject -> value = value.toMap()
            JSONObject.NULL -> value = null
        }
        map[key] = value
    }
    return map
}

inline fun <reified T> getType(): Type = object : TypeToken<T>() {}.type

/**
 * The closure runs only when every element is non-null.
 */
inline fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}
