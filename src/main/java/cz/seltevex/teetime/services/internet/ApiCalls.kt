package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.TournamentRegistrationsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentResultsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import org.threeten.bp.ZoneOffset

object ApiCalls {

    /**
     * The single-golfer register, unregister and detail calls all send the golfer under this key.
     */
    private val ID_GOLFER = "idGolfer"
    private val ID_USER = "idUser"

    /**
     * This call suspends, while the other calls here are plain functions.
     */
    suspend fun getTournaments(success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Both bounds are sent as Unix seconds at midnight UTC of the chosen day, so the value
        // does not depend on the device time zone; consecutive days differ by exactly 86400.
        val params: MutableMap<String, Any> = mutableMapOf(
            "dateFrom" to TournamentFilterProvider.dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "dateTo" to TournamentFilterProvider.dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        )

        // The country key is only added when a country is selected.
        TournamentFilterProvider.country?.let { params["idCountry"] = it.id }

        // The logged golfer id is only added when a user is logged in.
        UserManager.getCurrent()?.let { params["idLoggedGolfer"] = it.id }

        // FILTER OPTIONS
        val favoriteCourses = FavoriteCoursesProvider.getFavoriteCourses()
        // A null course selection counts as no selection.
        val filterCourses = TournamentFilterProvider.courses ?: emptyList()
        // filter courses by user favorite courses, or specific course ids, or none
        if (TournamentFilterProvider.justFavorites && UserManager.isLogged() && favoriteCourses.isNotEmpty()) {
            // Course ids go as one comma-separated string, e.g. ids 3 and 7 become "3,7".
            val favCoursesString = favoriteCourses.map { it.id }.joinToString(",")
            params["IdCourses"] = favCoursesString
        } else if (filterCourses.isNotEmpty()) {
            val courseIds = filterCourses.map { it.id }.joinToString(",")
            params["IdCourses"] = courseIds
        }

        // filter also by tournament ids
        TournamentFilterProvider.favoriteIds.let { tournIds ->
            if (tournIds.isNotEmpty()) {
                val tournIdsString = tournIds.joinToString(separator = ",")
                params["idTournaments"] = tournIdsString
            }
        }

        val tournamentRoute = Router.Tournaments(parameters = params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<Tournament>>(tournamentRoute, success, error)
    }

    fun getTournamentDetail(id: Int, success: (GeneralObjectResponse<TournamentDetail>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val params: MutableMap<String, Any> = mutableMapOf()

        // send the golfer id when a user is logged in
        UserManager.getCurrent()?.let { params[ID_GOLFER] = it.id }

        val tournamentDetailRoute = Router.TournamentDetail(id, parameters = params)

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentDetail>>(tournamentDetailRoute, success, error)
    }

    fun registerTournament(idTournament: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, ID_GOLFER to idGolfer)

        val registerRoute = Router.TournamentRegister(parameters = params)

        HttpClient.executeJsonRequest<GeneralResponse>(registerRoute, success, error)
    }

    /**
     * The golfer ids are comma-joined into one value, e.g. [12, 45] becomes "12,45".
     */
    fun registerTournament(idTournament: Int, idGolfers: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, "idGolfers" to idGolfers.map { "$it" }.joinToString(","))

        val registerRoute = Router.RegisterMultipleTournamentGolfers(parameters = params)

        HttpClient.executeJsonRequest<GeneralResponse>(registerRoute, success, error)
    }

    fun unregisterTournament(idTournament: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, ID_GOLFER to idGolfer)

        val unregisterRoute = Router.TournamentUnregister(parameters = params)

        HttpClient.executeJsonRequest<GeneralResponse>(unregisterRoute, success, error)
    }

    /**
     * Same id encoding as the multiple-golfer registration.
     */
    fun unregisterTournament(idTournament: Int, idGolfers: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mapOf("idTournament" to idTournament, "idGolfers" to idGolfers.map { "$it" }.joinToString(","))

        val unregisterRoute = Router.UnregisterMultipleTournamentGolfers(parameters = params)

        HttpClient.executeJsonRequest<GeneralResponse>(unregisterRoute, success, error)
    }

    fun myTournamentRegistrations(idGolfer: Int, success: (GeneralArrayResponse<Tournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val myRegistrationRoute = Router.MyTournamentRegistrations(idGolfer)

        HttpClient.executeJsonRequest<GeneralArrayResponse<Tournament>>(myRegistrationRoute, success, error)
    }

    fun getTournamentRegistrations(idTournament: Int, idTournCat: Int, success: (GeneralObjectResponse<TournamentRegistrationsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // The category id goes as a parameter, next to the tournament id.
        val registrationsRoute = Router.TournamentRegistrations(idTournament = idTournament, parameters = mapOf("idTournCat" to idTournCat))

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentRegistrationsResponse>>(registrationsRoute, success, error)
    }

    fun getTournamentStartlist(idTournament: Int, idTournCat: Int, success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val startlistRoute = Router.TournamentStartlist(idTournament = idTournament, parameters = mapOf("idTournCat" to idTournCat))

        HttpClient.executeJsonRequest<GeneralArrayResponse<TournamentStartlistResponse>>(startlistRoute, success, error)
    }

    fun getTournamentResults(idTournament: Int, success: (GeneralObjectResponse<TournamentResultsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        val resultsRoute = Router.TournamentResults(idTournament = idTournament)

        HttpClient.executeJsonRequest<GeneralObjectResponse<TournamentResultsResponse>>(resultsRoute, success, error)
    }

}
