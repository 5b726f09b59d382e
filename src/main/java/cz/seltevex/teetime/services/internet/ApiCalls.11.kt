package cz.seltevex.teetime.services.internet

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@SuppressLint("CheckResult")
class ApiCalls(private val context: Context) {
    companion object {
        /**
         * These keys are only assigned in init, so reading them before any ApiCalls instance has
         * been created throws UninitializedPropertyAccessException.
         */
        private lateinit var ID_USER: String
        private lateinit var ID_GOLFER: String
    }

    /**
     * The parameter key names come from string resources, and each new instance reassigns the
     * shared companion values.
     */
    init {
        ID_USER = context.getString(R.string.post_id_user)
        ID_GOLFER = context.getString(R.string.post_id_golfer)
    }

    //COMMUNITY

    fun getManagerOverview(idCourse: Int, dateFrom: LocalDate, dateTo: LocalDate, type: ManagerOverviewType,
                           success: ((GeneralObjectResponse<ManagerOverview>) -> Unit), error: ((ApiError) -> Unit)?) {
        // The current user is required here: if no user is logged in, the !! throws. Each date is
        // sent as epoch seconds of its midnight in UTC, so 1970-01-02 becomes 86400 whatever the
        // device time zone.
        val map = mapOf("includeActual" to "true", "idCourse" to idCourse, "dateFrom" to dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC), "dateTo" to dateTo.atStartOfDay().toEpochSecond(
                ZoneOffset.UTC), "comparisionType" to type.apiValue, "idUser" to UserManager.current!!.idUser)
        val router = Router.ManagerOverview(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunities(success: ((GeneralArrayResponse<Community>) -> Unit), error: ((ApiError) -> Unit)? = null) {
        val map = mutableMapOf<String, Any>()
        // With no logged-in user, the request is sent without a golfer key rather than failing.
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.GetCommunities(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityMembers(idCommunity: Int, success: ((GeneralArrayResponse<CommunityGolfer>) -> Unit),
                            error: ((ApiError) -> Unit)? = null) {
        val map = mutableMapOf<String, Int>("idCommunity" to idCommunity)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.CommunityGolfers(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityGolferDetail(idCommunityGolfer: Int, success: ((GeneralObjectResponse<CommunityGolfer>) -> Unit),
                                 error: ((ApiError) -> Unit)? = null) {
        // The golfer key carries the requested community golfer's id, not the current user's.
        val map = mapOf(ID_GOLFER to idCommunityGolfer)
        val router = Router.CommunityGolferDetail(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityInvitations(success: ((GeneralArrayResponse<CommunityInvitation>) -> Unit),
                                error: ((ApiError) -> Unit)? = null) {
        val map = mutableMapOf<String, Any>()
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.CommunityNotifications(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCommunityInvitations(idCommunity: Int, success: ((GeneralArrayResponse<CommunityInvitation>) -> Unit),
                                error: ((ApiError) -> Unit)? = null) {
        // This overload filters by community only and never adds the current golfer.
        val map = mapOf("idCommunity" to idCommunity)
        val router = Router.CommunityNotifications(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun acceptCommunityInvitation(idNotification: Int, success: ((GeneralResponse) -> Unit),
                                  error: ((ApiError) -> Unit)? = null) {
        val map = mutableMapOf<String, Int>("idNotification" to idNotification)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.AcceptCommunityNotification(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun refuseCommunityInvitation(idNotification: Int, success: ((GeneralResponse) -> Unit),
                                  error: ((ApiError) -> Unit)? = null) {
        val map = mutableMapOf<String, Int>("idNotification" to idNotification)
        UserManager.current?.let {
            map.put(ID_GOLFER, it.id)
        }
        val router = Router.RefuseCommunityNotification(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun addCommunityGolfer(idCommunity: Int, idGolfer: Int, success: ((GeneralResponse) -> Unit),
                           error: ((ApiError) -> Unit)? = null) {
        // The golfer key holds the invited golfer, so the current user's id has to go under the
        // user key.
        val map = mutableMapOf<String, Int>("idCommunity" to idCommunity, ID_GOLFER to idGolfer)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser)
        }
        val router = Router.SendCommunityInvitation(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun createCommunity(name: String, description: String, image: ByteArray?, success: ((GeneralResponse) -> Unit),
                        error: ((ApiError) -> Unit)? = null) {
        var map = mutableMapOf<String, String>("name" to name, "description" to description)
        image?.let {
            // Base64.DEFAULT inserts line breaks into longer output, and the receiving side has to
            // accept them.
            map.put("imgData", Base64.encodeToString(image, Base64.DEFAULT))
        }
        UserManager.current?.let {
            // The map only holds strings, so the user id is sent as text here, unlike in the Int
            // maps.
            map.put(ID_USER, it.idUser.toString())
        }
        val router = Router.CreateCommunity(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun updateCommunity(id: Int, name: String, description: String, success: ((GeneralResponse) -> Unit),
                        error: ((ApiError) -> Unit)? = null) {
        var map = mutableMapOf<String, Any>("idCommunity" to id, "name" to name, "description" to description)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser.toString())
        }
        val router = Router.UpdateCommunity(map)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun deleteCommunityTournamentRound(idRound: Int, success: ((GeneralResponse) -> Unit),
                                       error: ((ApiError) -> Unit)? = null) {
        // If no user is logged in, only the round id is sent.
        val map = mutableMapOf<String, Int>("idTournamentRound" to idRound)
        UserManager.current?.let {
            map.put(ID_USER, it.idUser)
        }
        val router = Router.DeleteCommunityTournamentRound(map)
        HttpClient.executeJsonRequest(router, success, error)
    }
}
