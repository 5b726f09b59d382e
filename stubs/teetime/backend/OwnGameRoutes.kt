/*
 * Part of the backend stand-in (see Backend.kt): own games: created for a golfer on a stipulated round,
 * then their hole scores and note written; listed among the golfer's played games and deleted.
 */
package teetime.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object OwnGameRoutes {

    fun register(backend: Backend) = with(backend) {
        route("CreateOwnGame") { call ->
            val games = list("OwnGames")
            val game = JsonObject().apply {
                addProperty("IdOwnGame", (games.objects().mapNotNull { it.int("IdOwnGame") }.maxOrNull() ?: 8000) + 1)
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
        route("DeleteOwnGame") { call ->
            val games = list("OwnGames")
            games.objects().firstOrNull { it.int("IdOwnGame") == call.pathInt() }?.let { games.remove(it) } ?: throw IllegalArgumentException("Unknown game")
            Backend.ok()
        }
    }

    /** The golfer's own games as played games (type R): the round's course, strokes and Stableford points summed. */
    fun playedGames(backend: Backend, idGolfer: Int?): List<JsonObject> = backend.list("OwnGames").objects().filter { it.int("IdGolfer") == idGolfer }.map { game ->
        val course = course(backend, game)
        val holes = game.getAsJsonArray("Holes")?.objects().orEmpty().filter { it.int("Score") != 0 }
        JsonObject().apply {
            listOf("Date", "Name", "Note").forEach { add(it, game[it]) }
            addProperty("GameType", "R")
            add("IdTournament", game["IdOwnGame"])
            add("idCourse", course["IdCourse"])
            add("CourseName", course["Name"])
            add("IdtipulatedRound", game["IdStipulatedRound"])
            add("TeeColor", game["Tee"])
            addProperty("BttoScore", if (holes.isEmpty()) -1 else holes.sumOf { it.int("Score")!! })
            addProperty("StablefordScore", if (holes.isEmpty()) -1 else holes.sumOf { maxOf(0, it.int("MyPar")!! - it.int("Score")!! + 2) })
        }
    }

    /** The own game's scorecard in the shape of a tournament result (its holes as scored). */
    fun resultDetail(backend: Backend, game: JsonObject, golfer: JsonObject): JsonObject = JsonObject().apply {
        add("Club", golfer["ClubName"])
        add("Date", game["Date"])
        addProperty("FullName", "${golfer["Firstname"].asString} ${golfer["Name"].asString}")
        add("Tournament", game["Name"])
        add("Results", Backend.array(listOf(JsonObject().apply {
            add("CourseName", course(backend, game)["Name"])
            add("IdGolferTT", golfer["IdGolfer"])
            add("Scores", Backend.array(game.getAsJsonArray("Holes")?.objects().orEmpty().map { h ->
                JsonObject().apply {
                    listOf("HoleIndex", "Par", "Score").forEach { add(it, h[it]) }
                    addProperty("PlayingHcp", h.int("MyPar")!! - h.int("Par")!!)
                    addProperty("Stableford", if (h.int("Score") == 0) 0 else maxOf(0, h.int("MyPar")!! - h.int("Score")!! + 2))
                }
            }))
        })))
    }

    private fun course(backend: Backend, game: JsonObject): JsonObject {
        val round = backend.list("StipRounds").objects().first { it.int("IdStipRound") == game.int("IdStipulatedRound") }
        return backend.list("Courses").objects().first { it.int("IdCourse") == round.int("IdCourse") }
    }
}
