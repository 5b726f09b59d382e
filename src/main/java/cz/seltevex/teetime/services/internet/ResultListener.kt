/*
 * Callback for API calls. It receives either the parsed result or an ApiError, and supplies the
 * type the response should be parsed into.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface ResultListener<T> {
    /**
     * Reads T from this class's direct ResultListener<...> supertype. If there is none, the
     * TypeToken fallback captures only the type variable T.
     */
    fun getType(): Type = (javaClass.genericInterfaces
            .firstOrNull { it is ParameterizedType && it.rawType == ResultListener::class.java } as? ParameterizedType)
            ?.actualTypeArguments?.get(0) ?: object : TypeToken<T>() {}.type
    fun getResult(result : T)
    fun getError(error : ApiError)
}
