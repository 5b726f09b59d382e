/*
 * Part of the backend stand-in (see Backend.kt): live scoring and the course refreshments. Flights
 * are the tournament's registrations in start-list order (four to a flight); posted scores go into
 * the seed's TournamentScores, so they show in the flight, the results and the leaderboard.
 * Signatures, marker changes, withdrawals, closed rounds and refreshment orders are kept in lists
 * of their own.
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object ScoringRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetScoringFlights") { call ->
            val round = call.int("idTournamentRound")!!
            val viewer = call.int("idGolfer")
            Backend.ok(Backend.array(flights(backend, round).map { flight ->
                JsonObject().apply {
                    add("Golfers", Backend.array(flight.map { id ->
                        val g = TournamentRoutes.golferOf(backend, id)
                        JsonObject().apply {
                            addProperty("IdGolfer", id)
                            add("FirstName", g["Firstname"])
                            add("LastName", g["Name"])
                            add("HCP", g["Hcp"])
                            addProperty("Editable", viewer in flight && editable(backend, round, id))
                            add("Signature", signature(backend, round, id))
                        }
                    }))
                }
            }))
        }
        route("GetFlightScore") { call ->
            val round = call.int("idTournamentRound")!!
            val golfers = generateSequence(1) { it + 1 }.map { call.int("idGolfer$it") }.takeWhile { it != null }.map { it!! }.toList()
            val evaluation = call.string("evaluation")
            val cards = golfers.map { it to card(backend, round, it) }
            val skins = if (evaluation != null) skins(backend, round, cards, evaluation == "SKINY_NETTO") else null
            Backend.ok(Backend.array(cards.map { (id, holes) ->
                JsonObject().apply {
                    addProperty("IdGolfer", id)
                    addProperty("SkinsBalance", skins?.balance?.get(id) ?: 0)
                    add("Results", Backend.array(holes.map { h ->
                        h.deepCopy().apply {
                            addProperty("IdGolfer", id)
                            addProperty("SkinsCurrentBet", skins?.bets?.getOrNull(h.int("HoleNumber")!! - 1) ?: 0)
                            addProperty("SkinsMultiplication", multiplication(backend, round, h.int("HoleNumber")!!))
                            addProperty("SkinsWon", skins?.won?.get(h.int("HoleNumber")!! - 1) == id)
                        }
                    }))
                    val scored = { part: List<JsonObject> -> part.sumOf { max(0, it.int("Score")!!) }.toString() }
                    val parts = (if (holes.size == 18) listOf("OUT" to scored(holes.take(9)), "IN" to scored(holes.drop(9))) else emptyList()) +
                        listOf("Celkem" to scored(holes), "Stableford" to holes.sumOf { it.int("StableFord")!! }.toString())
                    add("SubTotal", Backend.array(parts.map { (name, value) -> JsonObject().apply { addProperty("Name", name); addProperty("Value", value) } }))
                }
            }))
        }
        route("PostScore") { call ->
            val round = call.int("idTournamentRound")!!
            val golfer = call.int("idGolfer")!!
            val hole = call.int("holeIndex")!!
            val flight = flights(backend, round).firstOrNull { golfer in it } ?: throw IllegalArgumentException("Hráč nehraje v tomto kole")
            if (call.int("idLoggedGolfer") !in flight) throw IllegalArgumentException("Skóre zapisuje jen hráč z flightu")
            if (!editable(backend, round, golfer)) throw IllegalArgumentException("Skórekartu již nelze měnit")
            val strokes = strokes(backend, round, golfer)
            if (hole !in 1..strokes.size()) throw IllegalArgumentException("Neznámá jamka")
            strokes.set(hole - 1, com.google.gson.JsonPrimitive(call.int("score")!!))
            call.int("skinsMultiplication")?.let { m ->
                val skins = list("ScoringSkinsMultiplications")
                skins.objects().filter { it.int("IdTournamentRound") == round && it.int("HoleNumber") == hole }.forEach { skins.remove(it) }
                skins.add(JsonObject().apply { addProperty("IdTournamentRound", round); addProperty("HoleNumber", hole); addProperty("Multiplication", m) })
            }
            Backend.ok()
        }
        route("ConfirmResults") { call ->
            val round = call.pathInt() ?: call.int("idTournamentRound")!!
            if (closed(backend, round)) throw IllegalArgumentException("Kolo je již uzavřeno")
            list("ScoringClosedRounds").add(round)
            Backend.ok()
        }
        route("GetFlightPairs") { call ->
            val round = call.int("idTournamentRound")!!
            val marker = call.int("idMarker")!!
            val flight = flights(backend, round).firstOrNull { marker in it } ?: emptyList()
            Backend.ok(Backend.array(flight.map { id ->
                val m = markerOf(backend, round, id, flight)
                JsonObject().apply {
                    addProperty("IdGolfer", id)
                    addProperty("IdMarker", m)
                    addProperty("GolferName", name(backend, id))
                    addProperty("MarkerName", name(backend, m))
                }
            }))
        }
        route("ScorePlayerSign") { call -> sign(backend, call, "SignedByPlayer", true) }
        route("ScorePlayerUnSign") { call -> sign(backend, call, "SignedByPlayer", false) }
        route("ScoreMarkerSign") { call -> sign(backend, call, "SignedByMarker", true) }
        route("ScoreMarkerUnSign") { call -> sign(backend, call, "SignedByMarker", false) }
        route("GetMarkerChangeOptions") {
            Backend.ok().apply { add("MarkerChangeOptions", list("MarkerChangeReasons")) }
        }
        route("ChangeMarker") { call ->
            val round = call.int("idTournamentRound")!!
            val golfer = call.int("idGolfer")!!
            val marker = call.int("idMarker")!!
            val flight = flights(backend, round).firstOrNull { golfer in it } ?: throw IllegalArgumentException("Hráč nehraje v tomto kole")
            if (marker == golfer || marker !in flight) throw IllegalArgumentException("Zapisovatel musí hrát ve stejném flightu")
            if (list("MarkerChangeReasons").objects().none { it["Code"].asString == call.string("codeReason") }) throw IllegalArgumentException("Neznámý důvod změny")
            if (closed(backend, round)) throw IllegalArgumentException("Kolo je uzavřeno")
            val markers = list("ScoringMarkers")
            markers.objects().filter { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }.forEach { markers.remove(it) }
            markers.add(JsonObject().apply {
                addProperty("IdTournamentRound", round)
                addProperty("IdGolfer", golfer)
                addProperty("IdMarker", marker)
                addProperty("FromHole", call.int("hole"))
                addProperty("Reason", call.string("codeReason"))
            })
            Backend.ok()
        }
        route("WithDrawGame") { call ->
            val round = call.int("idTournamentRound")!!
            val golfer = call.int("idGolfer")!!
            val reason = call.string("codeReason")?.trim().orEmpty()
            if (reason.isEmpty()) throw IllegalArgumentException("Uveďte důvod odstoupení")
            if (flights(backend, round).none { golfer in it }) throw IllegalArgumentException("Hráč nehraje v tomto kole")
            if (!editable(backend, round, golfer)) throw IllegalArgumentException("Ze hry již nelze odstoupit")
            list("ScoringWithdrawals").add(JsonObject().apply {
                addProperty("IdTournamentRound", round)
                addProperty("IdGolfer", golfer)
                addProperty("Reason", reason)
            })
            Backend.ok()
        }
        route("GetProductList") { call ->
            Backend.ok(Backend.array(list("RefreshmentOffers").objects().filter { it.int("IdCourse") == call.int("IdCourse") }.map { o ->
                JsonObject().apply { listOf("IdOffer", "Name", "Price", "Currency").forEach { add(it, o[it]) }; addProperty("Amount", 0) }
            }))
        }
        route("LoadListByCourseAndGolfer") { call ->
            Backend.ok(Backend.array(list("RefreshmentOrders").objects()
                .filter { it.int("IdCourse") == call.int("IdCourse") && it.int("IdGolfer") == call.int("IdGolfer") }.reversed()))
        }
        route("CreateOrderWithItems") { call ->
            val course = call.int("IdCourse")!!
            val offers = list("RefreshmentOffers").objects().filter { it.int("IdCourse") == course }
            val items = call.body?.getAsJsonArray("Items")?.objects().orEmpty().filter { (it.int("Amount") ?: 0) > 0 }
            if (items.isEmpty()) throw IllegalArgumentException("Objednávka je prázdná")
            val ordered = items.map { item -> offers.firstOrNull { it.int("IdOffer") == item.int("IdOffer") } ?: throw IllegalArgumentException("Položka není v nabídce") }
            val place = list("Courses").objects().first { it.int("IdCourse") == course }
            if (km(place.double("Latitude")!!, place.double("Longitude")!!, call.string("Latitude")!!.toDouble(), call.string("Longitude")!!.toDouble()) > 3.0)
                throw IllegalArgumentException("Občerstvení lze objednat jen na hřišti")
            val orders = list("RefreshmentOrders")
            orders.add(JsonObject().apply {
                addProperty("IdOrder", orders.size() + 1)
                addProperty("IdGolfer", call.int("IdGolfer"))
                addProperty("IdCourse", course)
                addProperty("DateCreatedFormatted", LocalDateTime.now(ZoneId.of("Europe/Prague")).format(DateTimeFormatter.ofPattern("d.M.yyyy HH:mm")))
                addProperty("StateCode", "NEW")
                add("Items", Backend.array(ordered.zip(items) { o, i -> JsonObject().apply { add("IdOffer", o["IdOffer"]); add("Name", o["Name"]); add("Amount", i["Amount"]) } }))
                addProperty("Total", ordered.zip(items).sumOf { (o, i) -> o["Price"].asDouble * i.int("Amount")!! })
            })
            Backend.ok()
        }
    }

    /** The tournament a round belongs to. */
    private fun tournamentOf(backend: Backend, round: Int): Int = backend.list("TournamentInfo").objects()
        .first { i -> i.getAsJsonArray("Rounds").objects().any { it.int("IdTournamentRound") == round } }.int("IdTournament")!!

    /** The round's flights: golfer ids of the registrations, four to a flight, as in the start list. */
    fun flights(backend: Backend, round: Int): List<List<Int>> =
        TournamentRoutes.registrations(backend, tournamentOf(backend, round)).map { it.int("IdGolfer")!! }.chunked(4)

    private fun closed(backend: Backend, round: Int) = backend.list("ScoringClosedRounds").any { it.asInt == round }

    private fun withdrawn(backend: Backend, round: Int, golfer: Int) =
        backend.list("ScoringWithdrawals").objects().any { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }

    private fun signed(backend: Backend, round: Int, golfer: Int): JsonObject = backend.list("ScoringSignatures").objects()
        .firstOrNull { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }
        ?: JsonObject().apply {
            addProperty("IdTournamentRound", round); addProperty("IdGolfer", golfer)
            addProperty("SignedByPlayer", false); addProperty("SignedByMarker", false)
            backend.list("ScoringSignatures").add(this)
        }

    /** A card can be written to while the round is open, the golfer plays on and nobody has signed it. */
    private fun editable(backend: Backend, round: Int, golfer: Int): Boolean {
        val s = signed(backend, round, golfer)
        return !closed(backend, round) && !withdrawn(backend, round, golfer) && !s["SignedByPlayer"].asBoolean && !s["SignedByMarker"].asBoolean
    }

    /** Signing opens once every hole has a score; one signature makes it partly, both fully confirmed. */
    private fun signature(backend: Backend, round: Int, golfer: Int): JsonObject {
        val s = signed(backend, round, golfer)
        val byPlayer = s["SignedByPlayer"].asBoolean
        val byMarker = s["SignedByMarker"].asBoolean
        val status = when {
            withdrawn(backend, round, golfer) -> "Withdrawn"
            closed(backend, round) -> "Closed"
            byPlayer && byMarker -> "Confirmed"
            byPlayer || byMarker -> "PartiallyConfirmed"
            strokes(backend, round, golfer).all { it.asInt != 0 } -> "Opened"
            else -> "NotCompleted"
        }
        return JsonObject().apply {
            addProperty("SignedByPlayer", byPlayer)
            addProperty("SignedByMarker", byMarker)
            addProperty("SignatureStatus", status)
        }
    }

    private fun sign(backend: Backend, call: Call, who: String, value: Boolean): JsonObject {
        val round = call.int("idTournamentRound")!!
        val golfer = call.int("idGolfer")!!
        val flight = flights(backend, round).firstOrNull { golfer in it } ?: throw IllegalArgumentException("Hráč nehraje v tomto kole")
        call.int("idMarker")?.let { if (it != markerOf(backend, round, golfer, flight)) throw IllegalArgumentException("Nejste zapisovatelem tohoto hráče") }
        val status = signature(backend, round, golfer)["SignatureStatus"].asString
        if (status != "Opened" && status != "PartiallyConfirmed") throw IllegalArgumentException("Skórekartu nyní nelze podepsat")
        signed(backend, round, golfer).addProperty(who, value)
        return Backend.ok()
    }

    /** The golfer's marker: a change if one was made, else the next golfer of the flight. */
    private fun markerOf(backend: Backend, round: Int, golfer: Int, flight: List<Int>): Int =
        backend.list("ScoringMarkers").objects().firstOrNull { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }?.int("IdMarker")
            ?: flight[(flight.indexOf(golfer) + 1) % flight.size]

    private fun name(backend: Backend, id: Int) = TournamentRoutes.golferOf(backend, id).let { "${it["Name"].asString} ${it["Firstname"].asString}" }

    /** The golfer's strokes in the round (0 = not played yet), created on first use. */
    private fun strokes(backend: Backend, round: Int, golfer: Int): JsonArray {
        val scores = backend.list("TournamentScores")
        scores.objects().firstOrNull { it.int("IdTournamentRound") == round && it.int("IdGolfer") == golfer }?.let { return it.getAsJsonArray("Strokes") }
        return JsonArray().apply { repeat(pars(backend, round).size) { add(0) } }.also { strokes ->
            scores.add(JsonObject().apply { addProperty("IdTournamentRound", round); addProperty("IdGolfer", golfer); add("Strokes", strokes) })
        }
    }

    private fun pars(backend: Backend, round: Int): List<Int> {
        val course = TournamentRoutes.all(backend).first { it.int("IdTournament") == tournamentOf(backend, round) }.int("IdCourse")
        return backend.list("CoursePars").objects().first { it.int("IdCourse") == course }.getAsJsonArray("Pars").map { it.asInt }
    }

    /** Each hole as the live card shows it: par, personal par (par + handicap strokes), strokes and Stableford points. */
    private fun card(backend: Backend, round: Int, golfer: Int): List<JsonObject> {
        val pars = pars(backend, round)
        val strokes = strokes(backend, round, golfer).map { if (it.isJsonNull) 0 else it.asInt }
        val hcp = TournamentRoutes.golferOf(backend, golfer)["Hcp"].asString.replace(',', '.').toDouble().roundToInt()
        return pars.mapIndexed { i, par ->
            val given = hcp / pars.size + if (i < hcp % pars.size) 1 else 0
            val score = strokes.getOrElse(i) { 0 }
            JsonObject().apply {
                addProperty("HoleNumber", i + 1)
                addProperty("IdHole", round * 100 + i + 1)
                addProperty("Par", par)
                addProperty("PersonalPar", par + given)
                addProperty("Score", score)
                addProperty("StableFord", if (score <= 0) 0 else max(0, par + given - score + 2))
            }
        }
    }

    private fun multiplication(backend: Backend, round: Int, hole: Int) = backend.list("ScoringSkinsMultiplications").objects()
        .firstOrNull { it.int("IdTournamentRound") == round && it.int("HoleNumber") == hole }?.int("Multiplication") ?: 1

    class Skins(val bets: List<Int>, val won: List<Int?>, val balance: Map<Int, Int>)

    /**
     * Skins: each hole is worth the stake times its multiplication, plus what earlier tied holes carried over.
     * The only lowest score (net of handicap strokes when [netto]) wins it from every other golfer.
     */
    private fun skins(backend: Backend, round: Int, cards: List<Pair<Int, List<JsonObject>>>, netto: Boolean): Skins {
        val stake = backend.data["SkinsStake"]?.asInt ?: 1
        val holes = cards.firstOrNull()?.second?.size ?: 0
        val balance = cards.associate { it.first to 0 }.toMutableMap()
        val bets = mutableListOf<Int>()
        val won = mutableListOf<Int?>()
        var carry = 0
        for (h in 0 until holes) {
            val bet = carry + stake * multiplication(backend, round, h + 1)
            bets.add(bet)
            val played = cards.map { (id, card) -> id to card[h].let { it.int("Score")!! - if (netto) it.int("PersonalPar")!! - it.int("Par")!! else 0 } }
            if (cards.any { it.second[h].int("Score")!! <= 0 }) { won.add(null); carry = 0; continue }
            val best = played.minOf { it.second }
            val winner = played.filter { it.second == best }.singleOrNull()?.first
            won.add(winner)
            if (winner == null) carry = bet else {
                carry = 0
                played.forEach { (id, _) -> balance[id] = balance[id]!! + if (id == winner) bet * (cards.size - 1) else -bet }
            }
        }
        return Skins(bets, won, balance)
    }

    /** Great-circle distance in km. */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math::toRadians
        val a = sin(r(lat2 - lat1) / 2).let { it * it } + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).let { it * it }
        return 2 * 6371 * asin(sqrt(a))
    }
}
