package cz.seltevex.teetime.services.internet

import android.os.Build
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.model.DrivingBarcode
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.PersonalPageResponse
import cz.seltevex.teetime.services.internet.dto.WalletResponse

/**
 * Every call builds a Router with its arguments and passes both callbacks unchanged to
 * HttpClient.executeJsonRequest. The error callback defaults to null, so callers may omit it.
 */
object ApiCalls {
    private val ID_GOLFER: String
    fun getMyReservations(
        idGolfer: Int,
        success: (GeneralArrayResponse<ReservationItem>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val router = Router.MyReservations(idGolfer)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun deleteAccount(
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The golfer id is keyed here by the literal "idGolfer", not by ID_GOLFER as in the other
        // calls.
        val router = Router.DeleteAccount(mutableMapOf("idGolfer" to idGolfer))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun resetPassword(
        userName: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val router = Router.ResetPassword(userName)
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun courseDetail(
        idCourse: Int,
        success: (GeneralObjectResponse<CourseDetail>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val router = Router.CourseDetail(idCourse)
        HttpClient.executeJsonRequest(router, success, error)
    }
    /**
     * idCourse may be null and is passed to Router.CourseReviews as it is.
     */
    fun courseReviews(
        idCourse: Int? = null,
        currentPage: Int,
        success: (GeneralArrayResponse<CourseReview>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Reviews are fetched in pages of 10
        val params = mutableMapOf<String, Any>().apply {
            // currentPage is zero-based, so page 0 asks for offset 0 and page 3 for offset 30. A
            // negative page gives a negative offset, which is not checked here.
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
        val router = Router.CgfCard(mapOf(ID_GOLFER to idGolfer))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getDrivingBarcode(
        idGolfer: Int,
        idCourse: Int,
        success: (GeneralObjectResponse<DrivingBarcode>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val router = Router.DrivingBarcode(mapOf(ID_GOLFER to idGolfer, "idCourse" to idCourse))
        HttpClient.executeJsonRequest(router, success, error)
    }
    fun getWallet(
        idGolfer: Int,
        success: (GeneralObjectResponse<WalletResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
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
        // Besides the credentials, this sends device details taken from android.os.Build. GPS and
        // notification permissions are always reported as false.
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
        // The map is mutable only so the optional holder name can be added after the required
        // fields.
        val params = mutableMapOf<String, Any>().apply {
            put(ID_GOLFER, idGolfer)
            put("barCode", barcode)
            put("cardType", cardType.apiValue)
            // When holder is null the "holderName" key is left out of the map entirely, rather
            // than sent with a null value.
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
        // The year and the basic flag are sent as given. No range check is done on year here.
        val params = mapOf(ID_GOLFER to idGolfer, "year" to year, "basic" to basic)
        val router = Router.PersonalPage(params)
        HttpClient.executeJsonRequest(router, success, error)
    }
}
