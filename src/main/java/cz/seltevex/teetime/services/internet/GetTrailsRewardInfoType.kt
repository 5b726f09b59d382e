/*
 * Gson TypeToken that keeps the nested generic argument so replies parse as GeneralObjectResponse
 * wrapping a TrailsRewardInfoResponse.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.TrailsRewardInfoResponse

class GetTrailsRewardInfoType : TypeToken<GeneralObjectResponse<TrailsRewardInfoResponse>>()
