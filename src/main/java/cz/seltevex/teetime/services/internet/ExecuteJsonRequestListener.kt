package cz.seltevex.teetime.services.internet

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.JsonParseException
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import java.lang.reflect.Type

typealias JsonResponseListener<T> = ExecuteJsonRequestListener<T>
typealias JsonErrorListener = ExecuteJsonErrorListener

/**
 * Parses the response body into type and passes it to success. A body that does not parse, or a
 * GeneralResponse whose ResultCode is not OK, goes to error instead.
 */
class ExecuteJsonRequestListener<T>(
    private val type: Type,
    private val error: ((ApiError) -> Unit)?,
    private val success: (T) -> Unit
) : Response.Listener<String>, (String) -> Unit {

    override fun onResponse(response: String) {
        invoke(response)
    }

    override fun invoke(response: String) {
        val result: T = try {
            GsonFactory.getForJsonDateFormat().fromJson(response, type)
        } catch (e: JsonParseException) {
            error?.invoke(ApiError(ApiErrorType.RUNTIME, e.localizedMessage ?: response))
            return
        }
        if (result is GeneralResponse && result.resultCode != "OK") {
            error?.invoke(ApiError(ApiErrorType.RUNTIME, result.errorMessage ?: result.message ?: ""))
        } else {
            success(result)
        }
    }
}

/**
 * Hands a failed request to error as a NETWORK ApiError.
 */
class ExecuteJsonErrorListener(private val error: ((ApiError) -> Unit)?) : Response.ErrorListener, (VolleyError) -> Unit {

    override fun onErrorResponse(volleyError: VolleyError) {
        invoke(volleyError)
    }

    override fun invoke(volleyError: VolleyError) {
        error?.invoke(ApiError(volleyError))
    }
}
