package cz.seltevex.teetime.services.internet

import android.os.Build
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.RegisterDeviceInfoResponse
import cz.seltevex.teetime.services.internet.dto.RegisterPushUserResponse
import org.json.JSONObject

/**
 * Each call builds a parameter map for one Router entry and hands it with the callbacks to
 * HttpClient; the error callback may be omitted.
 */
object ApiCalls {

    private lateinit var ID_GOLFER: String


    fun getCourseRefreshmentOffers(idCourse: Int,
                                   success: (GeneralArrayResponse<CourseRefreshmentOffer>) -> Unit,
                                   error: ((ApiError) -> Unit)? = null) {

        val data = mutableMapOf<String, Any>()
        data["IdCourse"] = idCourse
        // IdGolfer is added only when a user is signed in; otherwise the offers are requested by
        // course alone.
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

        val data = mutableMapOf<String, Any>()
        data["IdGolfer"] = idGolfer
        data["IdCourse"] = idCourse

        val router = Router.CourseRefreshmentsOrders(data)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun orderRefreshments(data: CourseRefreshmentOrderDTO,
                          success: (GeneralResponse) -> Unit,
                          error: ((ApiError) -> Unit)? = null) {

        // The DTO is serialised with the date-format Gson and read back into a map, so Router gets
        // the same key/value shape as the hand-built maps.
        val jsonString = GsonFactory.getForJsonDateFormat().toJson(data)
        val jsonObject = JSONObject(jsonString).toMap()

        val router = Router.OrderCourseRefreshment(jsonObject)
        HttpClient.executeJsonPostRequestDavid(router, success, error)
    }

    fun deletePushNotifications(regId: Int,
                                items: List<PushNotification>,
                                success: (GeneralResponse) -> Unit,
                                error: ((ApiError) -> Unit)? = null) {

        // Only message ids are sent; an empty list still sends the request, with an empty Messages
        // list.
        val messagesIds = mutableListOf<String>()
        for (message in items) {
            messagesIds.add(message.messageId)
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

        val messagesIds = mutableListOf<String>()
        for (message in items) {
            messagesIds.add(message.messageId)
        }

        val data = mutableMapOf<String, Any>()
        data["RegId"] = regId
        data["Messages"] = messagesIds

        val router = Router.ReadPushNotifications(data)
        HttpClient.executeJsonPostRequest(router, success, error)

    }

    /**
     * This overload sends device details keyed by user id; the other one sends a push token for a
     * device id, and the parameter types choose between them.
     */
    fun registerDeviceForPushNotification(userId: Int,
                                          deviceId: String,
                                          success: (RegisterDeviceInfoResponse) -> Unit,
                                          error: ((ApiError) -> Unit)? = null) {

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

        val data = mapOf("regId" to regId)
        val router = Router.UnregisterDevicePushNotifications(data)
        HttpClient.executeJsonRequest(router, success, error)

    }

    /**
     * Success fires only after the score post; a failure in either the create step or the post
     * reaches the same error callback.
     */
    fun postOwnGame(game: OwnGame, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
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

    /**
     * game.gameId must be set and game.asJson() must not return null, or the !! throws
     * NullPointerException before any request. A missing golferId or note is sent as an empty
     * string.
     */
    internal fun postOwnGameWithId(game: OwnGame, success: (GeneralResponse) -> Unit,
                                   error: ((ApiError) -> Unit)? = null) {

        val holesScoreData = game.asJson()
        val data = mapOf(ID_GOLFER to (game.golferId ?: ""), "note" to (game.note ?: ""), "holesScoreData" to holesScoreData!!, "idOwnGame" to game.gameId!!)

        val router = Router.PostOwnGame(data)
        HttpClient.executeJsonRequest(router, success, error)

    }

    fun deleteOwnGame(id: Int, success: (GeneralResponse) -> Unit,
                      error: ((ApiError) -> Unit)? = null) {

        val router = Router.DeleteOwnGame(id)
        HttpClient.executeJsonRequest(router, success, error)
    }
}
