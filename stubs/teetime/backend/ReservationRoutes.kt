/*
 * Part of the backend stand-in (see Backend.kt): the routes of the reservation screens. Tee times
 * are computed from the course's FirstTee/LastTee/Interval and its resource (seed "CourseResources"),
 * minus the stored reservations ("Reservations", one row per booked player).
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalTime
import java.time.ZoneOffset

object ReservationRoutes {
    private const val FLIGHT_SIZE = 4

    fun register(backend: Backend) = with(backend) {
        route("GetCoursesSimple") { call ->
            Backend.ok(Backend.array(list("Courses").objects().filter {
                it.int("IdCountry") == call.int("idCountry") && (call.string("courseType") != "IN" || it["LocationType"].asString == "indoor")
            }))
        }
        route("GetCourseResources") { call ->
            Backend.ok(Backend.array(list("CourseResources").objects().filter { it.int("IdCourse") == call.pathInt() }))
        }
        route("GetTimeList") { call ->
            val resource = resource(backend, call.int("idResource"))
            val course = list("Courses").objects().first { it.int("IdCourse") == resource.int("IdCourse") }
            val day = call.string("date")!!.toLong()
            val flights = JsonArray()
            var time = LocalTime.parse(course["FirstTee"].asString)
            val last = LocalTime.parse(course["LastTee"].asString)
            while (!time.isAfter(last)) {
                val start = day + time.toSecondOfDay()
                val booked = list("Reservations").objects().count { it.int("IdResource") == resource.int("IdDevice") && it["StartTime"].asLong == start }
                if (booked < FLIGHT_SIZE || call.string("showFullFlights") == "Y") flights.add(JsonObject().apply {
                    addProperty("Time", start)
                    addProperty("FreeSlots", FLIGHT_SIZE - booked)
                    addProperty("FlightSize", FLIGHT_SIZE)
                    add("BasePrice", resource["Price"])
                    add("UserPrice", resource["Price"])
                    add("Currency", resource["Currency"])
                    add("BookedSlots", Backend.array((1..booked).map { JsonObject() }))
                })
                time = time.plusMinutes(course["Interval"].asLong)
            }
            Backend.ok(JsonObject().apply { add("Flights", flights) })
        }
        route("GetFlightReservationData") { call ->
            val resource = resource(backend, call.int("idResource"))
            // A nine-hole game on an eighteen-hole resource costs half.
            val price = resource["Price"].asDouble * (if (call.string("gameType") == "G9" && resource["CategoryCode"].asString == "18") 0.5 else 1.0)
            Backend.ok(JsonObject().apply {
                add("Currency", resource["Currency"])
                add("Golfers", Backend.array((1..(call.int("countGolfers") ?: 1)).map {
                    JsonObject().apply {
                        add("IdPrice", resource["IdDevice"])
                        addProperty("BasicPrice", price)
                        add("IsForSale", resource["IsForPrepayment"])
                        add("IsForReservation", resource["IsForReception"])
                    }
                }))
            })
        }
        route("GetSaleRestrictions") { call ->
            val resource = resource(backend, call.int("idDevice"))
            Backend.ok(JsonObject().apply {
                add("IsForReception", resource["IsForReception"])
                add("IsForPrepayment", resource["IsForPrepayment"])
                add("IsForDirect", resource["IsForPrepayment"])
            })
        }
        // The loyalty rule of the stand-in: a Trails point per 10 of the price.
        route("GetWayRewardInfo") { call ->
            val resource = resource(backend, call.int("idResource"))
            Backend.ok(JsonObject().apply { addProperty("Points", resource["Price"].asInt / 10) })
        }
        route("MakeReservation") { call ->
            val resource = resource(backend, call.int("idResource"))
            val course = list("Courses").objects().first { it.int("IdCourse") == resource.int("IdCourse") }
            val start = call.string("startTime")!!.toLong()
            val players = generateSequence(1) { it + 1 }.takeWhile { call.string("idGolfer$it") != null }.toList()
            val booked = list("Reservations").objects().count { it.int("IdResource") == resource.int("IdDevice") && it["StartTime"].asLong == start }
            if (booked + players.size > FLIGHT_SIZE) throw IllegalArgumentException("Flight is full")
            val idReservation = (list("Reservations").objects().mapNotNull { it.int("IdReservation") }.maxOrNull() ?: 9000) + 1
            val owner = call.int("idLoggedGolfer")
            players.forEach { i ->
                list("Reservations").add(JsonObject().apply {
                    addProperty("IdReservation", idReservation)
                    addProperty("IdShopCart", idReservation)
                    addProperty("IdReservationItem", idReservation * 10 + i)
                    addProperty("IdGolfer", owner)
                    addProperty("IdResource", resource.int("IdDevice"))
                    add("CourseId", course["IdCourse"])
                    add("CourseName", course["Name"])
                    add("Course", course["Name"])
                    add("DeviceName", resource["Name"])
                    add("DeviceId", resource["IdDevice"])
                    addProperty("StartTime", start)
                    addProperty("GameType", call.string("productType")?.removePrefix("G"))
                    addProperty("CountGolfers", players.size)
                    addProperty("GolferName", call.string("golferName$i"))
                })
            }
            Backend.ok(JsonObject().apply {
                addProperty("IdReservation", idReservation)
                addProperty("IdShopCart", idReservation)
            })
        }
        route("GetGolferReservations") { call ->
            Backend.ok(Backend.array(list("Reservations").objects().filter { it.int("IdGolfer") == call.pathInt() }
                .sortedWith(compareBy({ it["StartTime"].asLong }, { it.int("IdReservationItem") }))))
        }
        route("CancelReservation") { call ->
            val idReservation = call.int("idReservation")
            val whole = call.string("cancelAllFlight") == "true"
            list("Reservations").removeAll { val it = it.asJsonObject
                it.int("IdReservation") == idReservation && (whole || it.int("IdReservationItem") == call.int("idReservationItem"))
            }
            Backend.ok()
        }
        // Self check-in on the golfer's reservation item: within the window and distance that
        // GetAutoDispatchGps announces (60 minutes before to 15 after the start, 500 m of the course).
        route("DoAutoDispatchGps") { call ->
            val item = list("Reservations").objects().firstOrNull { it.int("IdReservationItem") == call.int("idResItem") && it.int("IdGolfer") == call.int("idGolfer") }
                ?: throw IllegalArgumentException("Unknown reservation")
            val now = java.time.LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC)
            if ((item["StartTime"].asLong - now) !in -900..3600) throw IllegalArgumentException("Self check-in is not open")
            val course = list("Courses").objects().first { it.int("IdCourse") == item.int("CourseId") }
            if (HomeRoutes.distance(course, call) * 1000 > 500) throw IllegalArgumentException("Too far from the course")
            item.addProperty("IsDispatch", true)
            Backend.ok()
        }
        route("UpdateReservation") { call ->
            val items = list("Reservations").objects().filter { it.int("IdReservation") == call.int("idRes") }
            if (items.isEmpty()) throw IllegalArgumentException("Unknown reservation")
            items.forEach { it.addProperty("StartTime", call.string("newDate1")!!.toLong()) }
            Backend.ok(JsonObject().apply { addProperty("IdReservation", call.int("idRes")) })
        }
    }

    private fun resource(backend: Backend, id: Int?): JsonObject =
        backend.list("CourseResources").objects().firstOrNull { it.int("IdDevice") == id } ?: throw IllegalArgumentException("Unknown resource")
}
