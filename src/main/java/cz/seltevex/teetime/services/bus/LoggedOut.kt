package cz.seltevex.teetime.services.bus

/**
 * Posted after the stored profile has been cleared.
 */
class LoggedOut : AppEvent()
