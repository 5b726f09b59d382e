package cz.seltevex.teetime.model

/**
 * A hole as the playing handicap table shows it; myPar is par plus the strokes given on the hole.
 */
data class StipRoundHoleData(
        val holeIndex: Int,
        val hcpIndex: Int,
        val holeId: Int,
        val length: Int,
        val par: Int,
        var myPar: Int
)
