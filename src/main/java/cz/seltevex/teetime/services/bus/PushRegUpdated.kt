package cz.seltevex.teetime.services.bus

/**
 * Posted when the push notification registration has changed.
 */
class PushRegUpdated : AppEvent()
