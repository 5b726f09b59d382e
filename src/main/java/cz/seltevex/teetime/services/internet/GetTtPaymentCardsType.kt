/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralArrayResponse of
 * TtPaymentCard.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.TtPaymentCard
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class GetTtPaymentCardsType : TypeToken<GeneralArrayResponse<TtPaymentCard>>()
