/*
 * Shows a course's refreshment offers or the user's orders in one list, with a segmented control
 * to switch between the two and pull-to-refresh to reload the one on screen. onCreateView gets the
 * fragment-scoped view model and passes it the course id from the arguments. It then downloads
 * offers and sends every emission of the view model's rows into the adapter. Taps come back
 * through onClick: an offer row toggles its amount, and the button row places the order. onResume
 * shows the control only to logged-in users and reloads orders when they are on screen.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRefreshmentsBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.RefreshmentsViewModel
import cz.seltevex.teetime.ui.tournaments.viewmodels.RefreshmentsViewModel.RefreshmentsViewType

class RefreshmentsFragment : BasicFragment(), ClickListener<RefreshmentsViewModel.ViewType> {
    lateinit var viewModel: RefreshmentsViewModel
    private lateinit var binding: FragmentRefreshmentsBinding
    lateinit var adapter: RefreshmentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refreshments,
            container,
            false
        )
        // The viewModels() delegate scopes the view model to the fragment, not to its view, so
        // viewType and courseId survive when the view is recreated.
        val viewModel: RefreshmentsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // If the argument is missing, the course id becomes -1.
        viewModel.courseId = arguments?.getInt(COURSE_ID_EXTRA) ?: -1
        viewModel.downloadOffers()

        adapter = RefreshmentsAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        val swipeContainer = binding.swipeContainer
        // Reloads whichever list's button is checked; if neither button is checked, the refresh
        // does nothing.
        swipeContainer.setOnRefreshListener {
            when {
                binding.offersButton.isChecked -> {
                    viewModel.downloadOffers()
                }
                binding.ordersButton.isChecked -> {
                    viewModel.downloadOrders()
                }
            }
        }

        // The saved viewType is restored before the listener below is attached, so this
        // programmatic check starts no download.
        if (viewModel.viewType == RefreshmentsViewType.offers) {
            binding.segmentedControl.check(R.id.offersButton)
        } else {
            binding.segmentedControl.check(R.id.ordersButton)
        }

        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.offersButton -> {
                    // isPressed is true only for a user's tap, so programmatic checks change
                    // neither viewType nor the data.
                    if (binding.offersButton.isPressed) {
                        viewModel.viewType = RefreshmentsViewType.offers
                        viewModel.downloadOffers()
                    }
                }
                R.id.ordersButton -> {
                    if (binding.ordersButton.isPressed) {
                        viewModel.viewType = RefreshmentsViewType.orders
                        viewModel.downloadOrders()
                    }
                }
            }
            activity?.invalidateOptionsMenu()
        }

        // Observing with viewLifecycleOwner stops updates to the adapter once the view is
        // destroyed.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onClick(value: RefreshmentsViewModel.ViewType) {
        when (value) {
            is RefreshmentsViewModel.ViewType.Offer -> {
                // The amount is a toggle: 0 becomes 1, and any other value, such as 3, becomes 0.
                if (value.item.amount == 0) {
                    value.item.amount = 1
                } else {
                    value.item.amount = 0
                }
                // The item was changed in place, so setupRows is run again afterwards.
                viewModel.setupRows()
            }
            is RefreshmentsViewModel.ViewType.Button -> {
                viewModel.orderRefresments()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Login state is checked on every resume, not only when the view is created.
        binding.segmentedControl.visibility = if (UserManager.isLogged()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Orders are fetched again on every resume while the orders list is shown.
        if (viewModel.viewType == RefreshmentsViewType.orders) {
            viewModel.downloadOrders()
        }
    }

    companion object {
        /**
         * Argument key that onCreateView reads for the course id.
         */
        val COURSE_ID_EXTRA = "COURSE_EXTRA"
    }
}
