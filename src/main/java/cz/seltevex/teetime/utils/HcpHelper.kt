/*
 * Turns a golfer's handicap index into a playing handicap, using the tee's slope (sr), course
 * rating (cr) and par, scaled by the number of holes.
 */
package cz.seltevex.teetime.utils

import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundParam
import kotlin.math.roundToInt

object HcpHelper {

    fun getPlayingHcp(param: StipRoundParam?, golferHcp: Double?, teeHoles: List<StipRoundHole>?): Int {

        val par = param?.par?.toDouble()
        val sr = param?.sr?.toDouble()
        val cr = param?.cr
        var hcp = golferHcp
        // A missing handicap counts as 54.
        if (hcp == null) {
            hcp = 54.0
        }

        if (par == null || sr == null || cr == null || teeHoles == null) {
            return 0
        }

        // special handicap values: 99.9 plays as 36, -99.9 and 100.0 give no playing handicap
        val playHCP: Double
        if (hcp == 99.9) {
            hcp = 36.0
            playHCP = hcp * sr / 113
        } else if (hcp == -99.9 || hcp == 100.0) {
            playHCP = 0.0
        } else {
            playHCP = hcp * sr / 113
        }
        // For example, with hcp 18, sr 130, 9 holes, cr 35.5 and par 36: 18*130/113 = 20.71,
        // halved to 10.35, then 10.35 + 35.5 - 36 = 9.85, which rounds to 10.
        return (playHCP * teeHoles.size / 18 + cr - par).roundToInt()
    }
}
