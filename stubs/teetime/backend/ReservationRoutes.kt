/*
 * Part of the backend stand-in (see Backend.kt): the routes of the reservation screens. Tee times
 * are computed from the course's FirstTee/LastTee/Interval and its resource (seed "CourseResources"),
 * minus the stored reservations ("Reservations", one row per booked player).
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalTime
import java.time.ZoneOffset

object ReservationRoutes {
    private const val FLIGHT_SIZE = 4

    fun register(backend: Backend) = with(backend) {
        route("GetCoursesSimple") { call ->
            Backend.ok(Backend.array(list("Courses").objects().filter {
                it.int("IdCountry") == call.int("idCountry") && (call.string("courseType") != "IN" || it["LocationType"].asString == "IN")
            }))
        }
        route("GetCourseResources") { call ->
            Backend.ok(Backend.array(list("CourseResources").objects().filter { it.int("IdCourse") == call.pathInt() }))
        }
        route("GetTimeList") { call ->
            val resource = resource(backend, call.int("idResource"))
            Backend.ok(JsonObject().apply { add("Flights", flights(backend, resource, call) { true }) })
        }
        // The second nine of an eighteen-hole game starts when the first nine is played: two hours
        // after the first start, with half an hour of leeway.
        route("GetCourseTimeListSecondNine") { call ->
            val resource = resource(backend, call.int("idResource"))
            val first = call.string("date")!!.toLong()
            Backend.ok(JsonObject().apply { add("Flights", flights(backend, resource, call) { it - first in 7200..9000 }) })
        }
        // A simulator is booked from 60 to 180 minutes in half-hour steps, as long as it stays free
        // and open (until its last start plus one interval); the price is per hour.
        route("GetDeviceResTime") { call ->
            val resource = resource(backend, call.pathInt())
            val course = list("Courses").objects().first { it.int("IdCourse") == resource.int("IdCourse") }
            val start = call.string("date")!!.toLong()
            val close = start - Math.floorMod(start, 86400L) + LocalTime.parse(course["LastTee"].asString).toSecondOfDay() + course["Interval"].asLong * 60
            val end = list("Reservations").objects().filter { it.int("IdResource") == resource.int("IdDevice") && it["StartTime"].asLong > start }
                .minOfOrNull { it["StartTime"].asLong }?.coerceAtMost(close) ?: close
            Backend.ok(JsonObject().apply {
                add("Durations", Backend.array((60..180 step 30).filter { start + it * 60 <= end }.map { minutes ->
                    JsonObject().apply {
                        addProperty("Duration", minutes)
                        addProperty("Price", resource["Price"].asDouble * minutes / 60)
                    }
                }))
            })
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
                        add("Discounts", Backend.array(offered(backend, "GameDiscounts", resource)))
                        add("PlayerProducts", Backend.array(offered(backend, "GameProducts", resource).filter { it["ForPlayer"].asBoolean }))
                    }
                }))
                add("GeneralProducts", Backend.array(offered(backend, "GameProducts", resource).filter { !it["ForPlayer"].asBoolean }))
            })
        }
        route("GetSaleRestrictions") { call ->
            val resource = resource(backend, call.int("idDevice"))
            Backend.ok(JsonObject().apply {
                // The course's terms, which the payer must agree to.
                add("Terms", list("Courses").objects().first { it.int("IdCourse") == resource.int("IdCourse") }["Terms"])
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
            // A simulator booking names no players: it is the booking golfer's.
            val players = generateSequence(1) { it + 1 }.takeWhile { call.string("idGolfer$it") != null }.toList().ifEmpty { listOf(1) }
            val second = call.int("idResourceSecond")?.let { resource(backend, it) }
            val secondStart = call.string("startTimeSecond")?.toLong()
            if (second == null && secondStart != null && (start until secondStart step 60).any { booked(backend, resource.int("IdDevice"), it) > 0 }) throw IllegalArgumentException("Simulator is taken")
            if (booked(backend, resource.int("IdDevice"), start) + players.size > FLIGHT_SIZE ||
                second != null && booked(backend, second.int("IdDevice"), secondStart!!) + players.size > FLIGHT_SIZE) throw IllegalArgumentException("Flight is full")
            val idReservation = (list("Reservations").objects().mapNotNull { it.int("IdReservation") }.maxOrNull() ?: 9000) + 1
            val owner = call.int("idLoggedGolfer")
            val ownerName = list("Users").objects().map { it.getAsJsonObject("Profile") }.firstOrNull { it.int("IdGolfer") == owner }
                ?.let { "${it["Firstname"].asString} ${it["Name"].asString}" }
            // Discounts and add-ons must be the resource's own; each player pays the discount's price.
            val discounts = players.associateWith { i -> call.string("idDiscount$i")?.let { id ->
                offered(backend, "GameDiscounts", resource).firstOrNull { it["IdDiscount"].asString == id } ?: throw IllegalArgumentException("Unknown discount")
            } }
            val products = listOf("products", "saleProducts").flatMap { key -> call.string(key)?.let { JsonParser.parseString(it).asJsonArray.map { it.asJsonObject } }.orEmpty() }.map { item ->
                item to (offered(backend, "GameProducts", resource).firstOrNull { it.int("IdProduct") == item.int("IdProduct") } ?: throw IllegalArgumentException("Unknown product"))
            }
            val placeOf = { item: JsonObject -> players.firstOrNull { item.has("IdGolfer") && call.string("idGolfer$it") == item.int("IdGolfer").toString() } ?: players.first() }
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
                    second?.let { addProperty("DeviceIdSecond", it.int("IdDevice")); addProperty("StartTimeSecond", secondStart) }
                    if (second == null) secondStart?.let { addProperty("EndTime", it) }
                    addProperty("GameType", call.string("productType")?.removePrefix("G"))
                    addProperty("CountGolfers", players.size)
                    addProperty("GolferName", if (call.string("idGolfer$i") == null) ownerName else call.string("golferName$i"))
                    discounts[i]?.let { addProperty("Discount", it["Name"].asString); addProperty("Price", it["Price"].asDouble) }
                    // A player's add-ons go with the player's place, the flight's with the first place.
                    add("Services", Backend.array(products.filter { (item, _) -> placeOf(item) == i }.map { (_, product) -> JsonObject().apply { add("ServiceType", product["Name"]) } }))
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
            // A signed-in cancellation names its user, who must be known.
            call.int("idUser")?.let { UserRoutes.userById(backend, it) }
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
            call.string("newDate2")?.let { second -> items.forEach { it.addProperty("StartTimeSecond", second.toLong()) } }
            Backend.ok(JsonObject().apply { addProperty("IdReservation", call.int("idRes")) })
        }
    }

    /** The tee times of the resource's course that [at] accepts, each with its free places. */
    private fun flights(backend: Backend, resource: JsonObject, call: Call, at: (Long) -> Boolean): JsonArray {
        val course = backend.list("Courses").objects().first { it.int("IdCourse") == resource.int("IdCourse") }
        val first = call.string("date")!!.toLong()
        val day = first - Math.floorMod(first, 86400L)
        val flights = JsonArray()
        var time = LocalTime.parse(course["FirstTee"].asString)
        val last = LocalTime.parse(course["LastTee"].asString)
        while (!time.isAfter(last)) {
            val start = day + time.toSecondOfDay()
            val booked = booked(backend, resource.int("IdDevice"), start)
            if (at(start) && (booked < FLIGHT_SIZE || call.string("showFullFlights") == "Y")) flights.add(JsonObject().apply {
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
        return flights
    }

    /** Players booked on the resource at that start, on their first or their second nine; a simulator booking takes the whole flight until it ends. */
    private fun booked(backend: Backend, resource: Int?, start: Long) = backend.list("Reservations").objects().sumOf {
        when {
            it.has("EndTime") -> if (it.int("IdResource") == resource && start >= it["StartTime"].asLong && start < it["EndTime"].asLong) FLIGHT_SIZE else 0
            it.int("IdResource") == resource && it["StartTime"].asLong == start || it.int("DeviceIdSecond") == resource && it["StartTimeSecond"]?.asLong == start -> 1
            else -> 0
        }
    }.coerceAtMost(FLIGHT_SIZE)

    /** The discounts or add-ons (seed key) the resource offers. */
    private fun offered(backend: Backend, key: String, resource: JsonObject) = backend.list(key).objects().filter { it.int("IdDevice") == resource.int("IdDevice") }

    private fun resource(backend: Backend, id: Int?): JsonObject =
        backend.list("CourseResources").objects().firstOrNull { it.int("IdDevice") == id } ?: throw IllegalArgumentException("Unknown resource")
}
