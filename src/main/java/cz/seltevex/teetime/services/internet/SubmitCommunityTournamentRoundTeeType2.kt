/*
 * Gson TypeToken that tells the parser to build a plain GeneralResponse.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class SubmitCommunityTournamentRoundTeeType2 : TypeToken<GeneralResponse>()
