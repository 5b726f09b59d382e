/*
 * Gson TypeToken that makes replies parse directly into a MarkerChangeOptionsResponse.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.MarkerChangeOptionsResponse

class GetMarkerChangeReasonsType : TypeToken<MarkerChangeOptionsResponse>()
