package cz.seltevex.teetime.services.internet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.addMinutes
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AdhocIdenity
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.model.DrivingBarcode
import cz.seltevex.teetime.model.DrivingIOTMachine
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.HandicapPlayingSystem
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.model.MemberInfo
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SigningPair
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.model.TrailsBalance
import cz.seltevex.teetime.model.TtPaymentCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTeamResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTournamentResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsDetailResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsResponse
import cz.seltevex.teetime.services.internet.dto.CreateOwnGameResponse
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.FlightPriceResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse
import cz.seltevex.teetime.services.internet.dto.HcpHistoryResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.services.internet.dto.MarkerChangeOptionsResponse
import cz.seltevex.teetime.services.internet.dto.MessageTextResponse
import cz.seltevex.teetime.services.internet.dto.PersonalPageResponse
import cz.seltevex.teetime.services.internet.dto.PushMessagesResponse
import cz.seltevex.teetime.services.internet.dto.RegisterDeviceInfoResponse
import cz.seltevex.teetime.services.internet.dto.RegisterPushUserResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.services.internet.dto.ResultDetailResponse
import cz.seltevex.teetime.services.internet.dto.SimulatorDurationsResponse
import cz.seltevex.teetime.services.internet.dto.TimelistResponse
import cz.seltevex.teetime.services.internet.dto.TournamentRegistrationsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentResultsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.services.internet.dto.TrailsRewardInfoResponse
import cz.seltevex.teetime.services.internet.dto.UnreadMessagesResponse
import cz.seltevex.teetime.services.internet.dto.WalletResponse
import cz.seltevex.teetime.services.location.GpsCoords
import java.lang.reflect.Type
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Stateless apart from the two key-name fields, so any method can be called from anywhere once the
 * object has initialized. Where the error parameter defaults to null and the caller leaves it out,
 * a failed request produces no callback at all, because the listeners only call error?.invoke.
 */
@SuppressLint("CheckResult")
@Suppress("unused")
object ApiCalls {
    // Request parameter keys
    /**
     * These parameter keys are shared by several calls. Renaming one changes what every one of
     * those endpoints receives.
     *
     * Creating and editing endpoints use ID_USER (idUser). The tournament listing endpoints use
     * ID_GOLFER (id).
     *
     * The single-golfer register, unregister and detail calls all send the golfer under this key.
     */
    private var ID_GOLFER = "idGolfer"
    /**
     * Declared var so that init can replace the literal default. Kotlin runs property initializers
     * and the init block in declaration order, so these literals only exist for the moment before
     * init reassigns them.
     */
    private var ID_USER = "idUser"

    /**
     * The parameter key names come from string resources.
     */
    init {
        // This runs on first access to ApiCalls, so the application context must be obtainable
        // from TeeTimeApplication by the time any request method is called.
        val context: Context = TeeTimeApplication.applicationContext()
        // Only calls that use ID_USER or ID_GOLFER pick up these resource values. Methods that
        // write the literal keys "idUser" or "idGolfer" (for example registerNewUser,
        // getLiveTournament, getCapacityOverview, deleteAccount, signPlayer) send the literal
        // whatever the resources hold.
        ID_USER = context.getString(R.string.post_id_user)
        ID_GOLFER = context.getString(R.string.post_id_golfer)
    }

    /**
     * The only suspend function here, so it must be called from a coroutine or another suspend
     * function. All filter state is read from TournamentFilterProvider and FavoriteCoursesProvider
     * at call time, not passed in.
     */
    suspend fun getTournaments(success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Both bounds are the start of their day, read as UTC wall time and turned into epoch
        // seconds. dateTo is therefore sent as the midnight that opens that day, not the end of
        // it.
        val params: MutableMap<String, Any> = mutableMapOf(
            "dateFrom" to TournamentFilterProvider.dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "dateTo" to TournamentFilterProvider.dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        )

        // The country key is added only when a country filter is set, so a null country means the
        // server gets no country restriction at all.
        TournamentFilterProvider.country?.let { params["idCountry"] = it.id }

        // The logged-in golfer goes under "idLoggedGolfer" here, not under ID_GOLFER.
        UserManager.current?.let { params["idLoggedGolfer"] = it.id }

        // FILTER OPTIONS
        val favoriteCourses = FavoriteCoursesProvider.getFavoriteCourses()
        // A null course filter is treated like an empty one, so the branch below can test
        // isNotEmpty without a null check.
        val filterCourses = TournamentFilterProvider.courses ?: emptyList()
        // filter courses by user favorite courses, or specific course ids, or none
        if (TournamentFilterProvider.justFavorites && UserManager.isLogged && favoriteCourses.isNotEmpty()) {
            val favCoursesString = favoriteCourses.map { it.id }.joinToString(",")
            params["IdCourses"] = favCoursesString
        } else if (filterCourses.isNotEmpty()) {
            val courseIds = filterCourses.map { it.id }.joinToString(",")
            params["IdCourses"] = courseIds
        }

        // filter also by tournament ids
        TournamentFilterProvider.favoriteIds.let { tournIds ->
            if (tournIds.isNotEmpty()) {
                // With favorite tournament ids 10 and 22 this sends "10,22". An empty set leaves
                // the key out rather than sending an empty string.
                val tournIdsString = tournIds.joinToString(separator = ",")
                params["idTournaments"] = tournIdsString
            }
        }

        val tournamentRoute = Router.Tournaments(params = params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<Tournament>>(tournamentRoute, success, error)
    }

    /**
     * The tournament id travels in the route. The golfer id is attached only for a logged-in user,
     * so anonymous callers get the detail without any per-golfer data the server might add.
     */
    fun getTournamentDetail(id: Int, success: (GeneralObjectResponse<TournamentDetail>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val params: MutableMap<String, Any> = mutableMapOf()

        // send the golfer id when a user is logged in
        UserManager.current?.let { params[ID_GOLFER] = it.id }

        val tournamentDetailRoute = Router.TournamentDetail(id, params = params)

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentDetail>>(tournamentDetailRoute, success, error)
    }

    /**
     * Registers one golfer under the resource-defined ID_GOLFER key. The list overload below uses
     * a different route and the literal "idGolfers" key.
     */
    fun registerTournament(idTournament: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, ID_GOLFER to idGolfer)

        val registerRoute = Router.TournamentRegister(params = params)

        HttpClient.executeJsonRequest<GeneralResponse>(registerRoute, success, error)
    }

    /**
     * Golfer ids are joined with commas: [12, 40] becomes "12,40". An empty list sends an empty
     * string rather than omitting the key.
     */
    fun registerTournament(idTournament: Int, idGolfers: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, "idGolfers" to idGolfers.map { "$it" }.joinToString(","))

        val registerRoute = Router.RegisterMultipleTournamentGolfers(params = params)

        HttpClient.executeJsonRequest<GeneralResponse>(registerRoute, success, error)
    }

    /**
     * Mirror of the single-golfer register call: the same parameter shape, sent to the unregister
     * route.
     */
    fun unregisterTournament(idTournament: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, ID_GOLFER to idGolfer)

        val unregisterRoute = Router.TournamentUnregister(params = params)

