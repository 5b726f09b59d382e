/*
 * Supplies one live-flight page per flight in the view model's LiveData. The init block observes
 * that list with the given lifecycle owner and calls notifyDataSetChanged on each non-null value,
 * so the page count, read from the current value, follows it.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel

class FlightsPagerAdapter(fm: FragmentManager, val lifecycleOwner: LifecycleOwner, val viewModel: LiveScoringViewModel) : FragmentPagerAdapter(fm) {

    init {
        viewModel.flights.observe(
                lifecycleOwner,
                Observer {
                    if (it != null) {
                        notifyDataSetChanged()
                    }
                }
        )
    }

    /**
     * Always builds a new LiveFlightFragment; it receives the flight and the view model's skins,
     * netto and federation modes only when the list exists and has an entry at this position,
     * otherwise it comes back without arguments.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = LiveFlightFragment()

        viewModel.flights.value?.let { flights: List<ScoringFlight> ->
            if (flights.size <= position) {
                return fragment
            }

            fragment.arguments = bundleOf(
                    LiveFlightFragment.FLIGHT_EXTRA to flights[position],
                    LiveScoringFragment.SKINS_MODE to viewModel.skinsMode,
                    LiveScoringFragment.NETTO_MODE to viewModel.nettoMode,
                    LiveScoringFragment.FEDERATION_MODE to viewModel.federationMode
            )
        }

        return fragment
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return viewModel.flights.value?.size ?: 0
    }

    /**
     * Titles are one-based: position 0 shows "Flight 1".
     */
    override fun getPageTitle(position: Int): CharSequence? = "Flight ${position + 1}"
}
