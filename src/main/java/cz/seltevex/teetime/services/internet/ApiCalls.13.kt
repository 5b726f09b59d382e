package cz.seltevex.teetime.services.internet

import android.util.Log
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HandicapPlayingSystem
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.internet.dto.CommunityTeamResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTournamentResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Every call follows the same steps: build the form parameters, append idUser if someone is signed
 * in, wrap them in a Router, and enqueue a Gson request. Nothing is returned; results arrive only
 * through success, or through error if one was given.
 */
object ApiCalls {
    private val ID_USER = "idUser"
    private val ID_GOLFER = "idGolfer"

    // COMMUNITY TOURNAMENTS

    fun createCommunityTeam(idTournament: Int, name: String, members: List<Int>, categories: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The values mix Int and String, so the map is inferred as MutableMap<String, Any>. That
        // lets later puts add other value types. Lists go out as comma-separated strings: members
        // [3, 7, 12] becomes "3,7,12", and an empty list becomes "".
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "name" to name,
            "idGolfers" to members.joinToString(","),
            "idTeamCategories" to categories.joinToString(",")
        )

        // idUser is added only when a user is signed in. Without one, the request is still sent,
        // just without that key.
        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.CreateCommunityTournamentTeam(params)
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which erasure
        // would otherwise lose. JsonResponseListener needs it to build the typed response.
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        // The request body goes to stdout and the URL to the debug log on every call.
        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralResponse>(
            router.type,
            router.url,
            router.data,
            router.idGolfer,
            Response.Listener(JsonResponseListener(type, error, success)),
            Response.ErrorListener(JsonErrorListener(error))
        )
        // The router, not the caller, decides whether the request runs without a timeout. The
        // request itself is built the same way either way.
        if (router.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        } else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Team members are not part of an update; they change only through addGolferToTeam and
     * removeGolferFromTeam.
     */
    fun updateCommunityTeam(idTeam: Int, idTournament: Int, name: String, categories: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTeam" to idTeam,
            "idTournament" to idTournament,
            "name" to name,
            "idTeamCategories" to categories.joinToString(",")
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.UpdateCommunityTournamentTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralResponse>(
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

    /**
     * The golfer id is sent under the shared ID_GOLFER key, the same key removeGolferFromTeam
     * uses.
     */
    fun addGolferToTeam(idTeam: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTeam" to idTeam,
            ID_GOLFER to idGolfer
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.AddGolferToTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralResponse>(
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
        val params = mutableMapOf(
            "idTeam" to idTeam,
            ID_GOLFER to idGolfer
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.RemoveGolferFromTeam(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralResponse>(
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

    /**
     * The response is a list of teams for the given tournament and team category.
     */
    fun getTeams(idTournament: Int, idTeamCategory: Int, success: (GeneralArrayResponse<TournamentTeam>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "idTeamCategory" to idTeamCategory
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetTeams(params)
        val type: Type = object : TypeToken<GeneralArrayResponse<TournamentTeam>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralArrayResponse<TournamentTeam>>(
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
        val params = mutableMapOf(
            "idTeam" to idTeam
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetTeamGolfers(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTeamResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralObjectResponse<CommunityTeamResponse>>(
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

    /**
     * Only the tournament is sent; the response lists golfers who are in no team.
     */
    fun getTeamUnassignedGolfers(idTournament: Int, success: (GeneralArrayResponse<Golfer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournament" to idTournament
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.GetUnassignedTeamGolfers(params)
        val type: Type = object : TypeToken<GeneralArrayResponse<Golfer>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralArrayResponse<Golfer>>(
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

    /**
     * idCommunity decides the registration mode. initialSkinsBet is sent only when it is positive.
     */
    fun createCommunityTournament(name: String, description: String, date: LocalDateTime, roundsCount: Int,
                                  idCourse: Int, idCommunity: Int?, idStipulatedRound: Int, autoRegister: Boolean,
                                  systems: List<HandicapPlayingSystem>, directGolfers: List<IGolfer>, initialSkinsBet: Int,
                                  success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The LocalDateTime carries no zone, so it is read as a UTC wall-clock time and sent as
        // epoch seconds; the device's own offset is never applied. For example, 01:00 on the epoch
        // day becomes 3600.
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
            // The two registration modes exclude each other: autoRegister is dropped when
            // idCommunity is null, and directGolfers is dropped when it is not.
            params.put("idCommunity", idCommunity)
            params.put("autoGolfersRegistration", autoRegister)
        } else {
            // Only the golfers' ids are sent, joined by commas. For example, golfers with ids 4
            // and 9 give "4,9". An empty list still sends the key with an empty string.
            val ids = mutableListOf<Int>()
            directGolfers.forEach {
                ids.add(it.id)
            }
            params.put("directRegistrationGolferIds", ids.joinToString(","))
        }

        val handicapSystems = mutableListOf<String>()
        systems.forEach {
            handicapSystems.add(it.toApiString())
        }
        // This key is always sent, even when systems is empty, in which case its value is an empty
        // string. Each system is converted by toApiString() and the results are joined in list
        // order.
        params.put("generateCategories", handicapSystems.joinToString(","))

        // A zero or negative bet leaves the key out of the request entirely, rather than sending
        // 0.
        if (initialSkinsBet > 0) {
            params.put("initialSkinsBet", initialSkinsBet)
        }

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.CreateCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralObjectResponse<CommunityTournamentResponse>>(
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

    /**
     * Only the name and description can change here; the date, course and rounds are fixed once
     * the tournament is created.
     */
    fun updateCommunityTournament(idTournament: Int, name: String, description: String, success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournament" to idTournament,
            "name" to name,
            "description" to description
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.UpdateCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralObjectResponse<CommunityTournamentResponse>>(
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
        val params = mutableMapOf(
            "idTournament" to idTournament
        )

        val user = UserManager.getCurrent()
        if (null != user) {
            params.put(ID_USER, user.idUser)
        }

        val router = Router.DeleteCommunityTournament(params)
        val type: Type = object : TypeToken<GeneralResponse>() {}.type

        print(router.data)
        Log.d("Url: ", router.url)

        val request = HttpClient.GsonRequest<GeneralResponse>(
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
}
