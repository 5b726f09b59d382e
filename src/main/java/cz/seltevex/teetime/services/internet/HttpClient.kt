package cz.seltevex.teetime.services.internet

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import cz.seltevex.teetime.TeeTimeApplication
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * Sends Router requests on one Volley queue. GET routes carry their data in the URL query that
 * Router builds; POST routes send it as form data, or as a JSON body through the
 * executeJsonPost* calls. The body is parsed by Gson into the type the caller expects.
 */
object HttpClient {

    private val queue: RequestQueue by lazy { Volley.newRequestQueue(TeeTimeApplication.applicationContext()) }

    inline fun <reified T> executeJsonRequest(route: Router, noinline success: (T) -> Unit, noinline error: ((ApiError) -> Unit)?) {
        executeJsonRequest(route, getType<T>(), success, error)
    }

    fun <T> executeJsonRequest(route: Router, type: Type, success: (T) -> Unit, error: ((ApiError) -> Unit)?) {
        val request = GsonRequest(route.type, route.url, route.data, route.idGolfer, ExecuteJsonRequestListener(type, error, success), ExecuteJsonErrorListener(error))
        if (route.noTimeoutMode) {
            executeRequestOnQueueWithoutTimeout(request)
        } else {
            executeRequestOnQueue(request)
        }
    }

    /**
     * The body must be a JSON array; success gets its items.
     */
    inline fun <reified T> executeJsonArrayRequest(route: Router, noinline success: (List<T>) -> Unit, noinline error: ((ApiError) -> Unit)?) {
        executeJsonRequest(route, getType<List<T>>(), success, error)
    }

    /**
     * POSTs route.data as a JSON object body instead of form data.
     */
    inline fun <reified T> executeJsonPostRequest(route: Router, noinline success: (T) -> Unit, noinline error: ((ApiError) -> Unit)?) {
        val listener = ExecuteJsonRequestListener(getType<T>(), error, success)
        val body = JSONObject(route.data ?: emptyMap<String, Any?>())
        val request = JsonObjectRequest(Request.Method.POST, route.url, body, { listener.onResponse(it.toString()) }, ExecuteJsonErrorListener(error))
        if (route.noTimeoutMode) {
            executeRequestOnQueueWithoutTimeout(request)
        } else {
            executeRequestOnQueue(request)
        }
    }

    /**
     * The order service on BASE_URL_DAVID_ORDER takes its JSON body the same way.
     */
    inline fun <reified T> executeJsonPostRequestDavid(route: Router, noinline success: (T) -> Unit, noinline error: ((ApiError) -> Unit)?) {
        executeJsonPostRequest(route, success, error)
    }

    fun executeRequestOnQueue(request: Request<*>) {
        queue.add(request)
    }

    /**
     * For calls the server may take long to answer (registration, payment): no timeout and no
     * retry, so the request is never sent twice.
     */
    fun executeRequestOnQueueWithoutTimeout(request: Request<*>) {
        request.retryPolicy = DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        queue.add(request)
    }

    /**
     * Query string without the leading "?": keys and values URL-encoded in UTF-8, e.g.
     * {"a" to 1, "b" to "x y"} gives "a=1&b=x+y".
     */
    fun urlEncodeUTF8(map: Map<String, *>): String =
        map.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode("${it.value}", "UTF-8")}" }

    /**
     * Delivers the body as text to listener, which parses it. A POST sends data as form fields.
     * idGolfer belongs to the route and is not sent.
     */
    class GsonRequest(
        method: Int,
        url: String,
        private val data: Map<String, *>?,
        idGolfer: Int?,
        private val listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) : Request<String>(method, url, errorListener) {

        override fun getParams(): Map<String, String>? = data?.mapValues { "${it.value}" }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8")
            return Response.success(String(response.data, Charset.forName(charset)), HttpHeaderParser.parseCacheHeaders(response))
        }

        override fun deliverResponse(response: String) {
            listener.onResponse(response)
        }
    }
}
