package cz.seltevex.teetime.services.internet.dto

import cz.seltevex.teetime.model.TournamentFlight

/**
 * Tournament round data given as its flights.
 */
abstract class TournamentDataResponse {
    abstract var data: List<TournamentFlight>
}
