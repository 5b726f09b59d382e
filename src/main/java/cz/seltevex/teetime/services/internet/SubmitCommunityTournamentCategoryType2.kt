/*
 * Gson TypeToken capturing GeneralResponse as the target type for parsing a reply.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class SubmitCommunityTournamentCategoryType2 : TypeToken<GeneralResponse>()
