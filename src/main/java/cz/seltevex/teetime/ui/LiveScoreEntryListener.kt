/*
 * Receives the result of LiveScoreEntryFragment: either the changed scores with the skins
 * multiplier (1 when none was set), or a dismissal.
 */
package cz.seltevex.teetime.ui

import cz.seltevex.teetime.model.GolferLiveHoleScore

interface LiveScoreEntryListener {
    fun onSelected(values: List<GolferLiveHoleScore>, skinsMultiplication: Int)
    fun onDismissed()
}
