/*
 * Shows a list of golfers to preselect for a flight, then moves on to the flight member screen.
 * The fragment binds a FlightPreselectionViewModel to the layout and feeds the view model's rows
 * into a PreselectionAdapter. The fragment is also the adapter's ClickListener, so each golfer row
 * click comes back here, changes that golfer's index in the view model's selected collection, and
 * calls reload. The next button calls submit before navigating.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.adapter.PreselectionAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightPreselectionViewModel

class FlightPreselectionFragment : BasicFragment(), ClickListener<FlightPreselectionViewModel.ViewType> {
    private lateinit var adapter: PreselectionAdapter
    private lateinit var viewModel: FlightPreselectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This local delegate shadows the field. The field is only assigned inside apply below,
        // and onClick depends on that assignment having happened.
        val viewModel: FlightPreselectionViewModel by viewModels();
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false)
        val root = binding.root

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.run {
            // The adapter gets this fragment as its click listener. The field copy is kept so that
            // the rows observer can push data into the adapter.
            adapter = PreselectionAdapter(this@FlightPreselectionFragment, requireContext()).also { this@FlightPreselectionFragment.adapter = it }
            layoutManager = LinearLayoutManager(activity)
        }

        setupLoading(viewModel)

        viewModel.apply {
            this@FlightPreselectionFragment.viewModel = this

            // Observing with viewLifecycleOwner stops updates once the fragment's view is
            // destroyed.
            rows.observe(viewLifecycleOwner) {
                this@FlightPreselectionFragment.adapter.setData(it)
            }
        }

        binding.nextButton.setOnClickListener {
            viewModel.submit()
            navigateTo(R.id.navigation_flight_members)
        }

        return root
    }

    override fun onClick(value: FlightPreselectionViewModel.ViewType) {
        // Clicks on any other ViewType case are ignored.
        if (value is FlightPreselectionViewModel.ViewType.golfer) {
            viewModel.apply {
                // Toggle the golfer's index in the selection
                (golfers.value as List<Golfer>).indexOf(value.golfer).let { golferIndex ->
                    if (value.selected) {
                        // value.selected is the row's state before the click, so a selected golfer
                        // is removed and an unselected golfer is added.
                        selected.remove(golferIndex)
                    } else {
                        selected.add(golferIndex)
                    }
                }

                reload()
            }
        }
    }
}
