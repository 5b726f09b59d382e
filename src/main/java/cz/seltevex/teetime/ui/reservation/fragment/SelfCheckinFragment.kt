/*
 * Shows the self check-in form items in a list and enables the next button only while the view
 * model reports ready. A tap on the button asks the view model to make the self check-in, and its
 * callback pops this screen and opens the reservation detail with the view model's data. Each
 * resume downloads data and creates the self check-in timer, and each pause destroys it.
 * onCreateView must assign the field before onPause or onResume use it.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.SelfCheckinViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.localized

class SelfCheckinFragment: BasicFragment(), ClickListener<FormItem> {

    // Kept for the timer handling in onPause/onResume
    private lateinit var viewModel: SelfCheckinViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel: SelfCheckinViewModel by viewModels()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )
        val root = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding.recyclerView
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Each emission replaces the adapter's whole list.
        this.viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.isReady.observe(viewLifecycleOwner) {
            // The button stays disabled whenever isReady emits false.
            binding.nextButton.isEnabled = it
        }
        binding.nextButton.setOnClickListener {
            viewModel.makeSelfCheck {
                // Pops the current destination before navigating, so this screen is removed from
                // the back stack.
                findNavController().popBackStack()
                navigateTo(
                    R.id.navigation_reservation_detail,
                    bundleOf(ReservationDetailFragment.RESERVATION_EXTRA to viewModel.data.value)
                )
            }
        }
        binding.nextButton.text = localized(R.string.MAKE_SELFCHECKIN)
        return root
    }

    override fun onClick(value: FormItem) {

    }

    override fun onPause() {
        super.onPause()
        // Stops the timer whenever the fragment leaves the foreground, so it is never left running
        // in the background.
        viewModel.destorySelfcheckinTimer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and before the timer is recreated.
        viewModel.download()
        viewModel.createSelfchekinTimer()
    }
}
