/*
 * Gson TypeToken capturing GeneralResponse as the target type for parsing any reply.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class SubmitCommunityTournamentTeamCategoryType2 : TypeToken<GeneralResponse>()
