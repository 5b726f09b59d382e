/*
 * Immutable holder that bundles one hole's golfer scores with the golfers and two display-mode
 * flags.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.ScoringGolfer

data class LiveScoringHoleViewModel(
    val playerResults: List<GolferLiveHoleScore>,
    val players: List<ScoringGolfer>,
    val skinsMode: Boolean,
    val nettoMode: Boolean,
)
