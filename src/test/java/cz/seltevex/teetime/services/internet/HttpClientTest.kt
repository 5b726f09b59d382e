/*
 * Runs the real HTTP stack against a JDK HttpServer on a free loopback port, with the
 * teetime.backend system property pointing Router at it for the whole class. The server answers
 * every path with the current settingsAnswer text, with status 200 for paths ending in GetSettings
 * and 404 for all others, and records the path it was asked for. await turns ApiCalls' success and
 * failure callbacks into one return value by idling the main looper until a callback runs or ten
 * seconds pass.
 */
package cz.seltevex.teetime.services.internet

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.CGKVersion
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * ApiCalls builds a Router request, HttpClient sends it to a loopback server that the backend
 * setting points at, and the envelope is parsed or turned into an ApiError.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    companion object {
        private lateinit var server: HttpServer
        private var settingsAnswer = ""
        private var lastPath = ""

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port, which is read back from server.address.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                lastPath = exchange.requestURI.path
                val body = settingsAnswer.toByteArray()
                // The body goes out whatever the status, so a 404 also carries the settings text.
                // The client has to judge the answer by its status, not its body.
                exchange.sendResponseHeaders(if (lastPath.endsWith("GetSettings")) 200 else 404, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            // The property is set before any test runs, so every Router address built during the
            // class points at this server.
            System.setProperty("teetime.backend", "http://127.0.0.1:${server.address.port}")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop(0)
            System.clearProperty("teetime.backend")
        }
    }

    private fun <T> await(block: ((T) -> Unit, (ApiError) -> Unit) -> Unit): Any {
        var result: Any? = null
        // Success and failure both store into result, and callers tell them apart by type. T only
        // matches the call's callback signature.
        block({ result = it }, { result = it })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            // Idling the main looper lets callbacks posted to it run; the short sleep gives the
            // request's own thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // With no answer after ten seconds, the test fails with an AssertionError instead of
        // hanging.
        return result ?: throw AssertionError("no answer")
    }

    @Test
    fun settingsAreParsedFromTheEnvelope() {
        settingsAnswer = """{"ResultCode":"OK","Data":{"HotLinePhone":"+420 123","DisableAppPayCourses":[3,7]}}"""
        val response = await<GeneralObjectResponse<AppSettings>> { ok, fail -> ApiCalls.getSettings(ok, fail) }
        assertEquals("/wsTTmobile/TTMobile20.svc/GetSettings", lastPath)
        val settings = (response as GeneralObjectResponse<*>).data as AppSettings
        assertEquals("+420 123", settings.hotlinePhone)
        // DisableAppPayCourses is read into disableGPayCourses. CGKVersion, absent from the
        // answer, comes out as CGKVersion.one.
        assertEquals(listOf(3, 7), settings.disableGPayCourses)
        assertEquals(CGKVersion.one, settings.cgkVersion)
    }

    @Test
    fun aResultCodeOtherThanOkIsAnError() {
        settingsAnswer = """{"ResultCode":"ERROR","ErrorMessage":"Maintenance"}"""
        val error = await<GeneralObjectResponse<AppSettings>> { ok, fail -> ApiCalls.getSettings(ok, fail) }
        assertTrue(error is ApiError)
        assertEquals("Maintenance", (error as ApiError).description)
        // Any ResultCode other than OK yields a RUNTIME error, with ErrorMessage as its
        // description.
        assertEquals(ApiErrorType.RUNTIME, error.type)
    }

    @Test
    fun anHttpFailureIsANetworkError() {
        // The banners path does not end in GetSettings, so the server answers 404, and that must
        // become a NETWORK error with some description.
        val error = await<Any> { ok, fail -> ApiCalls.getBanners(ok, fail) }
        assertTrue(error is ApiError)
        assertEquals(ApiErrorType.NETWORK, (error as ApiError).type)
        assertNotNull(error.description)
    }
}
