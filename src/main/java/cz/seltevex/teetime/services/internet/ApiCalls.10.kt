package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsDetailResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsResponse
import cz.seltevex.teetime.services.internet.dto.CreateOwnGameResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.MessageTextResponse
import cz.seltevex.teetime.services.internet.dto.PushMessagesResponse
import cz.seltevex.teetime.services.internet.dto.UnreadMessagesResponse
import org.threeten.bp.ZoneOffset

/**
 * Each call wraps one Router request and its parameters and hands the success and error callbacks
 * to HttpClient unchanged. Error callbacks are nullable and default to null, except in
 * createOwnGame.
 */
object ApiCalls {

    private val ID_GOLFER: String
    private val ID_USER: String

    /**
     * Throws NullPointerException before any request is sent if golferId, stipRoundId, date,
     * teeCode or name is null. A null note is sent as an empty string. For example, a date of
     * 1970-01-02 is sent as 86400.
     */
    fun createOwnGame(game: OwnGame, success: (GeneralObjectResponse<CreateOwnGameResponse>) -> Unit, error: ((ApiError) -> Unit)?) {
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
        HttpClient.executeJsonRequest(
            Router.IsPushNotificationsActive(mapOf(
                "regId" to regId
            )), success, error)
    }

    /**
     * The active flag goes to the route itself; only regId travels in the parameter map.
     */
    fun setPushNotificationsActive(regId: Int, active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationsEnabled(active, mapOf(
                "regId" to regId
            )), success, error)
    }

    /**
     * The channel is sent by its value, so renaming the enum entry does not change the request.
     */
    fun setPushChannelActive(regId: Int, active: Boolean, channel: PushNotificationChannel, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationChannelActive(active, mapOf(
                "regId" to regId,
                "channelCode" to channel.value
            )), success, error)
    }

    /**
     * With no current user the request is still sent, with -1 as the user id.
     */
    fun setNewslettersSending(active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.SetNewslettersSending(mapOf(
                    ID_USER to (UserManager.current?.idUser ?: -1),
                    "sendNewsLetter" to active
                )), success, error)
    }

    fun getPushNotifications(regId: Int, success: (PushMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.PushNotificationsList(mapOf(
                "regId" to regId,
                "cancelled" to "0"
            )), success, error)
    }

    /**
     * The array variant is used because this route's callback receives a list rather than one
     * object.
     */
    fun getPartnerOffers(success: (List<PartnerOffer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonArrayRequest(Router.PartnerOffers(), success, error)
    }

    fun getUnreadPushNotifications(regId: Int, success: (UnreadMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.PushNotificationUnreads(mapOf(
                "regId" to regId
            )), success, error)
    }

    fun getPushNotificationText(messageId: Int, success: (MessageTextResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.PushNotificationMessage(mapOf(
                "messageId" to messageId
            )), success, error)
    }

    /**
     * Both ids are required: the message is marked read for this registration only.
     */
    fun readPushNotification(regId: Int, messageId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.MarkPushNotificationAsRead(mapOf(
                "messageId" to messageId,
                "regId" to regId
            )), success, error)
    }

    fun getBirdieCard(success: (BirdieCardResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.BirdieCard(""), success, error)
    }

    fun getCourseNews(url: String, success: (CourseNewsResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.CourseNews(url), success, error)
    }

    fun getCourseNewsDetail(url: String, success: (CourseNewsDetailResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.CourseNewsDetail(url), success, error)
    }
}
