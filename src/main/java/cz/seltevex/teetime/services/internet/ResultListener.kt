package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

interface ResultListener<T> {
    fun getType(): Type = object : TypeToken<T>() {}.type
    fun getResult(result : T)
    fun getError(error : ApiError)
}
