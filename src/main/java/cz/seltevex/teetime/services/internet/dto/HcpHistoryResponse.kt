package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.HcpHistoryRecord

/**
 * A golfer's handicap history, one record per counted round.
 */
data class HcpHistoryResponse(
    @Expose @SerializedName("Records") val records: List<HcpHistoryRecord>? = null
)
