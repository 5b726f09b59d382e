package cz.seltevex.teetime.services.bus

/**
 * Base of every event posted through BusProvider.
 */
open class AppEvent
