/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralObjectResponse of
 * TrailsBalance.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.TrailsBalance
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class GetTrailsBalanceType : TypeToken<GeneralObjectResponse<TrailsBalance>>()
