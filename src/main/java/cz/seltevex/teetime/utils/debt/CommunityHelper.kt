package cz.seltevex.teetime.utils.debt

import cz.seltevex.teetime.model.ScoringGolfer

object CommunityHelper {

    /**
     * Settles the skins balances of a flight: golfers with a negative balance pay those with a
     * positive one, the largest debt against the largest claim first, until every balance is
     * settled. Example: balances -30, +10, +20 give two payments, 20 and 10, from the first golfer.
     */
    fun getEvaluation(golfers: List<ScoringGolfer>): List<MoneyEvaluation> {
        val result = mutableListOf<MoneyEvaluation>()
        val debtors = golfers.filter { it.skinsBalance < 0 }
            .map { it to -it.skinsBalance }.sortedByDescending { it.second }.toMutableList()
        val creditors = golfers.filter { it.skinsBalance > 0 }
            .map { it to it.skinsBalance }.sortedByDescending { it.second }.toMutableList()
        var d = 0
        var c = 0
        while (d < debtors.size && c < creditors.size) {
            val (giving, owes) = debtors[d]
            val (receiving, claims) = creditors[c]
            val amount = minOf(owes, claims)
            result.add(MoneyEvaluation(giving, receiving, amount))
            debtors[d] = giving to owes - amount
            creditors[c] = receiving to claims - amount
            if (debtors[d].second == 0) d++
            if (creditors[c].second == 0) c++
        }
        return result
    }
}
