package cz.seltevex.teetime.services.internet

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.FlightPriceResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.HcpHistoryResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.services.internet.dto.SimulatorDurationsResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Wraps the server endpoints. Each method builds a parameter map, picks a Router, and queues the
 * request through HttpClient. It returns right away. The success callback gets the body parsed by
 * Gson into the declared type, and a Volley failure is wrapped in ApiError.
 */
class ApiCalls {

    companion object {
        /**
         * These parameter keys are shared by several calls. Renaming one changes what every one of
         * those endpoints receives.
         */
        private val ID_GOLFER = "idGolfer"
        private val ID_USER = "idUser"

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

        // A player without a golfer is sent as -1 rather than skipped. This keeps list positions
        // aligned with the numbered discount and voucher keys, and countGolfers counts that player
        // too.
        val playerIds = provider.players.map { it.golfer?.id ?: -1 }
        // The wall-clock time is converted as if it were UTC, so no device time zone is applied. A
        // local 10:00 is sent as the epoch second for 10:00 UTC.
        var params = mutableMapOf("time" to time.toEpochSecond(ZoneOffset.UTC),
                        "idResource" to idResource,
                        "gameType" to gameType.apiOutput() ,
                        "countGolfers" to playerIds.size)

        // idLoggedGolfer is sent only when someone is logged in. Otherwise the key is absent, not
        // -1.
        UserManager.current?.let {
            params["idLoggedGolfer"] = it.id
        }

        // Keys are 1-based. The player at index 0 gets idSelectedDiscount1 and voucherCode1. A
        // player with no discount or voucher gets no key, so the numbering can have gaps.
        for ((index, playerViewModel) in provider.players.withIndex()) {
            playerViewModel.selectedDiscount?.idDiscount?.let {
                params["idSelectedDiscount${index + 1}"] = it
            }
            playerViewModel.requestedVoucher?.let {
                params["voucherCode${index + 1}"] = it
            }
        }

        (1..playerIds.size).forEach { params.put("$ID_GOLFER$it", playerIds[it - 1]) }
        // By now params also holds idGolfer1..idGolferN in player order, on the same 1-based
        // numbering as the discount and voucher keys.
        val router = Router.FlightPrice(params)

        // The anonymous TypeToken subclass keeps the generic argument despite erasure. Without it,
        // Gson could not build the nested FlightPriceResponse.
        val responseType = object : TypeToken<GeneralObjectResponse<FlightPriceResponse>>() {}.type
        print(router.data)
        Log.d("Url: ", router.url)
        // error is optional. When it is null, a failed request is dropped without any callback.
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        // The router, not the caller, decides whether the request runs without a timeout.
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

        // Unlike the course and product calls, a missing user is sent as idGolfer -1 here instead
        // of leaving the key out.
        var params = mutableMapOf("date" to time.toEpochSecond(ZoneOffset.UTC),
                ID_GOLFER to (UserManager.current?.id ?: -1))


        // idResource goes to the router separately, not in params.
        val router = Router.SimulatorDurations(idResource, params)

        val responseType = object : TypeToken<GeneralObjectResponse<SimulatorDurationsResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // The golfer id comes from the caller, not from the logged-in user, so any golfer's
        // history can be requested.
        val params =mapOf(ID_GOLFER to idGolfer)

        val router = Router.HcpHistory(params)

        val responseType = object : TypeToken<GeneralObjectResponse<HcpHistoryResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // The current user's id is sent under the idGolfer key, with -1 when nobody is logged in.
        val idUser = UserManager.current?.id ?: -1
        var params = mutableMapOf("searchString" to term,
                ID_GOLFER to idUser)

        val router = Router.FindGolfer(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Golfer>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // Both ids come from the caller. The logged-in user is not consulted.
        var params = mutableMapOf(ID_USER to idUser,
                ID_GOLFER to idGolfer)

        val router = Router.AddFriend(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // The same parameters as addFavoriteGolfer, only routed to RemoveFriend.
        var params = mutableMapOf(ID_USER to idUser,
                ID_GOLFER to idGolfer)

        val router = Router.RemoveFriend(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // The profile is fetched by the given user id, independent of UserManager.current.
        val params = mapOf(ID_USER to idUser)

        val router = Router.Profile(params)

        val responseType = object : TypeToken<GeneralObjectResponse<LoginData>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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
        // token must be non-null. `!!` throws NullPointerException here, before any request is
        // queued. type is sent as its value field, not the enum name.
        val params = mapOf("token" to data.token!!,
                "email" to data.email,
                "type" to data.type.value,
                ID_USER to idUser)

        var router = Router.PairExternal(params)

        val responseType = object : TypeToken<GeneralResponse>() {}.type

        Log.d("Url: ", router.url)
        var request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // target carries the CourseTargetType's type field, which selects what the list is loaded
        // for.
        val params = mutableMapOf("idCountry" to idCountry, "target" to type.type)

        // idGolfer is added only for a logged-in user. Otherwise the key is omitted.
        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.CoursesSimple(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Course>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // This uses the same CoursesSimple endpoint as getCoursesSimple, filtered by courseType
        // "IN" instead of a target.
        val params = mutableMapOf("idCountry" to idCountry, "courseType" to "IN")

        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.CoursesSimple(params)

        val responseType = object : TypeToken<GeneralArrayResponse<Course>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data,router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // No parameters are sent, and the request does not depend on who is logged in.
        val router = Router.SaleProductCourses()

        val responseType = object : TypeToken<GeneralArrayResponse<SaleProductCourse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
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

        // idGolfer is added only when a user is logged in, the same as in getCoursesSimple.
        val params = mutableMapOf("idCourse" to idCourse)

        UserManager.current?.let {
            params.put(ID_GOLFER, it.id)
        }


        val router = Router.SaleProducts(params)

        val responseType = object : TypeToken<GeneralArrayResponse<SaleProduct>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)
        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer,
                Response.Listener<String> { response -> success(Gson().fromJson(response, responseType)) },
                Response.ErrorListener { volleyError -> error?.invoke(ApiError(volleyError)) })
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }
}
