/*
 * Shows the simulator reservation options as a list and moves on to the reservation summary once a
 * duration is chosen. The view model's rows feed the adapter. Tapping a duration row opens a
 * picker, and the picked item goes back to the view model through onSelected. The duration
 * LiveData controls whether the next button is enabled.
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
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.reservation.adapter.SimulatorAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.SimulatorViewModel

class SimulatorFragment : BasicFragment(), ClickListener<SimulatorViewModel.ViewType>, RadioSelectorListener {

    private lateinit var adapter: SimulatorAdapter
    private lateinit var viewModel: SimulatorViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment and also kept in a field, so onSelected works
        // only after onCreateView has run.
        val viewModel: SimulatorViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = binding.recyclerView
        adapter = SimulatorAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.duration.observe(viewLifecycleOwner) {
            // A null duration means nothing has been picked yet, so the button stays disabled.
            binding.nextButton.isEnabled = it != null
        }

        binding.nextButton.setOnClickListener {
            // The duration is checked again at click time; if submit returns false, the user stays
            // on this screen.
            if (viewModel.duration.value != null) {
                if (viewModel.submit()){
                    navigateTo(R.id.navigation_reservation_summary)
                }
            }
        }

        return binding.root
    }

    override fun onClick(value: SimulatorViewModel.ViewType) {
        // Only duration rows open the picker; taps on any other view type are ignored.
        if (value is SimulatorViewModel.ViewType.duration) {
            openPicker(value.selector.items, this)
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
