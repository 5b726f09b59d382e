package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.services.internet.dto.ResultDetailResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Each call builds its parameters, picks a Router, and passes the expected response type to
 * HttpClient.executeJsonRequest. The result or failure comes back through the callbacks. error may
 * be null.
 */
object ApiCalls {
    private val ID_GOLFER = "idGolfer"
    private val ID_USER = "idUser"

    fun getTournamentResultDetail(
        idTournament: Int,
        idGolfer: Int,
        usesFederationId: Boolean,
        hideOpenRounds: Boolean,
        success: (GeneralObjectResponse<ResultDetailResponse>) -> Unit,
        error: ((ApiError) -> Unit)?,
    ) {
        val httpClient = HttpClient
        // The two flags are sent in different text forms, Y/N for the federation id and true/false
        // for hiding open rounds.
        val parameters = mapOf(
            ID_GOLFER to idGolfer,
            "idTournament" to idTournament,
            "IsGolferFederationId" to if (usesFederationId) "Y" else "N",
            "hideOpen" to if (hideOpenRounds) "true" else "false"
        )
        val router = Router.TournamentResultDetail(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralObjectResponse<ResultDetailResponse>>()!!, success, error)
    }

    fun getTournamentAttachments(
        idTournament: Int,
        success: (GeneralArrayResponse<TournamentAttachment>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val httpClient = HttpClient
        val router = Router.TournamentAttachments(idTournament)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<TournamentAttachment>>()!!, success, error)
    }

    fun getTournamentCategories(
        idTournament: Int,
        withTeam: Boolean,
        success: (GeneralArrayResponse<TournamentCategory>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The team variant uses a separate route with the same response type.
        val router = if (withTeam) {
            Router.TournamentCategoriesWithTeam(idTournament)
        } else {
            Router.TournamentCategories(idTournament)
        }
        val httpClient = HttpClient
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<TournamentCategory>>()!!, success, error)
    }

    fun getRegions(
        success: (GeneralArrayResponse<Country>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val httpClient = HttpClient
        val router = Router.Regions()
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<Country>>()!!, success, error)
    }

    fun login(
        username: String, password: String,
        success: (GeneralObjectResponse<LoginData>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val httpClient = HttpClient
        val parameters = mapOf(
            "username" to username,
            "password" to password
        )
        val router = Router.Login(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralObjectResponse<LoginData>>()!!, success, error)
    }

    fun login(
        data: ExternalAuthData,
        success: (GeneralObjectResponse<LoginData>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // token is force-unwrapped, so a null token throws NullPointerException here and no
        // request is sent.
        val parameters = mutableMapOf<String, Any>(
            "token" to data.token!!,
            "email" to data.email,
            "type" to data.type.value
        )
        // Optional profile fields are only added when present. Note that surname is sent under the
        // key lastName.
        data.idProfile?.let { parameters["profileId"] = it }
        data.firstName?.let { parameters["firstName"] = it }
        data.surname?.let { parameters["lastName"] = it }
        // The stored home country is sent as a string, or "0" when none is stored. The assignment
        // inside let yields Unit, which is non-null, so the elvis branch only runs when
        // homeCountryId is null.
        Storage.homeCountryId?.let { parameters["homeCountryId"] = it.toString() }
            ?: parameters.put("homeCountryId", "0")
        val httpClient = HttpClient
        val router = Router.Login3rdParty(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralObjectResponse<LoginData>>()!!, success, error)
    }

    fun registerNewUser(
        firstName: String, lastName: String, email: String, password: String,
        sex: Sex, sendNewsletters: Boolean, born: LocalDate, memberNumber: String?,
        organizationId: Int?, idGolfer: Int?, idOPS: Int?, phone: String,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // born goes out as epoch seconds at UTC midnight of that date, so 1990-01-01 becomes
        // 631152000 whatever the device time zone.
        val parameters = mutableMapOf<String, Any>(
            "born" to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "firstName" to firstName,
            "surname" to lastName,
            "email" to email,
            "cellPhone" to phone,
            "password" to password,
            "sex" to sex.short,
            "sendNewsLetter" to if(sendNewsletters) "Y" else "N"
        )
        // Optional ids and numbers are left out of the map when null rather than sent as null.
        idGolfer?.let { parameters["idGolfer"] = it }
        idOPS?.let { parameters["idOpsGolfer"] = it }
        memberNumber?.let { parameters["memberNumber"] = it }
        organizationId?.let { parameters["idGolfOrganization"] = it }
        val httpClient = HttpClient
        val router = Router.Register(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralObjectResponse<Profile>>()!!, success, error)
    }

    fun setHomeCountry(
        idCountry: Int, idUser: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val parameters = mapOf(
            ID_USER to idUser,
            "idCountry" to idCountry
        )
        val httpClient = HttpClient
        val router = Router.SetHomeCountry(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralResponse>()!!, success, error)
    }

    fun getLiveTournament(success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The date is today's date in the device's zone, sent as seconds at UTC midnight of that
        // date. idGolfer is added only when a current user with an id exists.
        val parameters = mutableMapOf<String, Any>("date" to LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.UTC))
        UserManager.getCurrent()?.id?.let { parameters["idGolfer"] = it }
        val httpClient = HttpClient
        val router = Router.LiveTournaments(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<Tournament>>()!!, success, error)
    }

    fun getLiveScoringFlights(
        idGolfer: Int, idTournRound: Int, idTournament: Int, isFederation: Boolean,
        success: (GeneralArrayResponse<ScoringFlight>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val parameters = mapOf(
            ID_GOLFER to idGolfer,
            "idTournament" to idTournament,
            "idTournamentRound" to idTournRound,
            "isFederation" to isFederation.toString()
        )
        val httpClient = HttpClient
        val router = Router.LiveScoringFlights(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<ScoringFlight>>()!!, success, error)
    }

    fun getLiveFlightScore(
        idGolfers: MutableList<Int>, idTournRound: Int, netto: Boolean, isSkiny: Boolean,
        isFederation: Boolean,
        success: (GeneralArrayResponse<GolferLiveResult>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        val parameters = mutableMapOf<String, Any>("idTournamentRound" to idTournRound, "isFederation" to isFederation.toString())
        // evaluation is only sent for skins scoring, so netto has no effect when isSkiny is false.
        if(isSkiny) {
            parameters["evaluation"] = if(netto) "SKINY_NETTO" else "SKINY"
        }
        // Golfers are sent as numbered keys starting at idGolfer1
        for(idx in 1..idGolfers.count()) {
            // Keys are 1-based but the list is 0-based. For [12, 34] this sends idGolfer1=12 and
            // idGolfer2=34. An empty list makes the range 1..0 empty, so no golfer keys are sent.
            parameters["idGolfer$idx"] = idGolfers[idx-1]
        }
        val httpClient = HttpClient
        val router = Router.LiveFlightScore(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<GolferLiveResult>>()!!, success, error)
    }

}
