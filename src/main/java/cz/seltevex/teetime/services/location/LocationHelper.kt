package cz.seltevex.teetime.services.location

/**
 * Gives the rest of the app the position known to the bound BGLocationService. instance stays
 * null until MainActivity has bound the service; each new binding replaces it.
 */
class LocationHelper private constructor(private val service: BGLocationService) {

    /**
     * Null until the service has received its first position.
     */
    val coords: GpsCoords?
        get() = service.coords

    companion object {
        @JvmField
        var instance: LocationHelper? = null

        fun getInstance(): LocationHelper? = instance

        fun setupInstance(service: BGLocationService) {
            instance = LocationHelper(service)
        }
    }
}
