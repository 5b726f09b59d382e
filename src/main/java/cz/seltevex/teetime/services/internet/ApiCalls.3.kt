package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.model.MemberInfo
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.location.GpsCoords
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

object ApiCalls {

    /**
     * isFederation is sent as the string "true" or "false", not as a JSON boolean.
     */
    fun postLiveScore(idGolfer: Int, idTournRound: Int, hole: GolferLiveHoleScore, skinsMultiplication: Int?, isFederation: Boolean,
                      success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            ID_GOLFER to idGolfer,
            "idTournamentRound" to idTournRound,
            "idHole" to hole.idHole,
            "holeIndex" to hole.holeNumber,
            "score" to hole.score,
            "isFederation" to isFederation.toString())

        // idLoggedGolfer is added only when a user is logged in. Federation rounds identify that
        // user by the federation golfer id rather than the app id.
        UserManager.current?.let {
            if (isFederation)
                params["idLoggedGolfer"] = it.idFederationGolfer
            else
                params["idLoggedGolfer"] = it.id
        }
        // The key is left out entirely when null, not sent as an empty value.
        skinsMultiplication?.let {
            params["skinsMultiplication"] = skinsMultiplication
        }
        val router = Router.PostLiveScore(params, idGolfer)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun confirmScorecardResult(idMarker: Int, idGolfers: List<Int>, idTournRound: Int,
                               success: (GeneralArrayResponse<GolferLiveResult>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournamentRound" to idTournRound,
            "idMarker" to idMarker
        )
        // Golfer keys are numbered from 1, so [7, 9] becomes idGolfer1=7 and idGolfer2=9. An empty
        // list sends only the round and the marker.
        for(index in 1..idGolfers.size) {
            params["idGolfer$index"] = idGolfers[index-1]
        }

        val router = Router.ConfirmScorecardResults(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getLiveLeaderboard(idTournCategory: Int, idTournRound: Int, isFederation: Boolean, success: (GeneralArrayResponse<LeaderboardRow>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf(
            "idTournamentRound" to idTournRound,
            "idTournamentCategory" to idTournCategory,
            "isFederation" to isFederation.toString())
        val router = Router.LiveLeaderboard(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCapacityOverview(date: LocalDate, idGolfer: Int,
                            success: (GeneralArrayResponse<CapacityOverview>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The date is sent as epoch seconds at midnight UTC, whatever the device time zone, so the
        // same calendar date always maps to the same value. For example, the day after the epoch
        // gives 1 × 86400 = 86400.
        val params = mutableMapOf("date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                                "idGolfer" to idGolfer)
        val router = Router.CapacitiesOverview(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun closeLiveRound(round: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val router = Router.LiveCloseRound(round)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getCgkSummary(date: LocalDate, success: (GeneralArrayResponse<CgkData>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Same midnight-UTC epoch-seconds encoding as the capacity overview, so one date gives the
        // same value in both requests.
        val router = Router.CgkSummary(mapOf("date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getSelfCheckinInfo(idGolfer: Int, coords: GpsCoords, success: (GeneralObjectResponse<SelfCheckinInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val router = Router.SelfCheckinInfo(mapOf(ID_GOLFER to idGolfer,
            "latitude" to coords.latitude,
            "longitude" to coords.longitude))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun makeSelfCheckin(idReservationItem: Int, idGolfer: Int, coords: GpsCoords,
                        success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Without a logged-in user, -1 is sent as the user id instead of failing locally.
        val router = Router.MakeSelfCheckin(mapOf(
                ID_USER to (UserManager.current?.idUser ?: -1),
                ID_GOLFER to idGolfer,
                "idResItem" to idReservationItem,
                "latitude" to coords.latitude,
                "longitude" to coords.longitude))
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getSettings(success: (GeneralObjectResponse<AppSettings>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val router = Router.Settings()
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun getBanners(success: (GeneralArrayResponse<Banner>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val router = Router.Banners()
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun validateFederationMember(memberNumber: String, born: LocalDate, organizationId: Int,
                                 success: (GeneralObjectResponse<MemberInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The birth date uses the midnight-UTC epoch-seconds encoding too, so no time-of-day or
        // zone offset reaches the server.
        val params = mapOf("born" to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "idGolfOrganization" to organizationId,
            "memberNumber" to memberNumber)
        val router = Router.ValidateFederationMember(params)
        HttpClient.executeJsonRequest(router, success, error)
    }

    fun friendInvitations(success: (GeneralArrayResponse<FriendInvitation>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Throws NullPointerException when no user is logged in, so call this only after login.
        val idUser = UserManager.current!!.idUser
        val router = Router.FriendInvitations(mapOf(ID_USER to idUser))
        HttpClient.executeJsonRequest(router, success, error)
    }
}
