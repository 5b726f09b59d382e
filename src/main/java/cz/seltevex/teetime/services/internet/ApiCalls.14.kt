package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Wraps each endpoint: it builds a parameter map, adds the current user's id when someone is
 * signed in, and hands a Router to HttpClient. Results come only through the callbacks, and error
 * may be null.
 */
@Suppress("unused")
object ApiCalls {
    /**
     * Creating and editing endpoints use ID_USER (idUser). The tournament listing endpoints use
     * ID_GOLFER (id).
     */
    private val ID_USER = "idUser"
    private val ID_GOLFER = "idGolfer"

    fun getAllCommunityTournaments(
        dateFrom: LocalDate, dateTo: LocalDate,
        success: (GeneralArrayResponse<CommunityTournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        // Midnight UTC of the given day in epoch seconds, e.g. 2020-01-02 gives 1577923200. dateTo
        // is also sent as the start of its day, not the end.
        data["dateFrom"] = dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        data["dateTo"] = dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        // With no current user, the request is still sent without the golfer key. The id goes as
        // Long here but unconverted in getCommunityTournaments.
        UserManager.current?.let { data[ID_GOLFER] = it.id.toLong() }
        val router = Router.GetCommunityTournaments(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournament>>(router, success, error)
    }

    fun getCommunityTournaments(
        idCommunity: Int, dateFrom: LocalDate, dateTo: LocalDate,
        success: (GeneralArrayResponse<CommunityTournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idCommunity"] = idCommunity
        data["dateFrom"] = dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        data["dateTo"] = dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        UserManager.current?.let { data[ID_GOLFER] = it.id }
        val router = Router.GetCommunityTournaments(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournament>>(router, success, error)
    }

    fun submitCommunityTournamentRound(
        idTournamentRound: Int?, idTournament: Int, date: LocalDateTime, idCourse: Int, idStipulatedRound: Int, reductionOnly: Boolean,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournament"] = idTournament
        data["idCourse"] = idCourse
        // The LocalDateTime is read as if it were UTC, with no zone conversion, so the wall-clock
        // time is encoded unchanged.
        data["date"] = date.toEpochSecond(ZoneOffset.UTC)
        data["idStipulatedRound"] = idStipulatedRound
        data["reductionOnly"] = reductionOnly
        // With no current user, idUser is omitted and the request still goes out.
        UserManager.current?.let { data[ID_USER] = it.idUser }
        // A non-null idTournamentRound selects the update route, and only that route gets the id.
        // Null creates a new round.
        if (idTournamentRound != null) {
            data["idTournamentRound"] = idTournamentRound
            val router = Router.UpdateCommunityTournamentRound(data)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        } else {
            val router = Router.CreateCommunityTournamentRound(data)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        }
    }

    fun generateCommunityTournamentStartList(
        idTournamentRound: Int, idCategory: Int, date: LocalDateTime?, flightSize: Int, flightInterval: Int,
        success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        data["idTournamentCategory"] = idCategory
        data["flightSize"] = flightSize
        data["flightInterval"] = flightInterval
        // This date is sent as Int, not Long as elsewhere in this object. toInt() keeps only the
        // low 32 bits, so seconds past 2147483647 wrap.
        date?.let { data["date"] = it.toEpochSecond(ZoneOffset.UTC).toInt() }
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.GenerateCommunityTournamentStartList(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<TournamentStartlistResponse>>(router, success, error)
    }

    fun addGolferToCommunityFlight(
        idTournamentRound: Int, idGolfer: Int, flightNum: String, orderInFlight: Int, startHole: Int?, date: LocalDateTime?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        data["idGolfer"] = idGolfer
        data["flightNum"] = flightNum
        data["orderInFlight"] = orderInFlight
        // Null optionals are left out of the map rather than sent as null, since the map holds
        // non-null values.
        date?.let { data["date"] = it.toEpochSecond(ZoneOffset.UTC) }
        startHole?.let { data["startHole"] = it }
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.AddGolferToCommunityFlight(data)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    fun moveCommunityFlight(
        idTournamentRound: Int, flightNum: String, date: LocalDateTime,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        data["flightNum"] = flightNum
        data["date"] = date.toEpochSecond(ZoneOffset.UTC)
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.MoveCommunityTournamentStartListFlight(data)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    fun removeGolferFromCommunityFlight(
        idTournamentRound: Int, idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        data["idGolfer"] = idGolfer
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.RemoveGolferFromCommunityFlight(data)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    fun swapGolferInCommunityFlight(
        idTournamentRound: Int, idGolferOld: Int, idGolferNew: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        // The server keys are positional: idGolfer1 is the golfer being replaced, idGolfer2 the
        // replacement.
        data["idGolfer1"] = idGolferOld
        data["idGolfer2"] = idGolferNew
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.SwapGolferInCommunityFlight(data)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    fun getCommunityTournamentCategories(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentCategory>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournament"] = idTournament
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.CommunityTournamentCategories(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentCategory>>(router, success, error)
    }

    fun getCommunityTournamentTeamCategories(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentCategory>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["idTournament"] = idTournament
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.CommunityTournamentTeamCategories(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentCategory>>(router, success, error)
    }
}
