package cz.seltevex.teetime.services.bus

/**
 * Posted after a registration to a tournament was added or removed.
 */
class TournamentRegistrationChanged : AppEvent()
