/*
 * Shows capacity balances for a chosen card, a week at a time, and starts a reservation when the
 * user taps a day and course. onCreateView binds the view model, attaches the adapter and wires
 * the picker and arrow buttons. It then observes the card and date LiveData. A picker choice
 * arrives in onSelected, which sets the card, and the card observer reloads the adapter. onClick
 * stores the choice in the shared provider before switching tabs.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentCapacityOverviewBinding
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CapacitiesOverviewFragment : BasicFragment(), RadioSelectorListener, CapacitiesAdapter.ClickListener {
    lateinit var adapter: CapacitiesAdapter
    lateinit var viewModel: CapacitiesOverviewViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<FragmentCapacityOverviewBinding>(
                inflater,
                R.layout.fragment_capacity_overview,
                container,
                false
        )
        // The view model is delegated per fragment and kept in a field so onSelected can set the
        // card after the picker closes.
        val viewModel: CapacitiesOverviewViewModel by viewModels()
        setupLoading(viewModel, false)
        this.viewModel = viewModel
        view.viewModel = viewModel
        view.lifecycleOwner = viewLifecycleOwner
        adapter = CapacitiesAdapter(requireContext(), this)
        view.recyclerView.adapter = adapter

        // The picker gets the current card list, and this fragment receives the pick through
        // onSelected.
        view.categoryView.root.setOnClickListener { openPicker(viewModel.cards.value, this) }
        // Each arrow moves the date by a whole week, and the date observer then updates which
        // arrows are enabled.
        view.arrowLeft.setOnClickListener { viewModel.date.value = viewModel.date.value.minusDays(7) }
        view.arrowRight.setOnClickListener { viewModel.date.value = viewModel.date.value.plusDays(7) }

        viewModel.card.observe(
                viewLifecycleOwner,
                Observer { cap ->
                    if (cap == null) {
                        view.categoryView.categoryTitleView.text = null
                    } else {
                        view.categoryView.categoryTitleView.text = cap.name
                    }

                    // A null card gives the adapter an empty list; the current date is passed
                    // along with the balances.
                    adapter.setData(cap?.balances ?: listOf(), viewModel.date.value)
                }
        )
        // Back is enabled only while the date is after today. For forward, tomorrow is moved to
        // the Monday of its week: on a Sunday that is the next day, on a Wednesday the Monday two
        // days earlier. Forward stays enabled while the date is at most 28 days past that Monday.
        viewModel.date.observe(
                viewLifecycleOwner,
                Observer { date ->
                    view.arrowLeft.isEnabled = LocalDate.now() < date
                    // Forward navigation is limited to four weeks after the upcoming Monday
                    view.arrowRight.isEnabled = LocalDate.now().addDays(1).with(DayOfWeek.MONDAY).addDays(28) >= date
                }
        )
        return view.root
    }

    override fun onSelected(item: IBasicItem) {
        // Any picked item that is not a CapacityOverview throws ClassCastException here.
        val capacity = item as CapacityOverview
        viewModel.card.value = capacity
    }

    override fun onClick(date: LocalDate, course: Course) {
        // Course and day are stored before the tab switch so the reservation screen can read them.
        ReservationProvider.shared.course = course
        ReservationProvider.shared.day = date

        // Only a signed-in CGK member gets the cgk view type; everyone else gets an empty list.
        val viewTypes = UserManager.current?.let { user ->
            if (user.isCgkMember) {
                listOf(CourseViewType.cgk)
            } else {
                listOf()
            }
        } ?: listOf()

        (activity as MainActivity).trySwitchToHomeTab(
                R.id.navigation_new_reservation,
                bundleOf(NewReservationFragment.VIEW_TYPE to viewTypes, NewReservationFragment.PRESET_DATE to date)
        )
    }
}
