package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.model.CommunityTournamentCategory

/**
 * The field named detail holds the downloaded category list, which may be empty.
 */
class TournamentTeamsDownloadedEvent(val detail: List<CommunityTournamentCategory>) : AppEvent() {
}
