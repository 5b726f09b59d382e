/*
 * Bus event that wraps one TournamentDetail instance for its subscribers.
 */
package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.model.TournamentDetail

class TournamentDetailDownloadedEvent(val detail: TournamentDetail) : AppEvent() {
}
