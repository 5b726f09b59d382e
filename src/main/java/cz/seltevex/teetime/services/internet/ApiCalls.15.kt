package cz.seltevex.teetime.services.internet

import android.util.Base64
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AdhocIdenity
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.SigningPair
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.MarkerChangeOptionsResponse

// Builds and sends the tournament, community photo, signing, marker and withdrawal
// requests through HttpClient.
object ApiCalls {
    private val ID_USER: String = "idUser"

    fun getCommunityTournamentRounds(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentRound>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The map's value type is inferred from this first entry as Int, so only Int values can be
        // added to it later.
        val params = mutableMapOf("idTournament" to idTournament)
        // The user id is sent only when a profile is signed in. Without one, the request carries
        // just the tournament id.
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
        // Base64.DEFAULT adds line breaks about every 76 output characters. The payload also grows
        // by about a third: a 3000-byte image becomes 4000 characters plus the breaks.
        val params = mutableMapOf("idCommunity" to idCommunity, "imgData" to Base64.encodeToString(image, Base64.DEFAULT))

        HttpClient.executeJsonRequest(Router.SetCommunityPhoto(params), success, error)
    }

    fun getSigningPairs(
        idMarker: Int,
        idTournRound: Int,
        success: (GeneralArrayResponse<SigningPair>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The server key is "idTournamentRound" even though the parameter is named idTournRound.
        val params = mutableMapOf("idTournamentRound" to idTournRound, "idMarker" to idMarker)

        HttpClient.executeJsonRequest(Router.SigningPairs(params), success, error)
    }

    fun signPlayer(
        idGolfer: Int,
        idTournamentRound: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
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
        val params = mutableMapOf("idTournamentRound" to idTournamentRound, "idGolfer" to idGolfer, "idMarker" to idMarker)

        HttpClient.executeJsonRequest(Router.ScorecardMarkerUnsign(params), success, error)
    }

    fun verifyTournamentCode(
        code: String,
        idTournament: Int,
        success: (GeneralObjectResponse<AdhocIdenity>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The code is sent under the key "scoreCode".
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
        // The new marker goes under the plain "idMarker" key. The request itself does not say
        // which marker it replaces.
        val params = mutableMapOf(
            "idGolfer" to idGolfer,
            "idTournamentRound" to idTournamentRound,
            "codeReason" to reason,
            "hole" to hole,
            "idMarker" to idNewMarker
        )

        // idGolfer is also passed to Router.ChangeMarker outside the parameter map, so both places
        // must get the same value.
        HttpClient.executeJsonRequest(Router.ChangeMarker(params, idGolfer), success, error)
    }

    fun getMarkerChangeReasons(
        success: (MarkerChangeOptionsResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        HttpClient.executeJsonRequest(Router.MarkerChangeReasons(), success, error)
    }

    fun withdraw(
        idGolfer: Int,
        idTournamentRound: Int,
        reason: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf("idGolfer" to idGolfer, "idTournamentRound" to idTournamentRound, "codeReason" to reason)

        // As with changeMarker, idGolfer is given both in the map and to the route.
        HttpClient.executeJsonRequest(Router.Withdraw(params, idGolfer), success, error)
    }

}
