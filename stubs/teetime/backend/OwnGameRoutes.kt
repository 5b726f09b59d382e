/*
 * Part of the backend stand-in (see Backend.kt): own games: created for a golfer on a stipulated round,
 * then their hole scores and note written.
 */
package teetime.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object OwnGameRoutes {

    fun register(backend: Backend) = with(backend) {
        route("CreateOwnGame") { call ->
            val games = list("OwnGames")
            val game = JsonObject().apply {
                addProperty("IdOwnGame", 8000 + games.size())
                addProperty("IdGolfer", call.int("idGolfer") ?: throw IllegalArgumentException("Unknown golfer"))
                addProperty("IdStipulatedRound", call.int("idStipulatedRound"))
                addProperty("Date", call.string("date")?.toLong())
                addProperty("Tee", call.string("tee"))
                addProperty("Name", call.string("name"))
                addProperty("Note", call.string("note"))
            }
            games.add(game)
            Backend.ok(JsonObject().apply { add("IdOwnGame", game["IdOwnGame"]) })
        }
        route("WriteOwnGameScorePost") { call ->
            val game = list("OwnGames").objects().firstOrNull { it.int("IdOwnGame") == call.int("idOwnGame") && it.int("IdGolfer") == call.int("idGolfer") }
                ?: throw IllegalArgumentException("Unknown game")
            game.add("Holes", JsonParser.parseString(call.string("holesScoreData")))
            game.addProperty("Note", call.string("note"))
            Backend.ok()
        }
    }
}
