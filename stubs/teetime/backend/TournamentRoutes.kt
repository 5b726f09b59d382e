/*
 * Part of the backend stand-in (see Backend.kt): the routes of the tournament screens. Registrations and
 * scores are kept in the seed's lists, so what the app posts shows in the registrations, the start list,
 * the results and the leaderboard.
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.max
import kotlin.math.roundToInt

object TournamentRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetTournaments") { call ->
            val from = call.string("dateFrom")?.toLong() ?: Long.MIN_VALUE
            val to = (call.string("dateTo")?.toLong() ?: Long.MAX_VALUE - 86400) + 86399
            val courses = call.string("IdCourses")?.split(',')?.mapNotNull { it.toIntOrNull() }
            val country = call.int("idCountry")
            val extra = call.string("idTournaments")?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()
            val found = all(backend).filter { t ->
                val course = list("Courses").objects().firstOrNull { it.int("IdCourse") == t.int("IdCourse") }
                t.int("IdTournament") in extra || (t["Date"].asLong in from..to && (courses == null || t.int("IdCourse") in courses) &&
                    (country == null || course?.int("IdCountry") == country))
            }
            Backend.ok(Backend.array(found.map { shown(backend, it, call.int("idLoggedGolfer")) }))
        }
        route("GetTournamentPersonalRegistrations") { call ->
            val golfer = call.pathInt()
            Backend.ok(Backend.array(all(backend).filter { registered(backend, it.int("IdTournament")!!, golfer) }.map { shown(backend, it, golfer) }))
        }
        route("GetTournamentDetail") { call ->
            val id = call.pathInt()!!
            val t = tournament(backend, id)
            val info = info(backend, id)
            Backend.ok(JsonObject().apply {
                add("Name", t["Name"])
                add("Date", t["Date"])
                addProperty("DateTo", t["Date"].asLong + 86399)
                addProperty("DaysCount", t.int("NumRounds"))
                add("IdCourse", t["IdCourse"])
                add("Course", t["CourseName"])
                add("OpenedReg", t["OpenedReg"])
                addProperty("Registered", registered(backend, id, call.int("idGolfer")))
                listOf("Organizer", "Description", "OnlineScoringActive", "RefreshmentsAvailable", "IsFederation").forEach { k -> info[k]?.let { add(k, it) } }
                add("Categories", info["Categories"])
                add("Tees", Backend.array(info.getAsJsonArray("Rounds").objects().map { round ->
                    JsonObject().apply {
                        add("IdTournamentRound", round["IdTournamentRound"])
                        add("RoundNumber", round["RoundNumber"])
                        addProperty("Closed", t["Date"].asLong < today())
                        add("Tees", info["Tees"])
                    }
                }))
            })
        }
        route("GetTournamentCategories") { call -> Backend.ok(Backend.array(categories(backend, call.pathInt()!!))) }
        // An admin's tab: the categories and then the tournament's team categories.
        route("GetTournamentCategoriesWithTeam") { call ->
            Backend.ok(Backend.array(categories(backend, call.pathInt()!!) + teamCategories(backend, call.pathInt()!!)))
        }
        route("GetCommunityTournamentTeamCategories") { call -> Backend.ok(Backend.array(teamCategories(backend, call.int("idTournament")!!))) }
        // The teams of a tournament in one team category, or in all of them for -1.
        route("GetTeams") { call ->
            val category = call.int("idTeamCategory")
            Backend.ok(Backend.array(list("CommunityTeams").objects()
                .filter { it.int("IdTournament") == call.int("idTournament") && (category == -1 || it.int("IdTeamCategory") == category) }
                .map { t -> JsonObject().apply { add("IdTeam", t["IdTeam"]); add("Name", t["Name"]) } }))
        }
        route("GetTournamentAttachments") { call ->
            Backend.ok(Backend.array(list("TournamentAttachments").objects().filter { it.int("IdTournament") == call.pathInt() }
                .map { a -> JsonObject().apply { add("Name", a["Name"]); add("Url", a["Url"]) } }))
        }
        // The live leaderboard of a category: the golfers who have played a hole, by Stableford points
        // (more is better) or by strokes over par (fewer is better), ties sharing a place.
        route("GetLeaderBoard") { call ->
            val category = call.int("idTournamentCategory")
            val id = tournamentOf(backend, category)
            val stableford = info(backend, id).getAsJsonArray("Categories").objects().first { it.int("IdTournamentCategory") == category }["PlayingSystem"].asString.startsWith("STABLE")
            val rows = registrations(backend, id).filter { it.int("IdTournamentCategory") == category }
                .map { golferOf(backend, it.int("IdGolfer")!!) to holes(backend, id, it.int("IdGolfer")!!).filter { h -> h.int("Score")!! > 0 } }
                .filter { (_, played) -> played.isNotEmpty() }
                .map { (g, played) -> Triple(g, played.size, if (stableford) -played.sumOf { it.int("Stableford")!! } else played.sumOf { it.int("Score")!! - it.int("Par")!! }) }
                .sortedBy { it.third }
            Backend.ok(Backend.array(rows.map { (g, played, value) ->
                JsonObject().apply {
                    addProperty("Position", "${rows.count { it.third < value } + 1}.")
                    addProperty("GolferName", "${g["Name"].asString} ${g["Firstname"].asString}")
                    addProperty("Holes", played)
                    addProperty("Score", if (stableford) "${-value}" else if (value == 0) "E" else if (value > 0) "+$value" else "$value")
                }
            }))
        }
        route("TournamentRegisterGolfer") { call ->
            val id = call.int("idTournament")!!
            val golfer = call.int("idGolfer")!!
            val t = all(backend).first { it.int("IdTournament") == id }
            if (!t["OpenedReg"].asBoolean) throw IllegalArgumentException("Registrace je uzavřena")
            if (!registered(backend, id, golfer)) list("TournamentRegistrations").add(JsonObject().apply {
                addProperty("IdTournament", id)
                add("IdTournamentCategory", info(backend, id).getAsJsonArray("Categories")[0].asJsonObject["IdTournamentCategory"])
                addProperty("IdGolfer", golfer)
            })
            Backend.ok()
        }
        route("TournamentUnregisterGolfer") { call ->
            val regs = list("TournamentRegistrations")
            regs.objects().filter { it.int("IdTournament") == call.int("idTournament") && it.int("IdGolfer") == call.int("idGolfer") }.forEach { regs.remove(it) }
            Backend.ok()
        }
        route("GetTournamentRegistrationsWithAttachments") { call ->
            val regs = inCategory(registrations(backend, call.pathInt()!!), call.int("idTournCat"))
            Backend.ok(JsonObject().apply {
                add("Registrations", Backend.array(regs.map { r ->
                    golferOf(backend, r.int("IdGolfer")!!).apply { addProperty("GolferName", "${get("Name").asString} ${get("Firstname").asString}") }
                }))
                add("Attachments", JsonArray())
            })
        }
        route("GetStartList") { call ->
            val id = call.pathInt()!!
            CommunityRoutes.startList(backend, id)?.let { return@route Backend.ok(it) }
            val t = tournament(backend, id)
            val regs = inCategory(registrations(backend, id), call.int("idTournCat"))
            Backend.ok(Backend.array(info(backend, id).getAsJsonArray("Rounds").objects().map { round ->
                JsonObject().apply {
                    add("RoundNumber", round["RoundNumber"])
                    add("DateActionFrom", t["Date"])
                    add("CourseName", t["CourseName"])
                    add("Flights", Backend.array(regs.chunked(4).mapIndexed { i, flight ->
                        JsonObject().apply {
                            addProperty("FlightNumber", "${i + 1}")
                            addProperty("StartHole", "1")
                            addProperty("StartTime", t["Date"].asLong + 8 * 3600 + i * 600)
                            flight.forEachIndexed { n, r ->
                                val g = golferOf(backend, r.int("IdGolfer")!!)
                                addProperty("Golfer${n + 1}", "${g["Name"].asString} ${g["Firstname"].asString}")
                                add("HCP${n + 1}", g["Hcp"])
                                add("IdGolfer${n + 1}", g["IdGolfer"])
                            }
                        }
                    }))
                }
            }))
        }
        route("GetCategoryResultWithAttachments") { call ->
            val category = call.pathInt()
            val id = tournamentOf(backend, category)
            val rows = registrations(backend, id).filter { it.int("IdTournamentCategory") == category }
                .map { golferOf(backend, it.int("IdGolfer")!!) to holes(backend, id, it.int("IdGolfer")!!) }
                .filter { (_, holes) -> holes.any { it.int("Score")!! > 0 } }
                .sortedByDescending { (_, holes) -> holes.sumOf { it.int("Stableford")!! } }
            Backend.ok(JsonObject().apply {
                add("Results", Backend.array(rows.mapIndexed { i, (g, holes) ->
                    JsonObject().apply {
                        add("IdGolfer", g["IdGolfer"])
                        addProperty("GolferName", "${g["Name"].asString} ${g["Firstname"].asString}")
                        add("HcpBefore", g["Hcp"])
                        add("HcpAfter", g["Hcp"])
                        addProperty("OrderFrom", i + 1)
                        addProperty("OrderTo", i + 1)
                        addProperty("OrderStr", "${i + 1}.")
                        addProperty("Score", "${holes.sumOf { it.int("Stableford")!! }}")
                        addProperty("Scr1", "${holes.sumOf { it.int("Score")!! }}")
                    }
                }))
                add("Attachments", JsonArray())
            })
        }
        route("GetResultDetail") { call ->
            val id = call.int("idTournament")!!
            val g = golferOf(backend, call.int("idGolfer")!!)
            list("OwnGames").objects().firstOrNull { it.int("IdOwnGame") == id }?.let { return@route Backend.ok(OwnGameRoutes.resultDetail(backend, it, g)) }
            val t = tournament(backend, id)
            Backend.ok(JsonObject().apply {
                add("Club", g["ClubName"])
                add("Date", t["Date"])
                addProperty("FullName", "${g["Firstname"].asString} ${g["Name"].asString}")
                add("Tournament", t["Name"])
                add("Results", Backend.array(listOf(JsonObject().apply {
                    add("CourseName", t["CourseName"])
                    add("HcpBefore", g["Hcp"])
                    add("HcpAfter", g["Hcp"])
                    add("IdGolferTT", g["IdGolfer"])
                    add("Scores", Backend.array(holes(backend, id, g.int("IdGolfer")!!)))
                })))
            })
        }
    }

    /** The home tournaments and this area's own ones, dated from their day offset. */
    fun all(backend: Backend): List<JsonObject> = HomeRoutes.tournaments(backend) + backend.list("TournamentsMore").objects().onEach {
        if (!it.has("Date")) it.add("Date", JsonPrimitive(LocalDate.now(ZoneOffset.UTC).plusDays(it["DateOffsetDays"].asLong).atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
    }

    /** A tournament by id: a listed one, or a community's (its next date, its course's name). */
    fun tournament(backend: Backend, id: Int): JsonObject = all(backend).firstOrNull { it.int("IdTournament") == id }
        ?: CommunityRoutes.tournaments(backend).first { it.int("IdTournament") == id }.let { c ->
            JsonObject().apply {
                listOf("IdTournament", "Name", "IdCourse").forEach { add(it, c[it]) }
                add("Date", c["NextDate"])
                addProperty("OpenedReg", false)
                addProperty("NumRounds", info(backend, id).getAsJsonArray("Rounds").size())
                add("CourseName", backend.list("Courses").objects().first { it.int("IdCourse") == c.int("IdCourse") }["Name"])
            }
        }

    private fun categories(backend: Backend, id: Int) = info(backend, id).getAsJsonArray("Categories").objects().map { c ->
        c.deepCopy().apply { addProperty("CountRegistered", registrations(backend, id).count { it.int("IdTournamentCategory") == c.int("IdTournamentCategory") }) }
    }

    private fun teamCategories(backend: Backend, id: Int) = backend.list("CommunityTeamCategories").objects()
        .filter { it.int("IdTournament") == id }.map { it.deepCopy().apply { addProperty("IsTeamCategory", true) } }

    private fun today() = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC)

    /** A tournament as the list shows it to a golfer: registered or not. */
    private fun shown(backend: Backend, t: JsonObject, golfer: Int?) =
        t.deepCopy().apply { addProperty("Registered", registered(backend, t.int("IdTournament")!!, golfer)) }

    fun info(backend: Backend, id: Int): JsonObject =
        backend.list("TournamentInfo").objects().firstOrNull { it.int("IdTournament") == id } ?: communityInfo(backend, id)

    /** A community tournament's info: the rounds and categories its admin set up. */
    private fun communityInfo(backend: Backend, id: Int) = JsonObject().apply {
        addProperty("IdTournament", id)
        add("Rounds", Backend.array(backend.list("CommunityRounds").objects().filter { it.int("IdTournament") == id }.sortedBy { it.int("RoundNum") }
            .map { r -> JsonObject().apply { add("IdTournamentRound", r["IdTournamentRound"]); add("RoundNumber", r["RoundNum"]) } }))
        add("Categories", Backend.array(backend.list("CommunityCategories").objects().filter { it.int("IdTournament") == id }
            .map { c -> JsonObject().apply { listOf("IdTournamentCategory", "Name", "PlayingSystem").forEach { add(it, c[it]) }; add("GameWithHcp", c["HcpPlay"]) } }))
        add("Tees", JsonArray())
    }

    /** The tournament a category belongs to. */
    private fun tournamentOf(backend: Backend, category: Int?): Int =
        (backend.list("TournamentInfo").objects().flatMap { i -> i.getAsJsonArray("Categories").objects().map { it.int("IdTournamentCategory") to i.int("IdTournament") } } +
            backend.list("CommunityCategories").objects().map { it.int("IdTournamentCategory") to it.int("IdTournament") }).first { it.first == category }.second!!

    fun registrations(backend: Backend, id: Int) = backend.list("TournamentRegistrations").objects().filter { it.int("IdTournament") == id }

    private fun inCategory(regs: List<JsonObject>, category: Int?) = regs.filter { category == null || category == -1 || it.int("IdTournamentCategory") == category }

    fun registered(backend: Backend, id: Int, golfer: Int?) = registrations(backend, id).any { it.int("IdGolfer") == golfer }

    /** A golfer from the users or the seed's other golfers, with the fields the tournament lists show. */
    fun golferOf(backend: Backend, id: Int): JsonObject {
        val user = backend.list("Users").objects().map { it.getAsJsonObject("Profile") }.firstOrNull { it.int("IdGolfer") == id }
        return (user?.let { u ->
            JsonObject().apply { listOf("IdGolfer", "Firstname", "Name", "Hcp", "Sex").forEach { add(it, u[it]) }; add("ClubName", u["HomeClubName"]) }
        } ?: backend.list("Golfers").objects().first { it.int("IdGolfer") == id }).deepCopy()
    }

    /** The golfer's holes in the tournament's first round: par, strokes (0 = not played) and Stableford points. */
    fun holes(backend: Backend, id: Int, golfer: Int): List<JsonObject> {
        val t = tournament(backend, id)
        val pars = backend.list("CoursePars").objects().first { it.int("IdCourse") == t.int("IdCourse") }.getAsJsonArray("Pars").map { it.asInt }
        val round = info(backend, id).getAsJsonArray("Rounds")[0].asJsonObject.int("IdTournamentRound")
        val strokes = backend.list("TournamentScores").objects().firstOrNull { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }
            ?.getAsJsonArray("Strokes")?.map { if (it.isJsonNull) 0 else it.asInt }.orEmpty()
        val hcp = golferOf(backend, golfer)["Hcp"].asString.replace(',', '.').toDouble().roundToInt()
        return pars.mapIndexed { i, par ->
            val score = strokes.getOrElse(i) { 0 }
            val given = hcp / pars.size + if (i < hcp % pars.size) 1 else 0
            JsonObject().apply {
                addProperty("HoleIndex", i + 1)
                addProperty("Par", par)
                addProperty("PlayingHcp", given)
                addProperty("Score", score)
                addProperty("Stableford", if (score == 0) 0 else max(0, par + given - score + 2))
            }
        }
    }
}
