package cz.seltevex.teetime.services.bus

/**
 * Carries the "what's new" text read from remote config.
 */
class WhatsNewEvent(val text: String) : AppEvent()
