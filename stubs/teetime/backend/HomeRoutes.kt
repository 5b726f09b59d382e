/*
 * Part of the backend stand-in (see Backend.kt): the routes of the app's start and home screens.
 */
package teetime.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object HomeRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetSettings") { Backend.ok(data["Settings"]) }
        route("GetBanners") { Backend.ok(list("Banners")) }
        route("GetRegions") { Backend.ok(list("Countries")) }
        route("GetNearestCourses") { call -> Backend.ok(Backend.array(nearest(list("Courses").objects(), call, 10))) }
        route("GetCoursesInRange") { call ->
            // The map's visible box: latitudes from north to south, longitudes from west to east.
            val lat = listOf(call.double("latStart")!!, call.double("latEnd")!!).sorted()
            val lon = listOf(call.double("lonStart")!!, call.double("lonEnd")!!).sorted()
            Backend.ok(Backend.array(list("Courses").objects().filter {
                it.double("Latitude") != null && it.double("Latitude")!! in lat[0]..lat[1] && it.double("Longitude")!! in lon[0]..lon[1]
            }))
        }
        route("GetCoursesForProductSale") {
            Backend.ok(Backend.array(list("Courses").objects().filter { !it["MachineType"]?.asString.isNullOrEmpty() }))
        }
        route("GetOnlineTournaments") { call ->
            val day = call.string("date")?.toLong()?.let { epochDay(it) } ?: LocalDate.now(ZoneOffset.UTC)
            Backend.ok(Backend.array(tournaments(backend).filter { epochDay(it["Date"].asLong) == day }))
        }
        route("GetTTCoinBalance") { call -> Backend.ok(JsonObject().apply { addProperty("Amount", golfer(backend, call)?.int("TeeCoinBalance") ?: 0) }) }
        route("GetWayBalance") { call ->
            val golfer = golfer(backend, call) ?: throw IllegalArgumentException("Unknown golfer")
            Backend.ok(JsonObject().apply {
                add("OrderStr", golfer["WayOrderStr"])
                add("Points", golfer["WayPoints"])
                add("WayYearName", golfer["WayYearName"])
            })
        }
        route("GetNumberOfUnreadMessages") { call ->
            val regId = call.int("regId")
            JsonObject().apply { addProperty("Count", list("Messages").objects().count { it.int("RegId") == regId && !it["Read"].asBoolean }) }
        }
        route("GetAutoDispatchGps") { call ->
            // The golfer's reservation that starts within the next hour, if any.
            val now = java.time.LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC)
            val due = list("Reservations").objects().firstOrNull {
                it.int("IdGolfer") == call.int("idGolfer") && (it["StartTime"].asLong - now) in -900..3600
            }
            Backend.ok(due?.let {
                JsonObject().apply {
                    add("IdReservationItem", it["IdReservationItem"])
                    add("CourseName", it["CourseName"])
                    add("GameType", it["GameType"])
                    add("StartTime", it["StartTime"])
                    addProperty("MinuteBefore", 60)
                    addProperty("MinuteAfter", 15)
                    addProperty("DistanceNeeded", 500)
                    addProperty("DistanceActual", (distance(list("Courses").objects().first { c -> c.int("IdCourse") == it.int("CourseId") }, call) * 1000).toInt())
                }
            })
        }
        route("GetProfile") { call ->
            val user = list("Users").objects().firstOrNull { it.getAsJsonObject("Profile").int("IdUser") == call.int("idUser") }
                ?: throw IllegalArgumentException("Unknown user")
            Backend.ok(JsonObject().apply { add("Profile", user["Profile"]); add("ExternalIdentities", user["ExternalIdentities"]) })
        }
        route("LogOn") { call ->
            val user = list("Users").objects().firstOrNull {
                it.getAsJsonObject("Profile")["UserName"].asString == call.string("username") && it["Password"].asString == call.string("password")
            } ?: throw IllegalArgumentException("Špatné jméno nebo heslo")
            Backend.ok(JsonObject().apply { add("Profile", user["Profile"]) })
        }
    }

    /** Tournaments with their date set from the seed's day offset, so "today" stays today. */
    fun tournaments(backend: Backend) = backend.list("Tournaments").objects().onEach {
        if (!it.has("Date")) it.add("Date", JsonPrimitive(LocalDate.now(ZoneOffset.UTC).plusDays(it["DateOffsetDays"].asLong).atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
    }

    fun golfer(backend: Backend, call: Call): JsonObject? =
        backend.list("Users").objects().map { it.getAsJsonObject("Profile") }.firstOrNull { it.int("IdGolfer") == call.int("idGolfer") }

    private fun epochDay(seconds: Long): LocalDate = LocalDate.ofEpochDay(Math.floorDiv(seconds, 86400L))

    private fun nearest(courses: List<JsonObject>, call: Call, count: Int) =
        courses.filter { it.double("Latitude") != null }.sortedBy { distance(it, call) }.take(count)

    /** Great-circle distance in km between the call's latitude/longitude and the course. */
    fun distance(course: JsonObject, call: Call): Double {
        val lat1 = Math.toRadians(call.double("latitude") ?: 0.0)
        val lon1 = Math.toRadians(call.double("longitude") ?: 0.0)
        val lat2 = Math.toRadians(course.double("Latitude")!!)
        val lon2 = Math.toRadians(course.double("Longitude")!!)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }
}
