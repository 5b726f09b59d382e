/*
 * Part of the backend stand-in (see Backend.kt): the routes of the course and golfer screens
 * (course detail, reviews, favourites, personal page, played games, HCP history, playing HCP, golfer search).
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object CourseRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetCoursesDetail") { call ->
            val id = call.pathInt() ?: throw IllegalArgumentException("Unknown course")
            val course = list("Courses").objects().firstOrNull { it.int("IdCourse") == id } ?: throw IllegalArgumentException("Unknown course")
            val detail = course.deepCopy()
            list("CourseDetails").objects().firstOrNull { it.int("IdCourse") == id }?.entrySet()?.forEach { (k, v) -> detail.add(k, v) }
            detail.add("Rating", rating(reviews(backend, id)))
            Backend.ok(detail)
        }
        route("GetCoursesReviews") { call ->
            val offset = call.int("offset") ?: 0
            Backend.ok(Backend.array(reviews(backend, call.pathInt()).drop(offset).take(10)))
        }
        route("AddCoursesReview") { call ->
            val text = call.string("text")
            if (text.isNullOrBlank()) throw IllegalArgumentException("Missing text")
            val marks = listOf("condition", "layout", "services", "others", "price_quality").map { call.string(it)!!.toFloat() }
            list("CourseReviews").add(JsonObject().apply {
                addProperty("IdCourse", call.int("idCrs"))
                addProperty("IdGolfer", call.int("idGolfer"))
                addProperty("Name", "${call.string("name")} ${call.string("lastname")}")
                addProperty("Date", call.string("date")!!.toLong())
                addProperty("Text", text)
                call.string("hcp")?.replace(",", ".")?.toDoubleOrNull()?.let { addProperty("Hcp", it) }
                addProperty("Rating", marks.average())
                listOf("Condition", "Layout", "Services", "Others", "PriceQuality").forEachIndexed { i, k -> addProperty(k, marks[i]) }
                add("Gallery", Backend.array(call.params.filterKeys { it.startsWith("images[") }.values.map { JsonPrimitive(it) }))
            })
            Backend.ok()
        }
        route("SetPersonalFavoriteCourses") { call ->
            val ids = call.string("idCourses").orEmpty().split(',').mapNotNull { it.toIntOrNull() }
            profile(backend, call.int("idUser")).add("FavoriteCourses", Backend.array(list("Courses").objects().filter { it.int("IdCourse") in ids }))
            Backend.ok()
        }
        route("GetGolfer") { call ->
            val term = call.string("searchString").orEmpty().lowercase()
            Backend.ok(Backend.array(golfers(backend).filter { "${it["Firstname"].asString} ${it["Name"].asString}".lowercase().contains(term) }))
        }
        route("SetPersonalFavoriteGolfer") { call ->
            val friends = profile(backend, call.int("idUser")).getAsJsonArray("PlayMates")
            val golfer = golfers(backend).firstOrNull { it.int("IdGolfer") == call.int("idGolfer") } ?: throw IllegalArgumentException("Unknown golfer")
            // The profile lists the golfer as the user's favourite.
            if (friends.objects().none { it.int("IdGolfer") == golfer.int("IdGolfer") }) friends.add(golfer.deepCopy().apply { addProperty("FavouriteStatus", "MYFAVORITE") })
            Backend.ok()
        }
        route("RemovePersonalFavoriteGolfer") { call ->
            val friends = profile(backend, call.int("idUser")).getAsJsonArray("PlayMates")
            friends.objects().filter { it.int("IdGolfer") == call.int("idGolfer") }.forEach { friends.remove(it) }
            Backend.ok()
        }
        route("GetHcpHistory") { call -> Backend.ok(JsonObject().apply { add("Records", Backend.array(hcpRecords(backend, call.int("idGolfer")))) }) }
        route("GetPersonalPage") { call ->
            val id = call.int("idGolfer")
            val golfer = golfers(backend).firstOrNull { it.int("IdGolfer") == id } ?: throw IllegalArgumentException("Unknown golfer")
            val year = call.int("year")
            val records = hcpRecords(backend, id).filter { year == null || java.time.LocalDateTime.ofEpochSecond(it["Date"].asLong, 0, java.time.ZoneOffset.UTC).year == year }
            Backend.ok(JsonObject().apply {
                add("GolferInfo", golfer)
                add("PlayingHistory", JsonObject().apply {
                    add("HcpEvents", Backend.array(records.map { r ->
                        JsonObject().apply { add("Date", r["Date"]); add("HcpStringValue", r["WHSHI"]); addProperty("HcpNumericValue", r["WHSHI"].asString.replace(",", ".").toFloat()) }
                    }))
                    add("HcpRank", golfer["HcpRank"])
                    addProperty("PlayedTournaments18", records.size)
                    addProperty("PlayedTournaments9", 0)
                    records.mapNotNull { it["Points"]?.asString?.toIntOrNull() }.maxOrNull()?.let { addProperty("MaxStableford", it) }
                    records.mapNotNull { it["Strokes"]?.asString?.toIntOrNull() }.minOrNull()?.let { addProperty("MinBrutto", it) }
                })
            })
        }
        route("GetPlayedGames") { call ->
            val year = call.int("year")
            Backend.ok(Backend.array((list("PlayedGames").objects().filter { it.int("IdGolfer") == call.int("idGolfer") } + OwnGameRoutes.playedGames(backend, call.int("idGolfer")))
                .filter { year == null || java.time.LocalDateTime.ofEpochSecond(it["Date"].asLong, 0, java.time.ZoneOffset.UTC).year == year }
                .sortedByDescending { it["Date"].asLong }))
        }
        route("GetStipRoundParams") { call -> Backend.ok(Backend.array(list("StipRounds").objects().filter { it.int("IdCourse") == call.pathInt() })) }
    }

    /** A course's reviews (all courses' when no id is given), newest first. */
    private fun reviews(backend: Backend, idCourse: Int?) =
        backend.list("CourseReviews").objects().filter { idCourse == null || it.int("IdCourse") == idCourse }.sortedByDescending { it["Date"].asLong }

    /** The course's rating as the averages of its reviews. */
    private fun rating(reviews: List<JsonObject>): JsonElement = JsonObject().apply {
        fun avg(key: String) = if (reviews.isEmpty()) 0.0 else reviews.map { it[key].asDouble }.average()
        addProperty("BaseRating", avg("Rating"))
        addProperty("CountRating", reviews.size)
        listOf("Condition", "Layout", "Services", "Others", "PriceQuality").forEach { addProperty(it, avg(it)) }
    }

    private fun profile(backend: Backend, idUser: Int?): JsonObject =
        backend.list("Users").objects().map { it.getAsJsonObject("Profile") }.firstOrNull { it.int("IdUser") == idUser }
            ?: throw IllegalArgumentException("Unknown user")

    /** Golfers: the seed's other golfers and the users' own golfer records. */
    private fun golfers(backend: Backend): List<JsonObject> = backend.list("Golfers").objects() +
        backend.list("Users").objects().map { it.getAsJsonObject("Profile") }.map { p ->
            JsonObject().apply {
                listOf("IdGolfer", "Firstname", "Name", "Sex", "Hcp", "HcpRank", "MemberNumber").forEach { add(it, p[it]) }
                add("ClubName", p["HomeClubName"])
            }
        }

    private fun hcpRecords(backend: Backend, idGolfer: Int?) =
        backend.list("HcpHistory").objects().filter { it.int("IdGolfer") == idGolfer }.sortedByDescending { it["Date"].asLong }
}
