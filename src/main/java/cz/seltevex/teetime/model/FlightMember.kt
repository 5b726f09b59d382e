package cz.seltevex.teetime.model

/**
 * A place in a flight as the flight detail lists it.
 */
interface FlightMember {
    val title: String
}
