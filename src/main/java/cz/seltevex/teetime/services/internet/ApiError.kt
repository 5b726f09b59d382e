package cz.seltevex.teetime.services.internet

import com.android.volley.VolleyError

/**
 * An error shown to the user: description is the text of the error dialog. NETWORK comes from a
 * failed request, RUNTIME from a server that answers with an error or an unreadable body, CLIENT
 * from input checks in the app.
 */
class ApiError(val type: ApiErrorType, val description: String) {

    constructor(error: VolleyError) : this(ApiErrorType.NETWORK, error.localizedMessage ?: error.toString())
}
