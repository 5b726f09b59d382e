/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralObjectResponse of
 * AdhocIdenity.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.AdhocIdenity
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class VerifyTournamentCodeType : TypeToken<GeneralObjectResponse<AdhocIdenity>>()
