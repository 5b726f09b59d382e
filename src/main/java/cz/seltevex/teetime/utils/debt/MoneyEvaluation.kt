package cz.seltevex.teetime.utils.debt

import cz.seltevex.teetime.model.ScoringGolfer

/**
 * One payment of the skins settlement: golferGiving pays amountToGive to golferReceiving.
 */
data class MoneyEvaluation(
    val golferGiving: ScoringGolfer,
    val golferReceiving: ScoringGolfer,
    val amountToGive: Int
)
