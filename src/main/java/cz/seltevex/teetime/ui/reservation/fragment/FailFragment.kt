/*
 * Failure screen that overrides Back to return to the home destination, and clears the shared
 * reservation whenever the fragment stops.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentResFailBinding

/**
 * Shown when the payment of a reservation failed or was cancelled (`navigation_reservation_fail`).
 * Back leads to the home screen, as from the success screen.
 */
class FailFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentResFailBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With inclusive false, home stays on the stack and every screen above it is
                    // popped.
                    findNavController().popBackStack(R.id.navigation_home, false)
                }
            })
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the app only goes to the background, so coming back here finds the
        // reservation already cleared.
        ReservationProvider.shared.clear()
    }
}
