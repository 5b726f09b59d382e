package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

/**
 * A free place in the flight that the user is booking for a player.
 */
class SelectedFlightMember : FlightMember {
    override val title: String
        get() = localized(R.string.PLAYER)
}
