package cz.seltevex.teetime.services.bus

/**
 * Posted when the tournament filter or the favourite tournaments change.
 */
class TournamentFilterChanged : AppEvent()
