package cz.seltevex.teetime.services.internet

import android.util.Base64
import android.util.Log
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.model.TtPaymentCard
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.services.internet.dto.TimelistResponse
import cz.seltevex.teetime.services.internet.dto.TrailsRewardInfoResponse
import java.nio.charset.Charset
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Every call here follows one pattern: build a parameter map, wrap it in a Router, and send a
 * GsonRequest on the HttpClient queue. The parsed body goes to success and failures go to error.
 */
class ApiCalls {


    companion object{
        // Request parameter keys
        private lateinit var ID_USER: String
        private lateinit var ID_GOLFER: String
    }

    fun updateReservation(provider: ReservationProvider,
        success: (GeneralObjectResponse<ReservationResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null) {

        // The reference reservation, the flight and its time must all be set, because the !!
        // operators throw NullPointerException before any request is sent.
        val mutableData = mutableMapOf<String, Any?>(
            "idRes" to provider.referenceReservation!!.idReservation,
            "newDate1" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
        )

        // This call uses the literal "idUser" key and idUser, unlike the delete calls. With no
        // logged-in user the key is left out entirely rather than sent as null.
        UserManager.current?.let { mutableData.put("idUser", it.idUser) }
        // newDate2 is only sent when a second flight with a time exists. Otherwise the request
        // carries just one date.
        provider.secondFlight?.time?.let { mutableData.put("newDate2", it.toEpochSecond(ZoneOffset.UTC)) }

        val router = Router.UpdateReservation(mutableData)

        // The anonymous TypeToken subclass keeps the generic arguments at runtime. A plain class
        // literal would lose ReservationResponse to erasure and Gson could not build the nested
        // type.
        val t = object : TypeToken<GeneralObjectResponse<ReservationResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest(router.type, router.url, router.data, router.idGolfer, ExecuteJsonRequestListener(t, error, success), ExecuteJsonErrorListener(error))
        // Each Router decides whether its request bypasses the normal timeout.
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
        // firstTime is sent as exact UTC epoch seconds, not rounded to the day as getTimeList
        // does.
        val mutableData = mutableMapOf<String, Any?>( "date" to firstTime.toEpochSecond(ZoneOffset.UTC),
                "flightSize" to flightSize,
                "idResource" to resourceId,
                "showFullFlights" to if (showFull) "Y" else "N")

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
        // The date is sent as its midnight read as UTC, so every device sends the same value for
        // the same calendar day. The day after the epoch start gives 86400.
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
        val data = mutableMapOf<String, Any?>(
                "price" to price,
                "currency" to  currency
        )
        // The voucher is only added when code is non-null. An empty string is still sent.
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

        // This map is read-only and carries no golfer id. The course id goes to the Router
        // separately from the body map.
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
        // This removes one item, identified by both its reservation and item ids.
        val data = mutableMapOf<String, Any?>(
            "idReservation" to item.idReservation,
            "idReservationItem" to item.idReservationItem)
        // The user id is only added when someone is logged in.
        UserManager.current?.let { data.put(ID_USER, it.id) }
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
        // This shares the DeleteReservation router with deleteReservation. It is told apart by
        // cancelAllFlight and by having no idReservationItem.
        val data = mutableMapOf<String, Any?>(
            "idReservation" to idReservation,
            "cancelAllFlight" to "true")

        UserManager.current?.let { data.put(ID_USER, it.id) }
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


}
