/*
 * Stand-in for the app's backend (the TeeTime web services), which can't be had here: a small HTTP
 * server on a loopback port that answers the routes of services/internet/Router.kt from a seed file
 * (seed.json beside this file) and from what the app posts. Answers use the wire format the app's
 * DTOs parse: PascalCase fields, dates as epoch seconds, the {ResultCode, Data} envelope.
 */
package teetime.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: its route name, the path segments after it, and its query or form parameters. */
class Call(val route: String, val pathArgs: List<String>, val params: Map<String, String>, val body: JsonObject?) {
    fun int(name: String): Int? = params[name]?.toIntOrNull() ?: body?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun string(name: String): String? = params[name] ?: body?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun double(name: String): Double? = params[name]?.toDoubleOrNull()
    fun pathInt(index: Int = 0): Int? = pathArgs.getOrNull(index)?.toIntOrNull()
}

class Backend(seed: JsonObject = loadSeed()) {
    val data: JsonObject = seed
    private val routes = mutableMapOf<String, (Call) -> JsonElement>()
    private val pages = mutableMapOf<String, (Call) -> Page>()
    private var server: HttpServer? = null

    /** The base address the stand-in answers on, once started. */
    var address = ""
        private set

    /** A web page of the stand-in (the payment gate): HTML to show, or where the browser is sent on; or other [bytes] of a [type] (a photo), none for a missing one. */
    class Page(val html: String = "", val redirect: String? = null, val bytes: ByteArray? = html.toByteArray(), val type: String = "text/html; charset=utf-8")

    init {
        HomeRoutes.register(this)
        CommunityRoutes.register(this)
        ReservationRoutes.register(this)
        CourseRoutes.register(this)
        PushRoutes.register(this)
        TournamentRoutes.register(this)
        MessageRoutes.register(this)
        DrivingRoutes.register(this)
        OwnGameRoutes.register(this)
        UserRoutes.register(this)
        ScoringRoutes.register(this)
        PaymentRoutes.register(this)
    }

    fun route(name: String, handler: (Call) -> JsonElement) {
        routes[name] = handler
    }

    fun page(name: String, handler: (Call) -> Page) {
        pages[name] = handler
    }

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /** Starts on a free loopback port (or the given one) and returns the base address, e.g. http://127.0.0.1:40123. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> answer(exchange) }
        http.start()
        server = http
        address = "http://127.0.0.1:${http.address.port}"
        return address
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val (route, args) = routeOf(exchange.requestURI.rawPath)
        val text = String(exchange.requestBody.readBytes())
        val params = parseQuery(exchange.requestURI.rawQuery).toMutableMap()
        var body: JsonObject? = null
        if (text.isNotBlank()) {
            if (text.trimStart().startsWith("{")) body = JsonParser.parseString(text).asJsonObject else params.putAll(parseQuery(text))
        }
        pages[route]?.let { page ->
            val answer = page(Call(route, args, params, body))
            val bytes = answer.bytes ?: ByteArray(0)
            answer.redirect?.let { exchange.responseHeaders.add("Location", it) }
            exchange.responseHeaders.add("Content-Type", answer.type)
            exchange.sendResponseHeaders(if (answer.redirect != null) 302 else if (answer.bytes == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        val handler = routes[route]
        val (status, reply) = if (handler == null) 404 to "" else try {
            200 to handler(Call(route, args, params, body)).toString()
        } catch (e: RuntimeException) {
            200 to error(e.message ?: e.toString()).toString()
        }
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        val gson = Gson()

        fun loadSeed(): JsonObject =
            JsonParser.parseString(Backend::class.java.getResource("seed.json")!!.readText()).asJsonObject

        /** The route is the segment after the service part of the address (".svc/", "api/", "webservices/", the photos' "mobile/"). */
        fun routeOf(path: String): Pair<String, List<String>> {
            val marker = listOf(".svc/", "/api/", "/webservices/", "mobile/").firstOrNull { path.contains(it) }
            val rest = (if (marker != null) path.substringAfter(marker) else path).trim('/')
            val parts = rest.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            return (parts.firstOrNull() ?: "") to parts.drop(1)
        }

        fun parseQuery(query: String?): Map<String, String> = query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        fun ok(data: JsonElement? = null): JsonObject = JsonObject().apply {
            addProperty("ResultCode", "OK")
            data?.let { add("Data", it) }
        }

        fun error(message: String): JsonObject = JsonObject().apply {
            addProperty("ResultCode", "ERROR")
            addProperty("ErrorMessage", message)
        }

        fun array(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

        /** Runs the stand-in on its own: `mvn -q test-compile exec:java -Dexec.mainClass=teetime.backend.Backend -Dexec.args=8080`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val address = Backend().start(args.firstOrNull()?.toInt() ?: 8080)
            println("TeeTime backend stand-in on $address (set -Dteetime.backend=$address)")
        }
    }
}

/** A JSON object's field as a number or text, null when missing. */
fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt
fun JsonObject.double(name: String): Double? = get(name)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()
fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }
