/*
 * Part of the backend stand-in (see Backend.kt): TeeGames communities, their members and
 * invitations, and the communities' own tournaments with their categories, team categories, rounds,
 * tee rules, start-list flights and teams (seed keys Communities, CommunityInvitations, CommunityTournaments,
 * CommunityCategories, CommunityTeamCategories, CommunityRounds, CommunityFlights, CommunityTeams). Registrations go to the tournament
 * area's TournamentRegistrations, so the tournament screens show them.
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.ZoneOffset

object CommunityRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetCommunities") { call ->
            val idGolfer = call.int("idGolfer")
            Backend.ok(Backend.array(list("Communities").objects().filter { idGolfer in members(it) }))
        }
        route("GetCommunityNotifications") { call ->
            val idCommunity = call.int("idCommunity")
            val idGolfer = call.int("idGolfer")
            Backend.ok(Backend.array(list("CommunityInvitations").objects().filter {
                if (idCommunity != null) it.int("IdCommunity") == idCommunity else it.int("IdInvitedGolfer") == idGolfer
            }))
        }
        route("AcceptCommunityNotification") { call ->
            val invitation = invitation(backend, call)
            invitation.addProperty("State", "ACCEPTED")
            community(backend, invitation.int("IdCommunity")).getAsJsonArray("Members").add(invitation["IdInvitedGolfer"])
            Backend.ok()
        }
        route("RefuseCommunityNotification") { call ->
            invitation(backend, call).addProperty("State", "REFUSED")
            Backend.ok()
        }
        route("SendCommunityInvitation") { call ->
            val community = community(backend, call.int("idCommunity"))
            val golfer = golfer(backend, call.int("idGolfer")) ?: throw IllegalArgumentException("Neznámý golfista")
            val inviter = list("Users").objects().map { it.getAsJsonObject("Profile") }.firstOrNull { it.int("IdUser") == call.int("idUser") }
            list("CommunityInvitations").add(JsonObject().apply {
                addProperty("IdNotification", nextId(list("CommunityInvitations"), "IdNotification"))
                add("IdCommunity", community["Id"])
                add("CommunityName", community["Name"])
                add("IdInvitedGolfer", golfer["IdGolfer"])
                addProperty("InvitedGolferFullName", "${golfer["Firstname"].asString} ${golfer["Name"].asString}")
                addProperty("State", "WAITING")
                addProperty("InvitorUserName", inviter?.get("UserName")?.asString ?: "")
                addProperty("Created", LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC))
            })
            Backend.ok()
        }
        route("GetCommunityGolfers") { call ->
            Backend.ok(Backend.array(members(community(backend, call.int("idCommunity"))).mapNotNull { golfer(backend, it) }))
        }
        route("RemoveCommunityGolfer") { call ->
            val members = community(backend, call.int("idCommunity")).getAsJsonArray("Members")
            members.remove(JsonPrimitive(call.int("idGolfer")))
            Backend.ok()
        }
        route("CreateCommunity") { call ->
            val name = call.string("name")?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Chybí název")
            val founder = list("Users").objects().map { it.getAsJsonObject("Profile") }.first { it.int("IdUser") == call.int("idUser") }
            list("Communities").add(JsonObject().apply {
                addProperty("Id", nextId(list("Communities"), "Id"))
                addProperty("Name", name)
                addProperty("Description", call.string("description") ?: "")
                addProperty("IdFounder", founder["IdGolfer"].asString)
                addProperty("FounderNickName", founder["UserName"].asString)
                add("Members", JsonArray().apply { add(founder["IdGolfer"]) })
                call.string("imgData")?.let { addProperty("ImgData", it) }
            })
            Backend.ok()
        }
        route("UpdateCommunity") { call ->
            community(backend, call.int("idCommunity")).apply {
                addProperty("Name", call.string("name"))
                addProperty("Description", call.string("description"))
            }
            Backend.ok()
        }
        route("SetCommunityPhoto") { call ->
            community(backend, call.int("idCommunity")).addProperty("ImgData", call.string("imgData"))
            Backend.ok()
        }
        route("GetCommunityTournaments") { call ->
            val from = call.string("dateFrom")!!.toLong()
            val to = call.string("dateTo")!!.toLong() + 86400
            val idCommunity = call.int("idCommunity")
            val communities = if (idCommunity != null) listOf(idCommunity)
            else list("Communities").objects().filter { call.int("idGolfer") in members(it) }.map { it.int("Id") }
            Backend.ok(Backend.array(tournaments(backend).filter { it.int("IdCommunity") in communities && it["NextDate"].asLong in from until to }))
        }
        route("CreateCommunityTournament") { call ->
            val id = nextId(list("CommunityTournaments"), "IdTournament")
            val date = call.string("date")!!.toLong()
            list("CommunityTournaments").add(JsonObject().apply {
                addProperty("IdTournament", id)
                addProperty("Name", call.string("name"))
                addProperty("Description", call.string("description"))
                addProperty("NextDate", date)
                addProperty("IsCancelled", false)
                call.int("idCommunity")?.let { addProperty("IdCommunity", it) }
                addProperty("IdCourse", call.int("idCourse"))
                addProperty("IdStipulatedRound", call.int("idStipulatedRound"))
                addProperty("RoundsCount", call.int("roundsCount"))
            })
            // The first round, one category per chosen playing system ("STABLE_NETTO" …) and the registrations.
            list("CommunityRounds").add(round(backend, nextId(list("CommunityRounds"), "IdTournamentRound"), id, 1, date, call.int("idCourse"), call.int("idStipulatedRound")))
            call.string("generateCategories").orEmpty().split(',').filter { it.isNotEmpty() }.forEach { system ->
                list("CommunityCategories").add(JsonObject().apply {
                    addProperty("IdTournamentCategory", nextId(list("CommunityCategories"), "IdTournamentCategory"))
                    addProperty("IdTournament", id)
                    addProperty("Name", system.replace('_', ' ').lowercase())
                    addProperty("PlayingSystem", system.substringBefore('_'))
                    addProperty("HcpPlay", system.endsWith("NETTO"))
                    call.int("initialSkinsBet")?.takeIf { system.startsWith("SKINY") }?.let { addProperty("SkinsBet", it) }
                    add("Rules", JsonArray())
                })
            }
            val golfers = if (call.int("idCommunity") != null) {
                if (call.string("autoGolfersRegistration") == "true") members(community(backend, call.int("idCommunity"))) else emptyList()
            } else call.string("directRegistrationGolferIds").orEmpty().split(',').mapNotNull { it.toIntOrNull() }
            register(backend, id, golfers)
            Backend.ok(JsonObject().apply { addProperty("IdTournament", id) })
        }
        route("GetCommunityTournamentCategories") { call -> Backend.ok(Backend.array(categories(backend, call.int("idTournament")))) }
        for (name in listOf("CreateCommunityTournamentCategory", "UpdateCommunityTournamentCategory")) route(name) { call ->
            val categories = list("CommunityCategories")
            val category = if (name.startsWith("Create")) JsonObject().also {
                it.addProperty("IdTournamentCategory", nextId(categories, "IdTournamentCategory"))
                it.addProperty("IdTournament", call.int("idTournament"))
                categories.add(it)
            } else categories.objects().firstOrNull { it.int("IdTournamentCategory") == call.int("idTournamentCategory") }
                ?: throw IllegalArgumentException("Neznámá kategorie")
            category.addProperty("Name", call.string("name"))
            category.addProperty("PlayingSystem", call.string("playingSystem"))
            category.addProperty("HcpPlay", call.string("hcpPlay") == "true")
            category.remove("SkinsBet")
            call.int("skinsBet")?.let { category.addProperty("SkinsBet", it) }
            category.add("Rules", Backend.array(listOfNotNull(rule(call))))
            Backend.ok()
        }
        route("DeleteCommunityTournamentCategory") { call -> remove(list("CommunityCategories"), "IdTournamentCategory", call.int("idTournamentCategory")) }
        for (name in listOf("CreateCommunityTournamentTeamCategory", "UpdateCommunityTournamentTeamCategory")) route(name) { call ->
            val categories = list("CommunityTeamCategories")
            val category = if (name.startsWith("Create")) JsonObject().also {
                it.addProperty("IdTournamentCategory", nextId(categories, "IdTournamentCategory"))
                it.addProperty("IdTournament", call.int("idTournament"))
                categories.add(it)
            } else categories.objects().firstOrNull { it.int("IdTournamentCategory") == call.int("idTournTeamCategory") }
                ?: throw IllegalArgumentException("Neznámá kategorie")
            category.addProperty("Name", call.string("name"))
            category.addProperty("PlayingSystem", call.string("playingSystem"))
            Backend.ok()
        }
        route("DeleteCommunityTournamentTeamCategory") { call -> remove(list("CommunityTeamCategories"), "IdTournamentCategory", call.int("idTournTeamCategory")) }
        route("GetCommunityTournamentRounds") { call -> Backend.ok(Backend.array(rounds(backend, call.int("idTournament")))) }
        for (name in listOf("CreateCommunityTournamentRound", "UpdateCommunityTournamentRound")) route(name) { call ->
            val rounds = list("CommunityRounds")
            val id = call.int("idTournament")
            val old = rounds.objects().firstOrNull { it.int("IdTournamentRound") == call.int("idTournamentRound") }
            if (name.startsWith("Update") && old == null) throw IllegalArgumentException("Neznámé kolo")
            val number = old?.int("RoundNum") ?: (rounds(backend, id).size + 1)
            val round = round(backend, old?.int("IdTournamentRound") ?: nextId(rounds, "IdTournamentRound"), id!!, number,
                call.string("date")!!.toLong(), call.int("idCourse"), call.int("idStipulatedRound"))
            if (old == null) rounds.add(round) else {
                round.add("TournTeeDetail", old["TournTeeDetail"])
                rounds.set(rounds.indexOf(old), round)
            }
            Backend.ok()
        }
        route("DeleteCommunityTournamentRound") { call -> remove(list("CommunityRounds"), "IdTournamentRound", call.int("idTournamentRound")) }
        for (name in listOf("CreateTournamentRoundTeeRule", "UpdateTournamentRoundTeeRule")) route(name) { call ->
            val round = list("CommunityRounds").objects().firstOrNull { it.int("IdTournamentRound") == call.int("idTournamentRound") }
                ?: throw IllegalArgumentException("Neznámé kolo")
            val tees = round.getAsJsonArray("TournTeeDetail")
            val ruleId = call.int("idTournamentRoundTeeRule")
                ?: (list("CommunityRounds").objects().flatMap { it.getAsJsonArray("TournTeeDetail").objects() }.mapNotNull { it.int("IdTournamentRoundTeeRule") }.maxOrNull() ?: 0) + 1
            tees.objects().filter { it.int("IdTournamentRoundTeeRule") == ruleId }.forEach { tees.remove(it) }
            tees.add((rule(call) ?: JsonObject()).apply {
                addProperty("IdTournamentRoundTeeRule", ruleId)
                addProperty("Tee", call.string("teeColor"))
            })
            Backend.ok()
        }
        route("DeleteTournamentRoundTeeRule") { call ->
            list("CommunityRounds").objects().map { it.getAsJsonArray("TournTeeDetail") }.forEach { tees ->
                tees.objects().filter { it.int("IdTournamentRoundTeeRule") == call.int("idTournamentRoundTeeRule") }.forEach { tees.remove(it) }
            }
            Backend.ok()
        }
        route("GenerateStartList") { call ->
            val round = roundOf(backend, call)
            val id = round.int("IdTournament")!!
            val size = call.int("flightSize") ?: 4
            val date = call.string("date")?.toLong() ?: round["PlayingDate"].asLong
            val golfers = TournamentRoutes.registrations(backend, id)
                .filter { call.int("idTournamentCategory").let { c -> c == null || c == -1 || it.int("IdTournamentCategory") == c } }
                .mapNotNull { it.int("IdGolfer") }
            val flights = list("CommunityFlights")
            flights(backend, round).forEach { flights.remove(it) }
            golfers.chunked(size).forEachIndexed { i, chunk ->
                flights.add(JsonObject().apply {
                    add("IdTournamentRound", round["IdTournamentRound"])
                    addProperty("FlightNumber", "${i + 1}")
                    addProperty("StartHole", "1")
                    addProperty("StartTime", date + i * 60L * (call.int("flightInterval") ?: 10))
                    add("Golfers", Backend.array((0 until 4).map { n -> chunk.getOrNull(n)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE }))
                })
            }
            Backend.ok(startList(backend, id))
        }
        route("UpdateFlight") { call ->
            val flight = flights(backend, roundOf(backend, call)).firstOrNull { it["FlightNumber"].asString == call.string("flightNum") }
                ?: throw IllegalArgumentException("Neznámý flight")
            flight.addProperty("StartTime", call.string("date")!!.toLong())
            Backend.ok()
        }
        route("SwapFlightGolfers") { call ->
            val slots = flights(backend, roundOf(backend, call)).flatMap { f -> (0 until 4).map { f.getAsJsonArray("Golfers") to it } }
            val first = slots.first { (golfers, n) -> !golfers[n].isJsonNull && golfers[n].asInt == call.int("idGolfer1") }
            val second = slots.first { (golfers, n) -> !golfers[n].isJsonNull && golfers[n].asInt == call.int("idGolfer2") }
            val golfer = first.first[first.second]
            first.first.set(first.second, second.first[second.second])
            second.first.set(second.second, golfer)
            Backend.ok()
        }
        route("AddGolferToFlight") { call ->
            val round = roundOf(backend, call)
            val flights = flights(backend, round)
            val flight = flights.firstOrNull { it["FlightNumber"].asString == call.string("flightNum") } ?: JsonObject().apply {
                add("IdTournamentRound", round["IdTournamentRound"])
                addProperty("FlightNumber", "${(flights.mapNotNull { it["FlightNumber"].asString.toIntOrNull() }.maxOrNull() ?: 0) + 1}")
                addProperty("StartHole", "${call.int("startHole") ?: 1}")
                addProperty("StartTime", call.string("date")?.toLong() ?: round["PlayingDate"].asLong)
                add("Golfers", Backend.array((0 until 4).map { JsonNull.INSTANCE }))
                list("CommunityFlights").add(this)
            }
            val golfers = flight.getAsJsonArray("Golfers")
            val slot = ((call.int("orderInFlight") ?: 1) - 1).takeIf { it in 0..3 && golfers[it].isJsonNull } ?: (0 until 4).first { golfers[it].isJsonNull }
            golfers.set(slot, JsonPrimitive(call.int("idGolfer")))
            Backend.ok()
        }
        route("RemoveGolferFromFlight") { call ->
            flights(backend, roundOf(backend, call)).map { it.getAsJsonArray("Golfers") }.forEach { golfers ->
                (0 until 4).filter { !golfers[it].isJsonNull && golfers[it].asInt == call.int("idGolfer") }.forEach { golfers.set(it, JsonNull.INSTANCE) }
            }
            Backend.ok()
        }
        route("GetTeamDetail") { call ->
            val team = team(backend, call.int("idTeam"))
            Backend.ok(JsonObject().apply {
                add("Categories", Backend.array(list("CommunityTeamCategories").objects().filter { it.int("IdTournamentCategory") == team.int("IdTeamCategory") }))
                add("Members", Backend.array(teamGolfers(team).map { TournamentRoutes.golferOf(backend, it) }))
            })
        }
        route("GetUnAssignedTeamGolfers") { call ->
            val id = call.int("idTournament")!!
            val assigned = list("CommunityTeams").objects().filter { it.int("IdTournament") == id }.flatMap { teamGolfers(it) }
            Backend.ok(Backend.array(TournamentRoutes.registrations(backend, id).mapNotNull { it.int("IdGolfer") }.filter { it !in assigned }
                .map { TournamentRoutes.golferOf(backend, it) }))
        }
        for (name in listOf("CreateCommunityTournamentTeam", "UpdateCommunityTournamentTeam")) route(name) { call ->
            val teams = list("CommunityTeams")
            val team = if (name.startsWith("Create")) JsonObject().also {
                it.addProperty("IdTeam", nextId(teams, "IdTeam"))
                it.addProperty("IdTournament", call.int("idTournament"))
                it.add("Golfers", Backend.array(call.string("idGolfers").orEmpty().split(',').mapNotNull { id -> id.toIntOrNull()?.let { g -> JsonPrimitive(g) } }))
                teams.add(it)
            } else team(backend, call.int("idTeam"))
            team.addProperty("Name", call.string("name"))
            team.addProperty("IdTeamCategory", call.string("idTeamCategories").orEmpty().split(',').firstNotNullOfOrNull { it.toIntOrNull() })
            Backend.ok()
        }
        route("AddGolferToTeam") { call ->
            val golfers = team(backend, call.int("idTeam")).getAsJsonArray("Golfers")
            if (call.int("idGolfer") !in golfers.map { it.asInt }) golfers.add(call.int("idGolfer"))
            Backend.ok()
        }
        route("RemoveGolferFromTeam") { call ->
            team(backend, call.int("idTeam")).getAsJsonArray("Golfers").remove(JsonPrimitive(call.int("idGolfer")))
            Backend.ok()
        }
        route("CommunityTournamentRegisterGolfers") { call ->
            register(backend, call.int("idTournament")!!, call.string("idGolfers").orEmpty().split(',').mapNotNull { it.toIntOrNull() })
            Backend.ok()
        }
        route("CommunityTournamentUnregisterGolfers") { call ->
            val ids = call.string("idGolfers").orEmpty().split(',').mapNotNull { it.toIntOrNull() }
            val regs = list("TournamentRegistrations")
            regs.objects().filter { it.int("IdTournament") == call.int("idTournament") && it.int("IdGolfer") in ids }.forEach { regs.remove(it) }
            Backend.ok()
        }
        route("UpdateCommunityTournament") { call ->
            val tournament = tournaments(backend).firstOrNull { it.int("IdTournament") == call.int("idTournament") }
                ?: throw IllegalArgumentException("Neznámý turnaj")
            tournament.addProperty("Name", call.string("name"))
            tournament.addProperty("Description", call.string("description"))
            Backend.ok(JsonObject().apply { add("IdTournament", tournament["IdTournament"]) })
        }
    }

    /** Community tournaments with their next date set from the seed's day offset. */
    fun tournaments(backend: Backend) = backend.list("CommunityTournaments").objects().onEach {
        if (!it.has("NextDate")) it.addProperty("NextDate", LocalDate.now(ZoneOffset.UTC).plusDays(it["DateOffsetDays"].asLong).atTime(9, 0).toEpochSecond(ZoneOffset.UTC))
    }

    /** The start list of a community tournament, its rounds with their flights (as GetStartList answers); null for other ids. */
    fun startList(backend: Backend, id: Int): JsonArray? = tournaments(backend).firstOrNull { it.int("IdTournament") == id }?.let {
        Backend.array(rounds(backend, id).map { round ->
            JsonObject().apply {
                add("RoundNumber", round["RoundNum"])
                add("DateActionFrom", round["PlayingDate"])
                add("CourseName", round["CourseName"])
                add("Flights", Backend.array(flights(backend, round).sortedBy { it["StartTime"].asLong }.map { flight ->
                    JsonObject().apply {
                        listOf("FlightNumber", "StartHole", "StartTime").forEach { add(it, flight[it]) }
                        flight.getAsJsonArray("Golfers").forEachIndexed { n, id ->
                            if (!id.isJsonNull) {
                                val g = TournamentRoutes.golferOf(backend, id.asInt)
                                addProperty("Golfer${n + 1}", "${g["Name"].asString} ${g["Firstname"].asString}")
                                add("HCP${n + 1}", g["Hcp"])
                                add("IdGolfer${n + 1}", g["IdGolfer"])
                            }
                        }
                    }
                }))
            }
        })
    }

    private fun team(backend: Backend, id: Int?) =
        backend.list("CommunityTeams").objects().firstOrNull { it.int("IdTeam") == id } ?: throw IllegalArgumentException("Neznámý tým")

    private fun teamGolfers(team: JsonObject) = team.getAsJsonArray("Golfers")?.map { it.asInt }.orEmpty()

    private fun flights(backend: Backend, round: JsonObject) =
        backend.list("CommunityFlights").objects().filter { it.int("IdTournamentRound") == round.int("IdTournamentRound") }

    private fun roundOf(backend: Backend, call: Call) =
        backend.list("CommunityRounds").objects().firstOrNull { it.int("IdTournamentRound") == call.int("idTournamentRound") }
            ?: throw IllegalArgumentException("Neznámé kolo")

    private fun categories(backend: Backend, id: Int?) = backend.list("CommunityCategories").objects().filter { it.int("IdTournament") == id }

    private fun rounds(backend: Backend, id: Int?) =
        backend.list("CommunityRounds").objects().filter { it.int("IdTournament") == id }.sortedBy { it.int("RoundNum") }.onEach {
            if (!it.has("PlayingDate")) it.addProperty("PlayingDate", LocalDate.now(ZoneOffset.UTC).plusDays(it["DateOffsetDays"].asLong).atTime(9, 0).toEpochSecond(ZoneOffset.UTC))
        }

    private fun courseName(backend: Backend, idCourse: Int?) =
        backend.list("Courses").objects().firstOrNull { it.int("IdCourse") == idCourse }?.get("Name")?.asString ?: ""

    private fun round(backend: Backend, idRound: Int, id: Int, number: Int, date: Long, idCourse: Int?, idStipRound: Int?) = JsonObject().apply {
        addProperty("IdTournamentRound", idRound)
        addProperty("IdTournament", id)
        addProperty("RoundNum", number)
        addProperty("PlayingDate", date)
        addProperty("IdCourse", idCourse)
        addProperty("CourseName", courseName(backend, idCourse))
        addProperty("IdStipulatedRound", idStipRound)
        addProperty("StipulatedRoundName", backend.list("StipRounds").objects()
            .firstOrNull { it.int("IdCourse") == idCourse && it.int("IdStipRound") == idStipRound }?.get("Name")?.asString ?: "")
        add("TournTeeDetail", JsonArray())
    }

    /** The rule a category or tee rule posts (ruleHcpFrom … ruleSex), null when it posts none. */
    private fun rule(call: Call): JsonObject? = JsonObject().apply {
        call.string("ruleHcpFrom")?.let { addProperty("HcpFrom", it) }
        call.string("ruleHcpTo")?.let { addProperty("HcpTo", it) }
        call.int("ruleAgeFrom")?.let { addProperty("AgeFrom", it) }
        call.int("ruleAgeTo")?.let { addProperty("AgeTo", it) }
        call.string("ruleSex")?.let { addProperty("Sex", it) }
    }.takeIf { it.size() > 0 }

    /** Registers golfers not yet registered, into the tournament's first category. */
    private fun register(backend: Backend, id: Int, golfers: List<Int>) {
        val category = categories(backend, id).firstOrNull()?.int("IdTournamentCategory")
        golfers.filter { !TournamentRoutes.registered(backend, id, it) }.forEach { golfer ->
            backend.list("TournamentRegistrations").add(JsonObject().apply {
                addProperty("IdTournament", id)
                addProperty("IdTournamentCategory", category)
                addProperty("IdGolfer", golfer)
            })
        }
    }

    private fun remove(items: JsonArray, key: String, id: Int?): JsonObject {
        items.objects().filter { it.int(key) == id }.forEach { items.remove(it) }
        return Backend.ok()
    }

    private fun members(community: JsonObject) = community.getAsJsonArray("Members").map { it.asInt }

    private fun community(backend: Backend, id: Int?) =
        backend.list("Communities").objects().firstOrNull { it.int("Id") == id } ?: throw IllegalArgumentException("Neznámá komunita")

    private fun invitation(backend: Backend, call: Call) =
        backend.list("CommunityInvitations").objects().firstOrNull { it.int("IdNotification") == call.int("idNotification") }
            ?: throw IllegalArgumentException("Neznámá pozvánka")

    /** A golfer by id: a signed user's profile or one of the seed's other golfers. */
    private fun golfer(backend: Backend, id: Int?): JsonObject? =
        (backend.list("Users").objects().map { it.getAsJsonObject("Profile") } + backend.list("Golfers").objects())
            .firstOrNull { it.int("IdGolfer") == id }

    private fun nextId(items: JsonArray, key: String) = (items.objects().mapNotNull { it.int(key) }.maxOrNull() ?: 0) + 1
}
