/*
 * Gson TypeToken that keeps the generic argument, parsing replies as GeneralArrayResponse of
 * Banner.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class GetBannersType : TypeToken<GeneralArrayResponse<Banner>>()