        HttpClient.executeJsonRequest<GeneralResponse>(unregisterRoute, success, error)
    }

    /**
     * The same comma-joined encoding as the multi-golfer register call, for example [5] becomes
     * "5".
     */
    fun unregisterTournament(idTournament: Int, idGolfers: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, "idGolfers" to idGolfers.map { "$it" }.joinToString(","))

        val unregisterRoute = Router.UnregisterMultipleTournamentGolfers(params = params)

        HttpClient.executeJsonRequest<GeneralResponse>(unregisterRoute, success, error)
    }

    /**
     * The golfer id is part of the route itself, not a parameter.
     */
    fun myTournamentRegistrations(idGolfer: Int, success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val myRegistrationRoute = Router.MyTournamentRegistrations(idGolfer)

        HttpClient.executeJsonRequest<GeneralArrayResponse<Tournament>>(myRegistrationRoute, success, error)
    }

    /**
     * The tournament id goes into the route and the category into the query parameters, so each
     * category's registrations need a separate call.
     */
    fun getTournamentRegistrations(idTournament: Int, idTournCat: Int, success: (GeneralObjectResponse<TournamentRegistrationsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val registrationsRoute = Router.TournamentRegistrations(id = idTournament, params = mapOf("idTournCat" to idTournCat))

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentRegistrationsResponse>>(registrationsRoute, success, error)
    }

    /**
     * Same split as the registrations call: tournament in the route, category as a parameter.
     */
    fun getTournamentStartlist(idTournament: Int, idTournCat: Int, success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val startlistRoute = Router.TournamentStartlist(id = idTournament, params = mapOf("idTournCat" to idTournCat))

        HttpClient.executeJsonRequest<GeneralArrayResponse<TournamentStartlistResponse>>(startlistRoute, success, error)
    }

    fun getTournamentResults(idTournament: Int, success: (GeneralObjectResponse<TournamentResultsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val resultsRoute = Router.TournamentResults(id = idTournament)

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentResultsResponse>>(resultsRoute, success, error)
    }

    /**
     * Unlike most methods here, error has no default and must be passed explicitly, even if it is
     * null.
     */
    fun getTournamentResultDetail(
        idTournament: Int,
        idGolfer: Int,
        usesFederationId: Boolean,
        hideOpenRounds: Boolean,
        success: (GeneralObjectResponse<ResultDetailResponse>) -> Unit,
        error: ((ApiError) -> Unit)?,
    ) {
        val httpClient = HttpClient
        // The two flags use different encodings: the federation flag is "Y"/"N", while hideOpen is
        // the string "true"/"false". Swapping them would send values the server may not recognize.
        val parameters = mapOf(
            ID_GOLFER to idGolfer,
            "idTournament" to idTournament,
            "IsGolferFederationId" to if (usesFederationId) "Y" else "N",
            "hideOpen" to if (hideOpenRounds) "true" else "false"
        )
        val router = Router.TournamentResultDetail(parameters)
        // This overload takes an explicit Gson Type built by getType. The !! only asserts that the
        // Type it returns is non-null.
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
        // withTeam only selects which route is called. Both routes are parsed into the same
        // TournamentCategory list type.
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

    /**
     * Credentials go as plain form parameters. The LoginData in the response is what the rest of
     * the app uses to identify the user.
     */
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
        // data.token must be non-null, otherwise the !! throws before any request is built. The
        // external type is sent as its value field.
        val parameters = mutableMapOf<String, Any>(
            "token" to data.token!!,
            "email" to data.email,
            "type" to data.type.value
        )
        // The profile id and names are optional and are added only when the external provider
        // supplied them.
        data.idProfile?.let { parameters["profileId"] = it }
        data.firstName?.let { parameters["firstName"] = it }
        data.surname?.let { parameters["lastName"] = it }
        // let returns Unit after the assignment, which is non-null, so the elvis branch runs only
        // when no home country is stored. A stored id of 5 is sent as "5". With none stored, "0"
        // is sent.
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
        // The birth date is sent as epoch seconds of its UTC midnight. Sex uses its short form,
        // and the newsletter choice is "Y"/"N".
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
        // The four optional identifiers are sent only when they are non-null. Note the literal
        // keys "idGolfer" and "idOpsGolfer", not ID_GOLFER.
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
        // The user goes under ID_USER, not ID_GOLFER.
        val parameters = mapOf(
            ID_USER to idUser,
            "idCountry" to idCountry
        )
        val httpClient = HttpClient
        val router = Router.SetHomeCountry(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralResponse>()!!, success, error)
    }

    fun getLiveTournament(success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Today is taken from the device clock and zone by LocalDate.now(), then its midnight is
        // read as UTC. Near midnight this can name a different day than the server's own calendar.
        val parameters = mutableMapOf<String, Any>("date" to LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.UTC))
        // The literal key "idGolfer" is used here, and only when someone is logged in.
        UserManager.current?.id?.let { parameters["idGolfer"] = it }
        val httpClient = HttpClient
        val router = Router.LiveTournaments(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<Tournament>>()!!, success, error)
    }

    fun getLiveScoringFlights(
        idGolfer: Int, idTournRound: Int, idTournament: Int, isFederation: Boolean,
        success: (GeneralArrayResponse<ScoringFlight>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // isFederation is sent as the string "true"/"false" from Boolean.toString.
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
        // The evaluation key is set only for skins play. Netto then picks "SKINY_NETTO" over
        // "SKINY". Without skins, netto has no effect on the request.
        if(isSkiny) {
            parameters["evaluation"] = if(netto) "SKINY_NETTO" else "SKINY"
        }
        // Golfers are sent as numbered keys starting at idGolfer1
        for(idx in 1..idGolfers.count()) {
            // For [5, 9] this writes idGolfer1 = 5 and idGolfer2 = 9. An empty list makes 1..0 an
            // empty range, so no golfer keys are sent at all. The prefix is the literal
            // "idGolfer", not ID_GOLFER.
            parameters["idGolfer$idx"] = idGolfers[idx-1]
        }
        val httpClient = HttpClient
        val router = Router.LiveFlightScore(parameters)
        httpClient.executeJsonRequest(router, getType<GeneralArrayResponse<GolferLiveResult>>()!!, success, error)
    }

    fun postLiveScore(idGolfer: Int, idTournRound: Int, hole: GolferLiveHoleScore, skinsMultiplication: Int?, isFederation: Boolean,
                      success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The golfer being scored is idGolfer. The person entering the score is attached
        // separately, just below, as idLoggedGolfer.
        val params = mutableMapOf(
            ID_GOLFER to idGolfer,
            "idTournamentRound" to idTournRound,
            "idHole" to hole.idHole,
            "holeIndex" to hole.holeNumber,
            "score" to hole.score,
            "isFederation" to isFederation.toString())

        UserManager.current?.let {
            // The logged-in identity must use the same numbering as the round. Federation rounds
            // get the profile's federation golfer id, other rounds get its app id. With no one
            // logged in the key is omitted.
            if (isFederation)
                params["idLoggedGolfer"] = it.idFederationGolfer
            else
                params["idLoggedGolfer"] = it.id
        }
        // Added only when a multiplier is given. Null means the key is absent, which is not the
        // same as sending 0.
        skinsMultiplication?.let {
            params["skinsMultiplication"] = skinsMultiplication
        }
        // idGolfer is passed to the router a second time, as well as inside params.
        val router = Router.PostLiveScore(params, idGolfer)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun confirmScorecardResult(idMarker: Int, idGolfers: List<Int>, idTournRound: Int,
                               success: (GeneralArrayResponse<GolferLiveResult>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournamentRound" to idTournRound,
            "idMarker" to idMarker
        )
        // Same numbering as in getLiveFlightScore: the first golfer is idGolfer1. An empty list
        // sends only the round and marker ids.
        for(index in 1..idGolfers.size) {
            params["idGolfer$index"] = idGolfers[index-1]
        }

        val router = Router.ConfirmScorecardResults(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getLiveLeaderboard(idTournCategory: Int, idTournRound: Int, isFederation: Boolean, success: (GeneralArrayResponse<LeaderboardRow>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The category is sent under "idTournamentCategory", the long form, unlike the idTournCat
        // parameter of the registration calls.
        val params = mutableMapOf(
            "idTournamentRound" to idTournRound,
            "idTournamentCategory" to idTournCategory,
            "isFederation" to isFederation.toString())
        val router = Router.LiveLeaderboard(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCapacityOverview(date: LocalDate, idGolfer: Int,
                            success: (GeneralArrayResponse<CapacityOverview>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The date is its UTC midnight in epoch seconds. The golfer goes under the literal
        // "idGolfer" key.
        val params = mutableMapOf("date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                                "idGolfer" to idGolfer)
        val router = Router.CapacitiesOverview(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun closeLiveRound(round: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The round id is part of the route and no body parameters are sent.
        val router = Router.LiveCloseRound(round)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCgkSummary(date: LocalDate, success: (GeneralArrayResponse<CgkData>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // One day's summary, keyed by that day's UTC midnight.
        val router = Router.CgkSummary(mapOf("date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getSelfCheckinInfo(idGolfer: Int, coords: GpsCoords, success: (GeneralObjectResponse<SelfCheckinInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Coordinates are sent as the numeric latitude and longitude of GpsCoords, and the server
        // receives no accuracy or timestamp.
        val router = Router.SelfCheckinInfo(mapOf(ID_GOLFER to idGolfer,
            "latitude" to coords.latitude,
            "longitude" to coords.longitude))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun makeSelfCheckin(idReservationItem: Int, idGolfer: Int, coords: GpsCoords,
                        success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // With nobody logged in, ID_USER is sent as -1 rather than omitted. ID_GOLFER carries the
        // checked-in golfer, who may differ from the user.
        val router = Router.MakeSelfCheckin(mapOf(
                ID_USER to (UserManager.current?.idUser ?: -1),
                ID_GOLFER to idGolfer,
                "idResItem" to idReservationItem,
                "latitude" to coords.latitude,
                "longitude" to coords.longitude))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getSettings(success: (GeneralObjectResponse<AppSettings>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Takes no parameters, so the response depends only on whatever the router and HttpClient
        // add.
        val router = Router.Settings()
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getBanners(success: (GeneralArrayResponse<Banner>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val router = Router.Banners()
        HttpClient.executeJsonRequest(router, success, error)
    }

    /**
     * Used during registration before any account exists, so no user or golfer id is sent. The
     * birth date uses the same UTC-midnight encoding as registerNewUser.
     */
    fun validateFederationMember(memberNumber: String, born: LocalDate, organizationId: Int,
                                 success: (GeneralObjectResponse<MemberInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("born" to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "idGolfOrganization" to organizationId,
            "memberNumber" to memberNumber)
        val router = Router.ValidateFederationMember(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun friendInvitations(success: (GeneralArrayResponse<FriendInvitation>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Requires a logged-in user: the !! throws a NullPointerException before any request when
        // UserManager.current is null.
        val idUser = UserManager.current!!.idUser
        val router = Router.FriendInvitations(mapOf(ID_USER to idUser))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun inviteFriend(email: String, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Also requires a logged-in user because of the !!. The invited address goes under
        // "emailTo".
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SendInvitation(mapOf(
            ID_USER to UserManager.current!!.idUser,
            "emailTo" to email)), success, error)
    }

    fun getGolfOrganizations(success: (GeneralArrayResponse<GolfOrganization>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Parameterless list used to pick an organization, whose id registerNewUser and
        // validateFederationMember then send as idGolfOrganization.
        HttpClient.executeJsonRequest<GeneralArrayResponse<GolfOrganization>>(Router.GolfOrganizations(), success, error)
    }

    fun getStipRound(courseId: Int, success: (GeneralArrayResponse<StipRound>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The course id selects the route. The reply lists that course's stipulated rounds.
        HttpClient.executeJsonRequest<GeneralArrayResponse<StipRound>>(Router.StipRound(courseId), success, error)
    }

    fun setFavoriteCourses(courses: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Replaces the favorite set with the given ids, for example [3, 7] becomes "3,7". Requires
        // a logged-in user because of the !!.
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SetFavoriteCourses(mapOf(
            ID_USER to UserManager.current!!.idUser,
            "idCourses" to courses.map { it.toString() }.joinToString(","))), success, error)
    }

    fun orderProduct(product: SaleProduct, count: Int, paymentMethod: PaymentMethod, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Only one product line is sent, numbered 1, so the amount and price keys end in 1. The
        // fixed "version" value is shared with makeReservation, and both places must be changed
        // together. Requires a logged-in user.
        val mapProduct = mutableMapOf(
            "idProduct1" to product.id,
            "amount1" to count,
            "currencyCode" to product.currency,
            "price1" to product.price,
            "version" to "Android_2.0.38_240622",
            ID_GOLFER to UserManager.current!!.id,
            "payMethod" to paymentMethod.type.apiString)
        (paymentMethod.type as? PaymentMethodType.TtPaymentCardPaymentMethodType)?.let {
            // The stored card id is sent only when the chosen payment method is a TT payment card.
            // Other methods send just their payMethod string.
            mapProduct["idPaymentCard"] = it.card.idCard
        }
        HttpClient.executeJsonRequest<GeneralObjectResponse<ReservationResponse>>(Router.OrderSaleProduct(mapProduct), success, error)
    }

    fun postCourseReview(idCourse: Int, golfer: IGolfer, rating: CourseRating, date: LocalDate, text: String, photos: List<String>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // golfer.firstName goes to "name" and golfer.name goes to "lastname". The golfer's
        // handicap is sent with the review.
        val mapReview = mutableMapOf(
            "idCrs" to idCourse,
            "idGolfer" to golfer.id,
            "name" to golfer.firstName,
            "lastname" to golfer.name,
            "text" to text,
            // the review date is sent as 6:00 local time of that day
            "date" to date.atStartOfDay().addMinutes(360).atZone(ZoneId.systemDefault()).toEpochSecond(),
            "condition" to rating.condition,
            "layout" to rating.layout,
            "services" to rating.services,
            "others" to rating.others,
            "price_quality" to rating.priceQuality,
            "hcp" to golfer.hcp)
        // Photos are indexed from zero, as images[0], images[1] and so on. An empty list sends no
        // image keys.
        var i = 0
        photos.forEach {
            mapReview["images[$i]"] = it
            i++
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.PostCourseReview(mapReview), success, error)
    }

    fun makeReservation(provider: ReservationProvider, email: String, informFriends: Boolean, note: String?, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // gameType, resource, flight, flight.time and paymentMethod must all be set on the
        // provider. Each is dereferenced with !! and throws if it is null.
        val gameType = provider.gameType
        val resource = provider.resource
        // The flight time is a LocalDateTime read as UTC wall time. The prepay flag comes from the
        // payment type and is sent as "true"/"false".
        val map = mutableMapOf(
            "startTime" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC),
            "email" to email,
            "currencyCode" to provider.flight!!.currency,
            "idDocItemGroup" to provider.flight!!.idDocItemGroup,
            "productType" to gameType!!.apiOutput(),
            "idResource" to resource!!.id,
            "sendFriendsNotification" to informFriends.toString(),
            "prepay" to if (provider.paymentMethod!!.type.prepayMode) "true" else "false",
            "version" to "Android_2.0.38_240622",
            "payMethod" to provider.paymentMethod!!.type.apiString)
        (provider.paymentMethod?.type as? PaymentMethodType.TtPaymentCardPaymentMethodType)?.let {
            // Card id only for TT payment card methods, as in orderProduct.
            map["idPaymentCard"] = it.card.idCard
        }
        // The note, promo code and logged-in golfer are each optional and are left out entirely
        // when absent.
        note?.let { map["note"] = it }
        provider.selectedPromoCode?.code?.let { map["specialVoucher"] = it }
        UserManager.current?.let { map["idLoggedGolfer"] = it.id }
        // The flag is sent only when the flight is a CGK tournament registration. Otherwise the
        // key is absent, not "false".
        if (provider.flight!!.cgkTournRegistration) {
            map["cgkReservation"] = "true"
        }
        if (gameType == GameType.simulator && provider.simulatorDuration != null) {
            // A simulator booking sends an end time instead of per-player data. For example, a
            // start of 36000 with a 90-minute duration gives 36000 + 90 * 60 = 41400. If the
            // simulator duration is null, the player branch below runs instead.
            map["startTimeSecond"] = provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC) + provider.simulatorDuration!!.minutes * 60
            map["price1"] = provider.simulatorDuration!!.price
        } else {
            // Players are numbered from 1 in list order. An empty player slot sends -1 for the
            // golfer and -1 for a missing price id, so the numbering never skips.
            var i = 1
            val arrayProductJsonList = mutableListOf<Any?>()
            provider.players.forEach {
                map["idGolfer$i"] = (it.golfer?.id ?: -1)
                map["idPrice$i"] = (it.idPrice?.toInt() ?: -1)
                it.golfer?.fullName?.let { map["golferName$i"] = it }
                when {
                    // A selected discount takes precedence and supplies both its id and its price.
                    // If there is no discount, the basic price is sent as a Double. With neither,
                    // no price key is sent for that player.
                    it.selectedDiscount != null -> {
                        map["idDiscount$i"] = it.selectedDiscount!!.idDiscount
                        map["price$i"] = it.selectedDiscount!!.price
                    }
                    it.basicPrice != null -> {
                        val doublePrice = it.basicPrice!!.toDouble()
                        map["price$i"] = doublePrice
                    }
                }
                // Selected extras from all players go into one shared list. Each entry is tagged
                // with its player's golfer id, or -1, so the server can assign it.
                it.productsVM.filter { product -> product.selected }.forEach { product ->
                    arrayProductJsonList.add(product.product.asJsonForPlayer(it.golfer?.id ?: -1))
                }
                i++
            }
            if (arrayProductJsonList.any()) {
                // Products are sent as a single JSON-array string, and only when at least one was
                // selected.
                val arrayProductJson = JSONArray(arrayProductJsonList)
                map["products"] = arrayProductJson.toString()
            }
            // Products attached to the game as a whole rather than to a player are sent as their
            // own JSON-array string.
            val activeSaleProducts = provider.gameProducts.filter { it.selected }
            if (activeSaleProducts.isNotEmpty()) {
                val saleProductsJsonList = activeSaleProducts.map { it.product.asJsonForGame() }
                val saleProductsJson = JSONArray(saleProductsJsonList)
                map["saleProducts"] = saleProductsJson.toString()
            }
            // eighteen holes on a nine-hole resource continue on a second resource
            if (resource.mustUseSecond9 && gameType == GameType.eighteen) {
                // This path needs both the second flight and its time, plus the second resource.
                // Each is dereferenced with !! and throws if it is missing.
                val secondFlight = provider.secondFlight
                val secondResource = provider.secondResource
                map["startTimeSecond"] = secondFlight!!.time!!.toEpochSecond(ZoneOffset.UTC)
                map["idResourceSecond"] = secondResource!!.id
            }
        }
        HttpClient.executeJsonRequest<GeneralObjectResponse<ReservationResponse>>(Router.MakeReservation(map), success, error)
    }

    fun updateReservation(provider: ReservationProvider,
        success: (GeneralObjectResponse<ReservationResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        // The provider must hold the reservation being changed and a new flight with a time.
        // newDate1 is the new start time read as UTC.
        val mutableData = mutableMapOf<String, Any?>(
            "idRes" to provider.referenceReservation!!.idReservation,
            "newDate1" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
        )

        // This call uses the literal "idUser" key and idUser. With no
        // logged-in user the key is left out entirely rather than sent as null.
        UserManager.current?.let { mutableData.put("idUser", it.idUser) }
        // The second start time is sent only for bookings that have a second flight.
        provider.secondFlight?.time?.let { mutableData.put("newDate2", it.toEpochSecond(ZoneOffset.UTC)) }

        val router = Router.UpdateReservation(mutableData)

        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // GeneralObjectResponse with ReservationResponse inside.
        val t = object : TypeToken<GeneralObjectResponse<ReservationResponse>>() {}.type

        // Writes the request body to standard output and the URL to Logcat on every call.
        print(router.data)
        Log.d("Url: ", router.url)

        // router.idGolfer is passed through to GsonRequest unchanged. The two listeners turn the
        // raw reply or the Volley error into the typed success or error callback.
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        // Routes flagged noTimeoutMode go to the queue method without a timeout. All others use
        // the normal queue. The same branch is repeated in every manually built request below.
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun pushNativePaymentToken(
        idShopCart: Int,
        token: String,
        success: (GeneralObjectResponse<GooglePayTokenResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        val data = mutableMapOf<String, Any?>(
            "idShopCart" to idShopCart,
            "token" to Base64.encodeToString(token.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP),
            "type" to "GPAY"
        )

        val router = Router.PostNativePaymentToken(data)
        val t = object : TypeToken<GeneralObjectResponse<GooglePayTokenResponse>>() {}.type

        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTimeList2nd(
            resourceId: Int,
            flightSize: Int,
            firstTime: LocalDateTime,
            showFull: Boolean,

            success: (GeneralObjectResponse<TimelistResponse>) -> Unit,
            error: ((ApiError) -> Unit)? = null)
    {
        // Unlike getTimeList, this takes an exact LocalDateTime and a flight size rather than a
        // whole day and a game type. showFull is sent as "Y"/"N".
        val mutableData = mutableMapOf<String, Any?>( "date" to firstTime.toEpochSecond(ZoneOffset.UTC),
                "flightSize" to flightSize,
                "idResource" to resourceId,
                "showFullFlights" to if (showFull) "Y" else "N")

        // The golfer id is added only for a logged-in user, under ID_GOLFER.
        UserManager.current?.let { mutableData.put(ID_GOLFER, it.id) }

        val router = Router.TimeList2nd(mutableData)
        val t = object : TypeToken<GeneralObjectResponse<TimelistResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTimeList(
            resourceId: Int,
            gameType: GameType,
            date: LocalDate,
            showFull: Boolean,

            success: (GeneralObjectResponse<TimelistResponse>) -> Unit,
            error: ((ApiError) -> Unit)? = null)
    {
        // The whole day is requested from its UTC midnight, and the game type uses its apiOutput
        // string.
        val mutableData = mutableMapOf<String, Any?>( "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                "gameType" to gameType.apiOutput(),
                "idResource" to resourceId,
                "showFullFlights" to if (showFull) "Y" else "N")

        UserManager.current?.let { mutableData.put(ID_GOLFER, it.id) }

        val router = Router.TimeList(mutableData)
        val t = object : TypeToken<GeneralObjectResponse<TimelistResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getSaleRestrictions(resourceId: Int,
        gameType: GameType,
        date: LocalDateTime,

        success: (GeneralObjectResponse<SaleRestrictions>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        // The resource id is sent under the key "idDevice", not "idResource".
        val mutableData = mutableMapOf<String, Any?>(
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "gameType" to gameType.apiOutput(),
            "idDevice" to resourceId)
        UserManager.current?.let { mutableData.put(ID_GOLFER, it.id) }
        val router = Router.SaleRestrictions(mutableData)
        val t = object : TypeToken<GeneralObjectResponse<SaleRestrictions>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTrailsRewardInfo(courseId: Int,
       resourceId: Int,
       gameType: GameType,
       date: LocalDateTime,

       success: (GeneralObjectResponse<TrailsRewardInfoResponse>) -> Unit,
       error: ((ApiError) -> Unit)? = null) {

        // Sends course and resource together with the exact time and game type. The golfer is
        // attached only when logged in.
        val mutableData = mutableMapOf<String, Any?>(
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "gameType" to gameType.apiOutput(),
            "idResource" to resourceId,
            "idCourse" to courseId)
        UserManager.current?.let { mutableData.put(ID_GOLFER, it.id) }
        val router = Router.TrailsRewardInfo(mutableData)
        val t = object : TypeToken<GeneralObjectResponse<TrailsRewardInfoResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTCoinBonus(price: Double,
                               currency: String,
                        code: String?,

                        success: (GeneralObjectResponse<BalanceResponse>) -> Unit,
                        error: ((ApiError) -> Unit)? = null) {
        // Price and currency are the base, and the voucher code is added only when one was
        // entered. No golfer key is set in the parameters.
        val data = mutableMapOf<String, Any?>(
                "price" to price,
                "currency" to  currency
        )
        code?.let { data["specialVoucher"] = code }
        val router = Router.TCoinBonus(data)
        val t = object : TypeToken<GeneralObjectResponse<BalanceResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getCourseResources(
        idCourse: Int,
        date: LocalDate,

        success: (GeneralArrayResponse<Resource>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        // The course id is in the route, and the day goes as its UTC midnight.
        val data =
            mapOf("date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC))

        val router = Router.CourseResources(idCourse, data)
        val t = object : TypeToken<GeneralArrayResponse<Resource>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTTPaymentCards(
        idCourse: Int,
        idGolfer: Int,

        success: (GeneralArrayResponse<TtPaymentCard>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        // The caller's golfer id is sent under "idLoggedGolfer", not ID_GOLFER.
        val data =
            mapOf("idCourse" to idCourse, "idLoggedGolfer" to idGolfer)

        val router = Router.TTPaymentCards(data)
        val t = object : TypeToken<GeneralArrayResponse<TtPaymentCard>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun deleteReservation(item: ReservationItem,

                           success: (GeneralResponse) -> Unit,
                           error: ((ApiError) -> Unit)? = null) {
        // Cancels one item of a reservation. The whole-reservation variant below uses the same
        // route but drops the item id and adds cancelAllFlight.
        val data = mutableMapOf<String, Any?>(
            "idReservation" to item.idReservation,
            "idReservationItem" to item.idReservationItem)
        // ID_USER is included only when someone is logged in.
        UserManager.current?.let { data.put(ID_USER, it.idUser) }
        val router = Router.DeleteReservation(data)
        val t = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun deleteWholeReservation(idReservation: Int,

                          success: (GeneralResponse) -> Unit,
                          error: ((ApiError) -> Unit)? = null) {
        // The literal string "true" for cancelAllFlight is what distinguishes this from cancelling
        // a single item on the same route.
        val data = mutableMapOf<String, Any?>(
            "idReservation" to idReservation,
            "cancelAllFlight" to "true")

        UserManager.current?.let { data.put(ID_USER, it.idUser) }
        val router = Router.DeleteReservation(data)
        val t = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getMyReservations(
        idGolfer: Int,
        success: (GeneralArrayResponse<ReservationItem>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The golfer id is part of the route.
        val router = Router.MyReservations(idGolfer)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun deleteAccount(
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The golfer goes under the literal key "idGolfer".
        val router = Router.DeleteAccount(mutableMapOf("idGolfer" to idGolfer))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun resetPassword(
        userName: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The user name is given straight to the router constructor.
        val router = Router.ResetPassword(userName)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun courseDetail(
        idCourse: Int,
        success: (GeneralObjectResponse<CourseDetail>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The course id selects the route and nothing else is sent.
        val router = Router.CourseDetail(idCourse)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun courseReviews(
        idCourse: Int? = null,
        currentPage: Int,
        success: (GeneralArrayResponse<CourseReview>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Reviews are fetched in pages of 10
        val params = mutableMapOf<String, Any>().apply {
            // The offset is the number of reviews to skip: page 0 gives 0 and page 2 gives 20.
            // idCourse may be null and is passed through to the router as is.
            put("offset", currentPage * 10)
        }
        val router = Router.CourseReviews(idCourse, params)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getCgfCard(
        idGolfer: Int,
        success: (GeneralObjectResponse<CgfCard>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Only the golfer id is sent.
        val router = Router.CgfCard(mapOf(ID_GOLFER to idGolfer))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getDrivingBarcode(
        idGolfer: Int,
        idCourse: Int,
        success: (GeneralObjectResponse<DrivingBarcode>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The barcode is specific to a golfer at a course, so both ids are sent.
        val router = Router.DrivingBarcode(mapOf(ID_GOLFER to idGolfer, "idCourse" to idCourse))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getWallet(
        idGolfer: Int,
        success: (GeneralObjectResponse<WalletResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The golfer id is part of the route.
        val router = Router.Wallet(idGolfer)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun loginGopass(
        username: String,
        password: String,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Device details come from android.os.Build at call time. Both permission flags are always
        // sent as false.
        val params = mapOf(
            ID_GOLFER to idGolfer,
            "username" to username,
            "password" to password,
            "idDevice" to Build.ID,
            "deviceSystem" to "Android",
            "deviceName" to Build.MODEL,
            "deviceType" to Build.TYPE,
            "allowGPS" to false,
            "allowNotifications" to false
        )
        val router = Router.LoginGopass(params)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getGopassCards(
        idGolfer: Int,
        success: (GeneralArrayResponse<GopassCard>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Reads the golfer's Gopass cards. This presumably needs loginGopass to have succeeded,
        // though no order is enforced here.
        val params = mapOf(ID_GOLFER to idGolfer)
        val router = Router.CardsGopass(params)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun registerWalletCard(
        idGolfer: Int,
        barcode: String,
        cardType: WalletCardType,
        holder: String?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The holder name is optional and is left out when null. The card type is sent as its
        // apiValue.
        val params = mutableMapOf<String, Any>().apply {
            put(ID_GOLFER, idGolfer)
            put("barCode", barcode)
            put("cardType", cardType.apiValue)
            holder?.let { put("holderName", it) }
        }
        val router = Router.RegisterWalletCard(params)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getPlayedGames(
        idGolfer: Int,
        year: Int,
        success: (GeneralArrayResponse<PlayedGame>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The played games are limited to one year.
        val params = mapOf(ID_GOLFER to idGolfer, "year" to year)
        val router = Router.PlayedGames(params)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getPersonalPage(
        idGolfer: Int,
        year: Int,
        basic: Boolean,
        success: (GeneralObjectResponse<PersonalPageResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // basic is sent as a Boolean value, not converted to a "Y"/"N" or "true"/"false" string.
        val params = mapOf(ID_GOLFER to idGolfer, "year" to year, "basic" to basic)
        val router = Router.PersonalPage(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    /**
     * Volá api pro vypočtení ceny.
     * @param time čas hry
     * @param idResource id hřiště
     * @param gameType typ hry
     * @param provider provider
     * @param success on success
     * @param error on error
     */
    fun getFlightPrice(time: LocalDateTime, idResource: Int, gameType: GameType, provider: ReservationProvider,
                       success: (GeneralObjectResponse<FlightPriceResponse>) -> Unit,
                       error: ((ApiError) -> Unit)? = null) {

        // One entry per player slot, with -1 for an empty slot, so countGolfers includes empty
        // slots.
        val playerIds = provider.players.map { it.golfer?.id ?: -1 }
        var params = mutableMapOf("time" to time.toEpochSecond(ZoneOffset.UTC),
                        "idResource" to idResource,
                        "gameType" to gameType.apiOutput() ,
                        "countGolfers" to playerIds.size)

        // The logged-in golfer is sent apart from the golfers being priced.
        UserManager.current?.let {
            params["idLoggedGolfer"] = it.id
        }

        // Discount, voucher and the golfer keys after this loop all share one numbering from 1.
        // With players [12, empty] the request gets idGolfer1 = 12 and idGolfer2 = -1, where the
        // prefix is ID_GOLFER.
        for ((index, playerViewModel) in provider.players.withIndex()) {
            playerViewModel.selectedDiscount?.idDiscount?.let {
                params["idSelectedDiscount${index + 1}"] = it
            }
            playerViewModel.requestedVoucher?.let {
                params["voucherCode${index + 1}"] = it
            }
        }

        (1..playerIds.size).forEach { params.put("$ID_GOLFER$it", playerIds[it - 1]) }
        val router = Router.FlightPrice(params)

        val responseType = object : TypeToken<GeneralObjectResponse<FlightPriceResponse>>() {}.type
        print(router.data)
        Log.d("Url: ", router.url)
        // The reply is parsed inline with GsonFactory.getForJsonDateFormat(). Only Volley errors
        // reach the error callback, wrapped in ApiError.
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání intervalů hry na simulátoru
     * @param time čas od kdy ho chceme
     * @param idResource idResource hřiště/simulátoru
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getSimulatorDurations(
            time: LocalDateTime, idResource: Int,
            success: (GeneralObjectResponse<SimulatorDurationsResponse>) -> Unit,
            error: ((ApiError) -> Unit)? = null) {

        // With no one logged in, the golfer is sent as -1, and the resource id goes into the
        // route.
        var params = mutableMapOf("date" to time.toEpochSecond(ZoneOffset.UTC),
                ID_GOLFER to (UserManager.current?.id ?: -1))


        val router = Router.SimulatorDurations(idResource, params)

        val responseType = object : TypeToken<GeneralObjectResponse<SimulatorDurationsResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání historie hcp golfera
     * @param idGolfer id golfera
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getHcpHistory(
            idGolfer: Int,
            success: (GeneralObjectResponse<HcpHistoryResponse>) -> Unit,
            error: ((ApiError) -> Unit)? = null) {

        // Only the golfer id is sent. The response type carries the history.
        val params =mapOf(ID_GOLFER to idGolfer)

        val router = Router.HcpHistory(params)

        val responseType = object : TypeToken<GeneralObjectResponse<HcpHistoryResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro vyhledání hráče podle reteze
     * @param term řetezec pro hledání
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun findGolfer(
            term: String,
            success: (GeneralArrayResponse<Golfer>) -> Unit,
            error: ((ApiError) -> Unit)? = null) {

        // Holds the logged-in golfer id (current.id), or -1 when no one is logged in, and it is
        // sent under ID_GOLFER.
        val idUser = UserManager.current?.id ?: -1
        var params = mutableMapOf("searchString" to term,
                ID_GOLFER to idUser)

        val router = Router.FindGolfer(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Golfer>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    ///Přidá daného golfera do favoritů (přátel) daného uživatele
    fun addFavoriteGolfer(
            idUser: Int,
            idGolfer: Int,
            success: (GeneralResponse) -> Unit,
            error: ((ApiError) -> Unit)? = null) {

        // Both ids are required: the user who owns the friend list and the golfer being added.
        var params = mutableMapOf(ID_USER to idUser,
                ID_GOLFER to idGolfer)

        val router = Router.AddFriend(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
     }

    ///Odebere daného golfera z favoritů (přátel) daného uživatele
    fun removeFavoriteGolfer(
            idUser: Int,
            idGolfer: Int,
            success: (GeneralResponse) -> Unit,
            error: ((ApiError) -> Unit)? = null) {

        // The same two keys as addFavoriteGolfer, sent to the remove route.
        var params = mutableMapOf(ID_USER to idUser,
                ID_GOLFER to idGolfer)

        val router = Router.RemoveFriend(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání profilu toho uživatele
     * @param idUser id uživatele
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun profile(idUser: Int, success: (GeneralObjectResponse<LoginData>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // Reloads the profile as a LoginData reply, the same type that login returns.
        val params = mapOf(ID_USER to idUser)

        val router = Router.Profile(params)

        val responseType = object : TypeToken<GeneralObjectResponse<LoginData>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Spáruje externí účet (token, email, typ) s daným uživatelem
     * @param data údaje externího přihlášení
     * @param idUser id uživatele
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun pairExteral(data: ExternalAuthData, idUser: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // data.token must be non-null because of the !!. The external identity is linked to the
        // given idUser.
        val params = mapOf("token" to data.token!!,
                "email" to data.email,
                "type" to data.type.value,
                ID_USER to idUser)

        var router = Router.PairExternal(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        // Here only the URL is logged and the request body is not printed.
        Log.d("Url: ", router.url)
        var request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání hřišť - do seznamů hřišť
     * @param idCountry id země hřiště
     * @param type cíl, pro který se hřiště načítají
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getCoursesSimple(idCountry: Int, type: CourseTargetType, success: (GeneralArrayResponse<Course>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // The target type chooses which list the courses are loaded for. The golfer id is added
        // only when logged in.
        val params = mutableMapOf("idCountry" to idCountry, "target" to type.type)

        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.CoursesSimple(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Course>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání seznamu simulatorů v zemi
     * @param idCountry id země hřiště
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getSimulators(idCountry: Int, success: (GeneralArrayResponse<Course>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // This uses the same route as getCoursesSimple but sends "courseType" instead of "target".
        val params = mutableMapOf("idCountry" to idCountry, "courseType" to "IN")

        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.CoursesSimple(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Course>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data,router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání existujících produktů a jejich kurzů
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getCoursesForProductSale(success: (GeneralArrayResponse<SaleProductCourse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // No parameters are sent. The reply lists the courses that have products for sale.
        val router = Router.SaleProductCourses()

        val responseType = object : TypeToken<GeneralArrayResponse<SaleProductCourse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Zavolá api pro získání produktů
     * @param idCourse id hřiště
     * @param success volá při úspěchu
     * @param error volá při chybě
     */
    fun getSaleProducts(idCourse: Int, success: (GeneralArrayResponse<SaleProduct>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // The golfer is added when logged in, alongside the course.
        val params = mutableMapOf("idCourse" to idCourse)

        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.SaleProducts(params)

        val responseType = object : TypeToken<GeneralArrayResponse<SaleProduct>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(GsonFactory.getForJsonDateFormat().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /************************************ COURSE REQUESTS ************************************/
    fun getDrivingBalance(
        idCourse: Int,
        success: ((response: GeneralObjectResponse<BalanceResponse>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // Both branches differ only in whether the golfer key is present.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse
            )
        }

        // The reply is the same BalanceResponse type that getTCoinBalance uses.
        val router: Router = Router.DrivingBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<BalanceResponse>>(router, success, error)
    }

    fun getDrivingIOTMachnies(
        idCourse: Int,
        success: ((response: GeneralArrayResponse<DrivingIOTMachine>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // The same optional-golfer pattern as getDrivingBalance.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse
            )
        }

        val router: Router = Router.DrivingIOTMachines(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<DrivingIOTMachine>>(router, success, error)
    }

    fun drivingWithdrawIOT(
        idCourse: Int,
        machineId: String,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // The machine id is a String and is sent as given. The golfer is included only when logged
        // in.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                "machineId" to machineId,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse,
                "machineId" to machineId
            )
        }

        val router: Router = Router.DrivingWithdraw(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    /************************************ GPS REQUESTS ************************************/
    fun getNearestCourses(
        from: GpsCoords,
        success: ((response: GeneralArrayResponse<CourseLocation>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        //První je klíč a druhý je hodnota
        val mapOfQueryItems = mutableMapOf("latitude" to from.latitude,
                                           "longitude" to from.longitude)

        // Sends only the origin point. The server decides how many courses count as nearest.
        val router: Router = Router.NearestCourses(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CourseLocation>>(router, success, error)
    }

    fun getCoursesInRange(
        leftTop: GpsCoords,
        rightBottom: GpsCoords,
        success: ((response: GeneralArrayResponse<CourseLocation>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        //První je klíč a druhý je hodnota
        val mapOfQueryItems = mutableMapOf("latStart" to leftTop.latitude,
                                           "latEnd" to rightBottom.latitude,
                                           "lonStart" to leftTop.longitude,
                                           "lonEnd" to rightBottom.longitude)

        // The box runs from leftTop to rightBottom: latStart and lonStart come from the first
        // corner, latEnd and lonEnd from the second.
        val router: Router = Router.CoursesInRange(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CourseLocation>>(router, success, error)
    }
    /************************************ PROFIE REST ************************************/
    /*
     * Used to insert or update golfer profile photo.
     * image : null -> remove photo
     */
    fun updateGolferPhoto(
        image: ByteArray?,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        // Both branches need a logged-in user because of the !!. Base64.DEFAULT adds line breaks
        // every 76 characters, unlike the NO_WRAP encoding of the payment token.
        if (image != null){
            val mapOfQueryItems = mutableMapOf(
                ID_GOLFER to UserManager.current!!.id,
                "imgData" to Base64.encodeToString(image, android.util.Base64.DEFAULT)
            )
            val router = Router.UpdateProfilePhoto(mapOfQueryItems)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        }else{
            // A null image removes the photo through its own route, which takes only the golfer
            // id.
            val router = Router.RemoveProfilePhoto(UserManager.current!!.id)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        }
    }

    fun updateEmail(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        // Each profile update sends the golfer plus exactly one changed field. All three methods
        // share Router.UpdateProfile and return the updated Profile.
        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "email" to value
        )
        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }

    fun updatePhone(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        // Same route as updateEmail, with only the phone field.
        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "cellPhone" to value
        )

        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }

    fun updatePassword(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        // Same route, with only the new password in the parameters.
        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "password" to value
        )
        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }
    /************************************ TCOIN REST ************************************/
    fun getTCoinBalance(
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<BalanceResponse>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val mapOfQueryItems = mutableMapOf(ID_GOLFER to idGolfer)

        // Only the golfer id is sent. The balance comes back as a BalanceResponse.
        val router: Router = Router.TCoinBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<BalanceResponse>>(router, success, error)
    }
    /************************************ TRAILS REST ************************************/
    fun getTrailsBalance(
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<TrailsBalance>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val mapOfQueryItems = mutableMapOf(ID_GOLFER to idGolfer)

        // Same shape as getTCoinBalance, with a TrailsBalance reply.
        val router: Router = Router.TrailsBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<TrailsBalance>>(router, success, error)
    }

    fun updateGolferPosition(
        gps: GpsCoords,
        idCourse: Int,
        idGolfer: Int,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        // The coordinates are turned into strings, and these keys start with capitals (IdCourse,
        // IdGolfer), unlike the form requests.
        val mapOfQueryItems = mutableMapOf("GpsLatitude" to gps.latitude.toString(),
                                                "GpsLongitude" to gps.longitude.toString(),
                                                "IdCourse" to idCourse,
                                                "IdGolfer" to idGolfer)
        val router: Router = Router.UpdateGolferPosition(mapOfQueryItems)

        // Sent as a JSON body instead of form data
        HttpClient.executeJsonPostRequest<GeneralResponse>(router, success, error)
    }

    fun getCourseRefreshmentOffers(idCourse: Int,
                                   success: (GeneralArrayResponse<CourseRefreshmentOffer>) -> Unit,
                                   error: ((ApiError) -> Unit)? = null) {

        // The keys start with capitals, and the golfer is added only when logged in.
        val data = mutableMapOf<String, Any>()
        data["IdCourse"] = idCourse
        val current = UserManager.current
        if (current != null) {
            data["IdGolfer"] = current.id

        }

        val router = Router.CourseRefreshmentsOffer(data)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCourseRefreshmentOrders(idGolfer: Int,
                                   idCourse: Int,
                                   success: (GeneralArrayResponse<CourseRefreshmentOrder>) -> Unit,
                                   error: ((ApiError) -> Unit)? = null) {

        // Both ids are required here, with no fallback to the logged-in user.
        val data = mutableMapOf<String, Any>()
        data["IdGolfer"] = idGolfer
        data["IdCourse"] = idCourse

        val router = Router.CourseRefreshmentsOrders(data)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun orderRefreshments(data: CourseRefreshmentOrderDTO,
                          success: (GeneralResponse) -> Unit,
                          error: ((ApiError) -> Unit)? = null) {

        // The DTO is serialized by Gson, parsed back into a JSONObject and flattened with toMap.
        // Nested objects and arrays reach the router as Kotlin maps and lists.
        val jsonString = GsonFactory.getForJsonDateFormat().toJson(data)
        val jsonObject = JSONObject(jsonString).toMap()

        val router = Router.OrderCourseRefreshment(jsonObject)
        // Sent through executeJsonPostRequestDavid rather than executeJsonPostRequest.
        HttpClient.executeJsonPostRequestDavid(router, success, error)
    }

    fun deletePushNotifications(regId: Int,
                                items: List<PushNotification>,
                                success: (GeneralResponse) -> Unit,
                                error: ((ApiError) -> Unit)? = null) {

        // Message ids are turned into strings and sent as a list under "Messages", not as a
        // comma-joined string as elsewhere.
        val messagesIds = mutableListOf<String>()
        for (message in items) {
            messagesIds.add(message.messageId.toString())
        }

        val data = mutableMapOf<String, Any>()
        data["RegId"] = regId
        data["Messages"] = messagesIds

        val router = Router.DeletePushNotifications(data)
        HttpClient.executeJsonPostRequest(router, success, error)

    }

    fun readPushNotifications(regId: Int,
                              items: List<PushNotification>,
                              success: (GeneralResponse) -> Unit,
                              error: ((ApiError) -> Unit)? = null) {

        // Same payload as deletePushNotifications, sent to the read route.
        val messagesIds = mutableListOf<String>()
        for (message in items) {
            messagesIds.add(message.messageId.toString())
        }

        val data = mutableMapOf<String, Any>()
        data["RegId"] = regId
        data["Messages"] = messagesIds

        val router = Router.ReadPushNotifications(data)
        HttpClient.executeJsonPostRequest(router, success, error)

    }

    fun registerDeviceForPushNotification(userId: Int,
                                          deviceId: String,
                                          success: (RegisterDeviceInfoResponse) -> Unit,
                                          error: ((ApiError) -> Unit)? = null) {

        // Device data comes from android.os.Build. DisplayWidth and DisplayHeight are fixed
        // constants, not measured from the screen.
        val data = mutableMapOf<String, Any>()
        data["UserId"] = userId
        data["DeviceKey"] = deviceId
        data.put("Version", Build.VERSION.RELEASE)
        data.put("Manufacturer", Build.MANUFACTURER)
        data.put("Model", Build.MODEL)
        data.put("DisplayWidth", 640)
        data.put("DisplayHeight", 960)


        val router = Router.RegisterDevicePushNotifications(data)
        HttpClient.executeJsonPostRequest(router, success, error)
    }

    fun registerDeviceForPushNotification(token: String,
                                          deviceId: Int,
                                          appCode: String,
                                          success: (RegisterPushUserResponse) -> Unit,
                                          error: ((ApiError) -> Unit)? = null) {

        // This overload differs from the previous one only in parameter types: token is a String
        // and deviceId an Int. Passing the arguments the other way round selects the
        // device-registration overload. AppVersion is the fixed value 1.
        val data = mutableMapOf<String, Any>()
        data["AppCode"] = appCode
        data["DeviceId"] = deviceId
        data.put("AppVersion", 1)
        data.put("RegKey", token)


        val router = Router.RegisterPushNotificationsForDevice(data)
        HttpClient.executeJsonPostRequest(router, success, error)

    }

    fun unregisterDeviceFromPushNotification(regId: Int, success: (GeneralResponse) -> Unit,
                                             error: ((ApiError) -> Unit)? = null) {

        // The lowercase key "regId" is sent as a normal request, not a JSON POST.
        val data = mapOf("regId" to regId)
        val router = Router.UnregisterDevicePushNotifications(data)
        HttpClient.executeJsonRequest(router, success, error)

    }

    fun postOwnGame(game: OwnGame, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // A game with a server id is posted directly. Otherwise it is created first and the
        // returned idOwnGame is stored on the game before posting. If the create reply has no
        // data, gameId stays null and postOwnGameWithId throws at its !!.
        game.gameId?.let {
            postOwnGameWithId(game, success, error)
        } ?: run {
            // The game has no server id yet, so it is created first and then posted with the new id
            createOwnGame(game, { response ->
                game.gameId = response.data?.idOwnGame
                postOwnGameWithId(game, success, error)
            }, error)
        }
    }

    internal fun postOwnGameWithId(game: OwnGame, success: (GeneralResponse) -> Unit,
                                   error: ((ApiError) -> Unit)? = null) {

        // asJson must return non-null. A missing golferId or note is sent as an empty string, and
        // gameId must already be set.
        val holesScoreData = game.asJson()
        val data = mapOf(ID_GOLFER to (game.golferId ?: ""), "note" to (game.note ?: ""), "holesScoreData" to holesScoreData!!, "idOwnGame" to game.gameId!!)

        val router = Router.PostOwnGame(data)
        HttpClient.executeJsonRequest(router, success, error)

    }

    fun deleteOwnGame(id: Int, success: (GeneralResponse) -> Unit,
                      error: ((ApiError) -> Unit)? = null) {

        // The game id is part of the route.
        val router = Router.DeleteOwnGame(id)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun createOwnGame(game: OwnGame, success: (GeneralObjectResponse<CreateOwnGameResponse>) -> Unit, error: ((ApiError) -> Unit)?) {
        // golferId, stipRoundId, date, teeCode and name must all be set, or the !! throws before
        // the request is sent. Only a missing note falls back to an empty string.
        HttpClient.executeJsonRequest(
            Router.CreateOwnGame(mapOf(
                    ID_GOLFER to game.golferId!!,
                    "idStipulatedRound" to game.stipRoundId!!,
                    // sent as epoch seconds of the day's start in UTC
                    "date" to game.date!!.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                    "tee" to game.teeCode!!,
                    "name" to game.name!!,
                    "note" to (game.note ?: "")
                )), success, error)
    }

    fun isPushNotificationsActive(regId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Only the registration id is sent. The GeneralResponse carries the active state.
        HttpClient.executeJsonRequest(
            Router.IsPushNotificationsActive(mapOf(
                "regId" to regId
            )), success, error)
    }

    fun setPushNotificationsActive(regId: Int, active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The active flag is passed to the router constructor, not put into the parameters.
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationsEnabled(active, mapOf(
                "regId" to regId
            )), success, error)
    }

    fun setPushChannelActive(regId: Int, active: Boolean, channel: PushNotificationChannel, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // As with the master switch, active goes to the router. The channel code comes from the
        // enum's value.
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationChannelActive(active, mapOf(
                "regId" to regId,
                "channelCode" to channel.value
            )), success, error)
    }

    fun setNewslettersSending(active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // With no one logged in, ID_USER is sent as -1. The flag is sent as a Boolean.
        HttpClient.executeJsonRequest(
            Router.SetNewslettersSending(mapOf(
                    ID_USER to (UserManager.current?.idUser ?: -1),
                    "sendNewsLetter" to active
                )), success, error)
    }

    fun getPushNotifications(regId: Int, success: (PushMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // cancelled is always the string "0".
        HttpClient.executeJsonRequest(
            Router.PushNotificationsList(mapOf(
                "regId" to regId,
                "cancelled" to "0"
            )), success, error)
    }

    fun getPartnerOffers(success: (List<PartnerOffer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // executeJsonArrayRequest hands success a plain List, without the General*Response
        // envelope the other calls use.
        HttpClient.executeJsonArrayRequest(Router.PartnerOffers(), success, error)
    }

    fun getUnreadPushNotifications(regId: Int, success: (UnreadMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Only the count of unread messages is requested, by registration id.
        HttpClient.executeJsonRequest(
            Router.PushNotificationUnreads(mapOf(
                "regId" to regId
            )), success, error)
    }

    fun getPushNotificationText(messageId: Int, success: (MessageTextResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The message text is fetched by id alone, without a registration id.
        HttpClient.executeJsonRequest(
            Router.PushNotificationMessage(mapOf(
                "messageId" to messageId
            )), success, error)
    }

    fun readPushNotification(regId: Int, messageId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The single-message counterpart to readPushNotifications, sent as a normal request.
        HttpClient.executeJsonRequest(
            Router.MarkPushNotificationAsRead(mapOf(
                "messageId" to messageId,
                "regId" to regId
            )), success, error)
    }

    fun getBirdieCard(success: (BirdieCardResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The URL comes from CourseAppConfiguration, not from the caller.
        HttpClient.executeJsonRequest(Router.BirdieCard(CourseAppConfiguration.birdieCardUrl), success, error)
    }

    fun getCourseNews(url: String, success: (CourseNewsResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The caller supplies the full URL for the news list.
        HttpClient.executeJsonRequest(Router.CourseNews(url), success, error)
    }

    fun getCourseNewsDetail(url: String, success: (CourseNewsDetailResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The caller supplies the full URL for the news item.
        HttpClient.executeJsonRequest(Router.CourseNewsDetail(url), success, error)
    }

    //COMMUNITY

    fun getManagerOverview(idCourse: Int, dateFrom: LocalDate, dateTo: LocalDate, type: ManagerOverviewType,
                           success: ((GeneralObjectResponse<ManagerOverview>) -> Unit), error: ((ApiError) -> Unit)?) {
        // Requires a logged-in user because of the !!, and uses the literal "idUser" key. Both
        // dates go as UTC midnights, and includeActual is always "true".
        val map = mapOf("includeActual" to "true", "idCourse" to idCourse, "dateFrom" to dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC), "dateTo" to dateTo.atStartOfDay().toEpochSecond(
                ZoneOffset.UTC), "comparisionType" to type.apiValue, "idUser" to UserManager.current!!.idUser)
        val router = Router.ManagerOverview(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunities(success: ((GeneralArrayResponse<Community>) -> Unit), error: ((ApiError) -> Unit)? = null) {
        // Anonymous callers send an empty map.
        val map = mutableMapOf<String, Any>()
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.GetCommunities(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityMembers(idCommunity: Int, success: ((GeneralArrayResponse<CommunityGolfer>) -> Unit),
                            error: ((ApiError) -> Unit)? = null) {
        // The map is typed String to Int, so only integer values can be added.
        val map = mutableMapOf<String, Int>("idCommunity" to idCommunity)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.CommunityGolfers(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityGolferDetail(idCommunityGolfer: Int, success: ((GeneralObjectResponse<CommunityGolfer>) -> Unit),
                                 error: ((ApiError) -> Unit)? = null) {
        // The community golfer's id is sent under ID_GOLFER.
        val map = mapOf(ID_GOLFER to idCommunityGolfer)
        val router = Router.CommunityGolferDetail(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityInvitations(success: ((GeneralArrayResponse<CommunityInvitation>) -> Unit),
                                error: ((ApiError) -> Unit)? = null) {
        // This overload asks for the logged-in golfer's own invitations.
        val map = mutableMapOf<String, Any>()
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.CommunityNotifications(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityInvitations(idCommunity: Int, success: ((GeneralArrayResponse<CommunityInvitation>) -> Unit),
                                error: ((ApiError) -> Unit)? = null) {
        // This overload asks for a community's invitations by its id, on the same route and
        // without the golfer id.
        val map = mapOf("idCommunity" to idCommunity)
        val router = Router.CommunityNotifications(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun acceptCommunityInvitation(idNotification: Int, success: ((GeneralResponse) -> Unit),
                                  error: ((ApiError) -> Unit)? = null) {
        // Accepts an invitation for the logged-in golfer. Without a login only the notification id
        // is sent.
        val map = mutableMapOf<String, Int>("idNotification" to idNotification)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.AcceptCommunityNotification(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun refuseCommunityInvitation(idNotification: Int, success: ((GeneralResponse) -> Unit),
                                  error: ((ApiError) -> Unit)? = null) {
        // Same shape as acceptance, sent to the refuse route.
        val map = mutableMapOf<String, Int>("idNotification" to idNotification)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.RefuseCommunityNotification(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun addCommunityGolfer(idCommunity: Int, idGolfer: Int, success: ((GeneralResponse) -> Unit),
                           error: ((ApiError) -> Unit)? = null) {
        // Adding a golfer goes through the invitation route, so the golfer is invited rather than
        // added directly.
        val map = mutableMapOf<String, Int>("idCommunity" to idCommunity, ID_GOLFER to idGolfer)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser)
        }
        val router = Router.SendCommunityInvitation(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun createCommunity(name: String, description: String, image: ByteArray?, success: ((GeneralResponse) -> Unit),
                        error: ((ApiError) -> Unit)? = null) {
        // Every value must be a String, so idUser is converted with toString. The image, if any,
        // is Base64 with line breaks.
        var map = mutableMapOf<String, String>("name" to name, "description" to description)
        image?.let {
            map.put("imgData", Base64.encodeToString(image, Base64.DEFAULT))
        }
        UserManager.current?.let {
            map.put(ID_USER, it.idUser.toString())
        }
        val router = Router.CreateCommunity(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun updateCommunity(id: Int, name: String, description: String, success: ((GeneralResponse) -> Unit),
                        error: ((ApiError) -> Unit)? = null) {
        // The map allows Any, yet idUser is still sent as a string here.
        var map = mutableMapOf<String, Any>("idCommunity" to id, "name" to name, "description" to description)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser.toString())
        }
        val router = Router.UpdateCommunity(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun deleteCommunityTournamentRound(idRound: Int, success: ((GeneralResponse) -> Unit),
                                       error: ((ApiError) -> Unit)? = null) {
        // The map is typed to Int, so idUser goes as an Int.
        val map = mutableMapOf<String, Int>("idTournamentRound" to idRound)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser)
        }
        val router = Router.DeleteCommunityTournamentRound(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    // Requests that delete community members, categories, teams and tees, and requests that
    // create or update categories and tees.
        fun deleteCommunityTournamentCategory(idCategory: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The user id is added with put when available, alongside the category id.
        val json = mutableMapOf<String, Any>(Pair("idTournamentCategory", idCategory)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.DeleteCommunityTournamentCategory(
                json
            ), success, error
        )
    }
    
    
        /**
         * Removes one golfer from a community. Both ids are sent, plus ID_USER when someone is
         * logged in.
         */
        fun deleteCommunityMember(idCommunity: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(
            Pair("idCommunity", idCommunity),
            Pair(ID_GOLFER, idGolfer)
        ).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.RemoveCommunityGolfer(
                json
            ), success, error
        )
    }
    
    
        /**
         * One method handles both creating and updating a tournament category. The presence of
         * idCategory decides which route is used and whether that id is sent. Rule fields are sent
         * only when autoGeneration is off. hcpLimit, skinsBet and ID_USER are added whenever they
         * are available.
         */
        fun submitCommunityTournamentCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        hcpPlay: Boolean,
        autoGeneration: Boolean,
        hcpLimit: Int?,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        skinsBet: Int?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("idTournament", idTournament),
            Pair("name", name),
            Pair("playingSystem", system.short),
            Pair("hcpPlay", hcpPlay),
            Pair("autoRuleGeneration", autoGeneration)
        ).apply {
            // The category id is put into the body only when updating.
            idCategory?.let { put("idTournamentCategory", it) }
            hcpLimit?.let { put("hcpLimit", it) }
            skinsBet?.let { put("skinsBet", it) }

            // Manual rules are only sent when the server does not generate them
            if (!autoGeneration) {
                hcpFrom?.let { put("ruleHcpFrom", it) }
                hcpTo?.let { put("ruleHcpTo", it) }
                ageFrom?.let { put("ruleAgeFrom", it) }
                ageTo?.let { put("ruleAgeTo", it) }
                sex?.let { put("ruleSex", it.short) }
            }
        }.apply {
            // The second apply appends ID_USER after the rule fields, when someone is logged in.
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        // With idCategory set, the update route is used. When it is null, let is skipped and the
        // elvis sends the create route.
        idCategory?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(
                Router.UpdateCommunityTournamentCategory(
                    json
                ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateCommunityTournamentCategory(
                json
            ), func, error
        )
    }
    
    
        /**
         * Deletes a team category by its "idTournTeamCategory" key, a different key name from the
         * individual-category delete.
         */
        fun deleteCommunityTournamentTeamCategory(idCategory: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(Pair("idTournTeamCategory", idCategory)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.DeleteCommunityTournamentTeamCategory(
                json
            ), success, error
        )
    }
    
    
        /**
         * Create-or-update for team categories, chosen by idCategory exactly as in
         * submitCommunityTournamentCategory, with just a name and playing system.
         */
        fun submitCommunityTournamentTeamCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("idTournament", idTournament),
            Pair("name", name),
            Pair("playingSystem", system.short)
        ).apply {
            idCategory?.let { put("idTournTeamCategory", it) }
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        // A non-null idCategory takes the update route. A null one falls through to create.
        idCategory?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(Router.UpdateCommunityTournamentTeamCategory(
                json
            ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateCommunityTournamentTeamCategory(
                json
            ), func, error
        )
    }
    
    
        /**
         * Deletes a team by id, with ID_USER when logged in.
         */
        fun deleteCommunityTeam(idTeam: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(Pair("idTeam", idTeam)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.DeleteCommunityTournamentTeam(json), success, error)
    }
    
    
        /**
         * Create-or-update for a round tee rule. idRule chooses the route and is sent only when
         * updating. Unlike category rules, these fields are sent whenever they are given, because
         * no auto-generation flag applies.
         */
        fun submitCommunityTournamentRoundTee(
        idRule: Int?,
        idTournamentRound: Int,
        teeColor: String,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("teeColor", teeColor),
            Pair("idTournamentRound", idTournamentRound)
        ).apply {
            idRule?.let { put("idTournamentRoundTeeRule", it) }
            hcpFrom?.let { put("ruleHcpFrom", it) }
            hcpTo?.let { put("ruleHcpTo", it) }
            ageFrom?.let { put("ruleAgeFrom", it) }
            ageTo?.let { put("ruleAgeTo", it) }
            sex?.let { put("ruleSex", it.short) }
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        // A non-null idRule updates an existing rule. A null one creates a new rule.
        idRule?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(Router.UpdateTournamentRoundTee(
                json
            ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateTournamentRoundTee(
                json
            ), func, error
        )
    }
    
    
        /**
         * Deletes a round tee rule by "idTournamentRoundTeeRule".
         */
        fun deleteCommunityTournamentRoundTee(idRule: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(Pair("idTournamentRoundTeeRule", idRule)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.DeleteTournamentRoundTee(json), success, error)
    }

    /*
     * Every call follows the same steps: build the form parameters, append idUser if someone is signed
     * in, wrap them in a Router, and enqueue a Gson request. Nothing is returned; results arrive only
     * through success, or through error if one was given.
     */
    // COMMUNITY TOURNAMENTS

    fun createCommunityTeam(idTournament: Int, name: String, members: List<Int>, categories: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Members and categories are comma-joined, for example [4, 8] becomes "4,8". Empty lists
        // send empty strings.
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "name" to name,
            "idGolfers" to members.joinToString(","),
            "idTeamCategories" to categories.joinToString(",")
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.CreateCommunityTournamentTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        // This request path wraps JsonResponseListener and JsonErrorListener in Volley listener
        // interfaces, instead of the Execute* listeners used by the reservation calls.
        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun updateCommunityTeam(idTeam: Int, idTournament: Int, name: String, categories: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The team's members are not sent on update. Membership changes go through addGolferToTeam
        // and removeGolferFromTeam.
        val params = mutableMapOf(
            "idTeam" to idTeam,
            "idTournament" to idTournament,
            "name" to name,
            "idTeamCategories" to categories.joinToString(",")
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.UpdateCommunityTournamentTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun addGolferToTeam(idTeam: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Adds one golfer to a team, identified under ID_GOLFER.
        val params = mutableMapOf(
            "idTeam" to idTeam,
            ID_GOLFER to idGolfer
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.AddGolferToTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }


    fun removeGolferFromTeam(idTeam: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Same parameters as addGolferToTeam, sent to the remove route.
        val params = mutableMapOf(
            "idTeam" to idTeam,
            ID_GOLFER to idGolfer
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.RemoveGolferFromTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTeams(idTournament: Int, idTeamCategory: Int, success: (GeneralArrayResponse<TournamentTeam>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Lists the teams of one team category within a tournament.
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "idTeamCategory" to idTeamCategory
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetTeams(params)
        val type: Type = object : TypeToken<GeneralArrayResponse<TournamentTeam>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTeamGolfers(idTeam: Int, success: (GeneralObjectResponse<CommunityTeamResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The reply wraps the team's golfers in a CommunityTeamResponse object rather than a bare
        // array.
        val params = mutableMapOf(
            "idTeam" to idTeam
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetTeamGolfers(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTeamResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getTeamUnassignedGolfers(idTournament: Int, success: (GeneralArrayResponse<Golfer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Lists tournament golfers who are not in any team yet.
        val params = mutableMapOf(
            "idTournament" to idTournament
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetUnassignedTeamGolfers(params)
        val type: Type = object : TypeToken<GeneralArrayResponse<Golfer>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun createCommunityTournament(name: String, description: String, date: LocalDateTime, roundsCount: Int,
                                  idCourse: Int, idCommunity: Int?, idStipulatedRound: Int, autoRegister: Boolean,
                                  systems: List<HandicapPlayingSystem>, directGolfers: List<IGolfer>, initialSkinsBet: Int,
                                  success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The start is a LocalDateTime read as UTC wall time.
        val params = mutableMapOf(
            "name" to name,
            "description" to description,
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "roundsCount" to roundsCount,
            "idCourse" to idCourse,
            "idStipulatedRound" to idStipulatedRound
        )

        // Community tournaments register golfers automatically, others list them directly
        if (idCommunity != null) {
            // With a community, its golfers can be registered automatically, and directGolfers is
            // ignored. Without one, autoRegister is ignored and the direct golfer ids are sent
            // comma-joined.
            params.put("idCommunity", idCommunity)
            params.put("autoGolfersRegistration", autoRegister)
        } else {
            val ids = mutableListOf<Int>()
            directGolfers.forEach {
                ids.add(it.id)
            }
            params.put("directRegistrationGolferIds", ids.joinToString(","))
        }

        // Each handicap system becomes its API string, and categories are generated from the
        // comma-joined list. An empty list sends "".
        val handicapSystems = mutableListOf<String>()
        systems.forEach {
            handicapSystems.add(it.toApiString())
        }
        params.put("generateCategories", handicapSystems.joinToString(","))

        // Only positive bets are sent. 0 or a negative value leaves the key out.
        if (initialSkinsBet > 0) {
            params.put("initialSkinsBet", initialSkinsBet)
        }

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.CreateCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun updateCommunityTournament(idTournament: Int, name: String, description: String, success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Only the name and description can be changed through this call.
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "name" to name,
            "description" to description
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.UpdateCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun deleteCommunityTournament(idTournament: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Deletes the whole tournament by id, with ID_USER when logged in.
        val params = mutableMapOf(
            "idTournament" to idTournament
        )

        val user = UserManager.current
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.DeleteCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun getAllCommunityTournaments(
        dateFrom: LocalDate, dateTo: LocalDate,
        success: (GeneralArrayResponse<CommunityTournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Any>()
        data["dateFrom"] = dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        data["dateTo"] = dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        // The golfer id is sent as a Long here but as an Int in getCommunityTournaments. Both
        // reach the same route.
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
        // This variant narrows the list to one community. Otherwise it matches
        // getAllCommunityTournaments.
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
        data["date"] = date.toEpochSecond(ZoneOffset.UTC)
        data["idStipulatedRound"] = idStipulatedRound
        data["reductionOnly"] = reductionOnly
        UserManager.current?.let { data[ID_USER] = it.idUser }
        // A non-null round id is added to the body and sends an update. Null creates a new round
        // with the same fields.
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
        // The optional start is sent as an Int, unlike the Long epochs elsewhere. toInt keeps only
        // the low 32 bits, so values above 2147483647 would wrap.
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
        // The golfer uses the literal "idGolfer" key. The start hole and time are optional and
        // omitted when null.
        val data = mutableMapOf<String, Any>()
        data["idTournamentRound"] = idTournamentRound
        data["idGolfer"] = idGolfer
        data["flightNum"] = flightNum
        data["orderInFlight"] = orderInFlight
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
        // Moves a whole flight, identified by its number string, to a new start time.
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
        // Removes a golfer from whatever flight they hold in the round.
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
        // The outgoing golfer is idGolfer1 and the incoming one is idGolfer2, so swapping the
        // arguments reverses the change.
        data["idTournamentRound"] = idTournamentRound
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
        // Lists the individual categories of a community tournament.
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
        // The same shape as the category list, sent to the team-category route and parsed into the
        // same element type.
        val data = mutableMapOf<String, Any>()
        data["idTournament"] = idTournament
        UserManager.current?.let { data[ID_USER] = it.idUser }
        val router = Router.CommunityTournamentTeamCategories(data)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentCategory>>(router, success, error)
    }

    // Builds and sends the tournament, community photo, signing, marker and withdrawal
    // requests through HttpClient.
    fun getCommunityTournamentRounds(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentRound>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // ID_USER is added only for a logged-in user.
        val params = mutableMapOf("idTournament" to idTournament)
        val current: Profile? = UserManager.current
        if (current != null) {
            val currentUserId: Int = current.idUser
            params.put(ID_USER, currentUserId)
        }

        HttpClient.executeJsonRequest(Router.CommunityTournamentRounds(params), success, error)
    }


    fun updateCommunityPhoto(
        idCommunity: Int,
        image: ByteArray,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Sends the image Base64-encoded with line breaks. No user id is included.
        val params = mutableMapOf("idCommunity" to idCommunity, "imgData" to Base64.encodeToString(image, Base64.DEFAULT))

        HttpClient.executeJsonRequest(Router.SetCommunityPhoto(params), success, error)
    }

    fun getSigningPairs(
        idMarker: Int,
        idTournRound: Int,
        success: (GeneralArrayResponse<SigningPair>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The marker and round identify whose scorecards need signing.
        val params = mutableMapOf("idTournamentRound" to idTournRound, "idMarker" to idMarker)

        HttpClient.executeJsonRequest(Router.SigningPairs(params), success, error)
    }

    fun signPlayer(
        idGolfer: Int,
        idTournamentRound: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The golfer uses the literal key "idGolfer". unsignPlayer sends the same map to its own
        // route.
        val params = mutableMapOf("idTournamentRound" to idTournamentRound, "idGolfer" to idGolfer)

        HttpClient.executeJsonRequest(Router.ScorecardPlayerSign(params), success, error)
    }

    fun unsignPlayer(
        idGolfer: Int,
        idTournamentRound: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf("idTournamentRound" to idTournamentRound, "idGolfer" to idGolfer)

        HttpClient.executeJsonRequest(Router.ScorecardPlayerUnsign(params), success, error)
    }

    fun signMarker(
        idGolfer: Int,
        idMarker: Int,
        idTournamentRound: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Unlike player signing, this names both the golfer and the marker who signs for them.
        val params = mutableMapOf("idTournamentRound" to idTournamentRound, "idGolfer" to idGolfer, "idMarker" to idMarker)

        HttpClient.executeJsonRequest(Router.ScorecardMarkerSign(params), success, error)
    }

    fun unsignMarker(
        idGolfer: Int,
        idMarker: Int,
        idTournamentRound: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Same map as signMarker, sent to the unsign route.
        val params = mutableMapOf("idTournamentRound" to idTournamentRound, "idGolfer" to idGolfer, "idMarker" to idMarker)

        HttpClient.executeJsonRequest(Router.ScorecardMarkerUnsign(params), success, error)
    }

    fun verifyTournamentCode(
        code: String,
        idTournament: Int,
        success: (GeneralObjectResponse<AdhocIdenity>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The code is sent under "scoreCode". The reply identifies whoever the code belongs to for
        // that tournament.
        val params = mutableMapOf("idTournament" to idTournament, "scoreCode" to code)

        HttpClient.executeJsonRequest(Router.VerifyTournamentCode(params), success, error)
    }

    fun changeMarker(
        idGolfer: Int,
        idNewMarker: Int,
        idTournamentRound: Int,
        hole: Int,
        reason: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The reason is a code from getMarkerChangeReasons. idGolfer is also passed to the router
        // as a second argument.
        val params = mutableMapOf(
            "idGolfer" to idGolfer,
            "idTournamentRound" to idTournamentRound,
            "codeReason" to reason,
            "hole" to hole,
            "idMarker" to idNewMarker
        )

        HttpClient.executeJsonRequest(Router.ChangeMarker(params, idGolfer), success, error)
    }

    fun getMarkerChangeReasons(
        success: (MarkerChangeOptionsResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // No parameters are sent. The codes it returns are what changeMarker and withdraw send as
        // codeReason.
        HttpClient.executeJsonRequest(Router.MarkerChangeReasons(), success, error)
    }

    fun withdraw(
        idGolfer: Int,
        idTournamentRound: Int,
        reason: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The reason code goes under "codeReason", as in changeMarker, and idGolfer also goes to
        // the router.
        val params = mutableMapOf("idGolfer" to idGolfer, "idTournamentRound" to idTournamentRound, "codeReason" to reason)

        HttpClient.executeJsonRequest(Router.Withdraw(params, idGolfer), success, error)
    }
}

/**
 * Recursively turns a JSONObject into Kotlin values. Nested objects become maps, arrays become
 * lists and JSONObject.NULL becomes null. For example {"a":[1,{"b":null}]} becomes a = [1, {b =
 * null}].
 */
fun JSONObject.toMap() : Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keys()) {
        var value = get(key)
        when (value) {
            is JSONArray -> {
                // An array is first copied into a map keyed "0", "1" and so on, then wrapped in a
                // JSONObject and converted again. This way elements that are objects or arrays go
                // through the same recursion before the values are collected as a list.
                val m = LinkedHashMap<String, Any?>()
                for (i in 0 until value.length()) {
                    m[i.toString()] = value.get(i)
                }
                value = JSONObject(m).toMap().values.toList()
            }
            is JSONObject -> value = value.toMap()
            JSONObject.NULL -> value = null
        }
        map[key] = value
    }
    return map
}

/**
 * The anonymous TypeToken subclass keeps T's full generic type, such as GeneralArrayResponse with
 * Country inside, for the executeJsonRequest overloads that take an explicit Type.
 */
inline fun <reified T> getType(): Type = object : TypeToken<T>() {}.type

inline fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // The closure runs only when every element is non-null, and receives them in argument order.
    // With no arguments, all is true, so the closure is called with an empty list.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}
