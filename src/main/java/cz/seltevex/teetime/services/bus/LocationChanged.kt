package cz.seltevex.teetime.services.bus

/**
 * Posted by BGLocationService whenever a new position is known; read it from LocationHelper.
 */
class LocationChanged : AppEvent()
