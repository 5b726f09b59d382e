/*
 * Part of the backend stand-in (see Backend.kt): TeeGames communities, their members and
 * invitations, and the communities' own tournaments (seed keys Communities, CommunityInvitations,
 * CommunityGolfers, CommunityTournaments).
 */
package teetime.backend

import com.google.gson.JsonArray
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
            list("CommunityTournaments").add(JsonObject().apply {
                addProperty("IdTournament", id)
                addProperty("Name", call.string("name"))
                addProperty("Description", call.string("description"))
                addProperty("NextDate", call.string("date")!!.toLong())
                addProperty("IsCancelled", false)
                call.int("idCommunity")?.let { addProperty("IdCommunity", it) }
                addProperty("IdCourse", call.int("idCourse"))
                addProperty("IdStipulatedRound", call.int("idStipulatedRound"))
                addProperty("RoundsCount", call.int("roundsCount"))
            })
            Backend.ok(JsonObject().apply { addProperty("IdTournament", id) })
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

    private fun members(community: JsonObject) = community.getAsJsonArray("Members").map { it.asInt }

    private fun community(backend: Backend, id: Int?) =
        backend.list("Communities").objects().firstOrNull { it.int("Id") == id } ?: throw IllegalArgumentException("Neznámá komunita")

    private fun invitation(backend: Backend, call: Call) =
        backend.list("CommunityInvitations").objects().firstOrNull { it.int("IdNotification") == call.int("idNotification") }
            ?: throw IllegalArgumentException("Neznámá pozvánka")

    /** A golfer by id: a signed user's profile or one of the seed's other golfers. */
    private fun golfer(backend: Backend, id: Int?): JsonObject? =
        (backend.list("Users").objects().map { it.getAsJsonObject("Profile") } + backend.list("CommunityGolfers").objects())
            .firstOrNull { it.int("IdGolfer") == id }

    private fun nextId(items: JsonArray, key: String) = (items.objects().mapNotNull { it.int(key) }.maxOrNull() ?: 0) + 1
}
