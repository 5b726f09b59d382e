package cz.seltevex.teetime.services.location

/**
 * A position in degrees; altitude in metres, 0.0 where it is not known.
 */
data class GpsCoords(val latitude: Double, val longitude: Double, val altitude: Double)
