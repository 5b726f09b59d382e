/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralArrayResponse of
 * CommunityTournament elements.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class GetAllCommunityTournamentsType : TypeToken<GeneralArrayResponse<CommunityTournament>>()
