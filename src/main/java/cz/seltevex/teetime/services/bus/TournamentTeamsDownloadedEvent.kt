package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.model.CommunityTournamentCategory

/**
 * teamCategories holds the downloaded category list, which may be empty.
 */
class TournamentTeamsDownloadedEvent(val teamCategories: List<CommunityTournamentCategory>) : AppEvent() {
}
