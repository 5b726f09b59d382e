/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralArrayResponse of
 * SigningPair.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.SigningPair
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class GetSigningPairsType : TypeToken<GeneralArrayResponse<SigningPair>>()
