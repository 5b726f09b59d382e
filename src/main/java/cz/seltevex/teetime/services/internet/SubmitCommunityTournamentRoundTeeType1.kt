/*
 * Gson TypeToken that makes the parser produce a plain GeneralResponse.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class SubmitCommunityTournamentRoundTeeType1 : TypeToken<GeneralResponse>()
