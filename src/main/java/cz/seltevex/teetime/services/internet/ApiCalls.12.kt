package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.services.internet.dto.GeneralResponse

// Requests that delete community members, categories, teams and tees, and requests that
// create or update categories and tees.
object ApiCalls {

    private val ID_GOLFER: String
    private val ID_USER: String
    
        fun deleteCommunityTournamentCategory(idCategory: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The map holds non-null values, so optional fields are put only when present and are left
        // out of the body rather than sent as null.
        val json = mutableMapOf<String, Any>(Pair("idTournamentCategory", idCategory)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.DeleteCommunityTournamentCategory(
                json
            ), success, error
        )
    }
    
    
        fun deleteCommunityMember(idCommunity: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(
            Pair("idCommunity", idCommunity),
            Pair(ID_GOLFER, idGolfer)
        ).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.RemoveCommunityGolfer(
                json
            ), success, error
        )
    }
    
    
        /**
         * Creates or updates a tournament category in one call; the playing system and sex are
         * sent by their short codes.
         */
        fun submitCommunityTournamentCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        hcpPlay: Boolean,
        autoGeneration: Boolean,
        hcpLimit: Int?,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        skinsBet: Int?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("idTournament", idTournament),
            Pair("name", name),
            Pair("playingSystem", system.short),
            Pair("hcpPlay", hcpPlay),
            Pair("autoRuleGeneration", autoGeneration)
        ).apply {
            idCategory?.let { put("idTournamentCategory", it) }
            // hcpLimit and skinsBet are sent whenever set, regardless of autoGeneration.
            hcpLimit?.let { put("hcpLimit", it) }
            skinsBet?.let { put("skinsBet", it) }

            // Manual rules are only sent when the server does not generate them
            if (!autoGeneration) {
                // With autoGeneration true these rule arguments are dropped even when passed, so
                // the server receives no manual rules.
                hcpFrom?.let { put("ruleHcpFrom", it) }
                hcpTo?.let { put("ruleHcpTo", it) }
                ageFrom?.let { put("ruleAgeFrom", it) }
                ageTo?.let { put("ruleAgeTo", it) }
                sex?.let { put("ruleSex", it.short) }
            }
        }.apply {
            // With no current user, or a user without idUser, the request goes out without the
            // user id.
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        // A non-null idCategory picks the update route and is also sent in the body; null creates
        // a new category.
        idCategory?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(
                Router.UpdateCommunityTournamentCategory(
                    json
                ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateCommunityTournamentCategory(
                json
            ), func, error
        )
    }
    
    
        fun deleteCommunityTournamentTeamCategory(idCategory: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Team categories use the key "idTournTeamCategory", not the "idTournamentCategory" used
        // for individual categories.
        val json = mutableMapOf<String, Any>(Pair("idTournTeamCategory", idCategory)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(
            Router.DeleteCommunityTournamentTeamCategory(
                json
            ), success, error
        )
    }
    
    
        /**
         * Team categories carry only name and playing system; no handicap, age or sex rules are
         * sent.
         */
        fun submitCommunityTournamentTeamCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("idTournament", idTournament),
            Pair("name", name),
            Pair("playingSystem", system.short)
        ).apply {
            idCategory?.let { put("idTournTeamCategory", it) }
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        idCategory?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(Router.UpdateCommunityTournamentTeamCategory(
                json
            ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateCommunityTournamentTeamCategory(
                json
            ), func, error
        )
    }
    
    
        fun deleteCommunityTeam(idTeam: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(Pair("idTeam", idTeam)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.DeleteCommunityTournamentTeam(json), success, error)
    }
    
    
        /**
         * Creates or updates the tee assigned to a tournament round for players matching the
         * optional rules.
         */
        fun submitCommunityTournamentRoundTee(
        idRule: Int?,
        idTournamentRound: Int,
        teeColor: String,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val json = mutableMapOf<String, Any>(
            Pair("teeColor", teeColor),
            Pair("idTournamentRound", idTournamentRound)
        ).apply {
            idRule?.let { put("idTournamentRoundTeeRule", it) }
            // Tee rules are sent whenever given; unlike categories, no auto-generation flag
            // suppresses them.
            hcpFrom?.let { put("ruleHcpFrom", it) }
            hcpTo?.let { put("ruleHcpTo", it) }
            ageFrom?.let { put("ruleAgeFrom", it) }
            ageTo?.let { put("ruleAgeTo", it) }
            sex?.let { put("ruleSex", it.short) }
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }

        val func: (GeneralResponse) -> Unit = success
        // A non-null idRule updates that tee rule and is also sent in the body; null creates a new
        // one.
        idRule?.let {
            HttpClient.executeJsonRequest<GeneralResponse>(Router.UpdateTournamentRoundTee(
                json
            ), func, error)
        } ?: HttpClient.executeJsonRequest<GeneralResponse>(
            Router.CreateTournamentRoundTee(
                json
            ), func, error
        )
    }
    
    
        fun deleteCommunityTournamentRoundTee(idRule: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val json = mutableMapOf<String, Any>(Pair("idTournamentRoundTeeRule", idRule)).apply {
            UserManager.current?.idUser?.let { put(ID_USER, it) }
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.DeleteTournamentRoundTee(json), success, error)
    }
    
    
}
