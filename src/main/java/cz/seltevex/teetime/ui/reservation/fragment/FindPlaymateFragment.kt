/*
 * Reuses the golfer search to fill one player slot of the reservation held by
 * ReservationProvider.shared, then returns to the previous screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment

class FindPlaymateFragment : FindGolferFragment() {

    private var slot: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, slot 0 is filled.
        slot = arguments?.getInt(SLOT_NUMBER) ?: 0
    }

    override fun submit(golfer: Golfer?) {
        // A null golfer changes nothing and keeps the screen open.
        golfer?.let { golfer ->
            ReservationProvider.shared.setPlayer(slot, golfer)
            navigateUp()
        }
    }

    companion object {

        val SLOT_NUMBER = "SLOT_NUMBER"

    }
}
