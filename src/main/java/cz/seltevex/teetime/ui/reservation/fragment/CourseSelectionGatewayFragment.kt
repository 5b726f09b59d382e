/*
 * Lets the user start a reservation by picking a listed course or by moving on to list or map
 * selection, filtered by an indoors, courses or all mode. The view model's form items flow into a
 * FormAdapter, and its clicks come back through onClick. The segmented control both mirrors and
 * updates the view model's viewMode, which then shapes the navigation arguments. A picked course
 * is stored on ReservationProvider.shared before navigating on.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentCourseSelectionGatewayBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.MapFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionGatewayViewModel
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem

class CourseSelectionGatewayFragment :
    BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var adapter: FormAdapter
    /**
     * Set in onCreateView; onClick reads viewMode from it, so it must be set before any item can
     * be clicked.
     */
    private lateinit var viewModel: CourseSelectionGatewayViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: FragmentCourseSelectionGatewayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_selection_gateway, container, false)
        // The local delegate resolves the fragment-scoped view model; it is copied to the field
        // below so onClick and the navigation helpers can reach it.
        val viewModel: CourseSelectionGatewayViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        val recyclerView: RecyclerView = binding.recyclerView
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        this.viewModel = viewModel

        // Checks the segment for the stored mode before the listener is attached, so restoring the
        // state does not write back to the view model; any mode besides indoors or courses selects
        // All.
        if (viewModel.viewMode == CourseSelectionGatewayViewModel.ViewMode.indoors) {
            binding.segmentedControl.check(R.id.indoorsButton)
        } else if (viewModel.viewMode == CourseSelectionGatewayViewModel.ViewMode.courses) {
            binding.segmentedControl.check(R.id.coursesButton)
        } else {
            binding.segmentedControl.check(R.id.allButton)
        }

        // Only react to changes made by the user, not to programmatic checks
        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.indoorsButton && binding.indoorsButton.isPressed) {
                viewModel.viewMode = CourseSelectionGatewayViewModel.ViewMode.indoors
            } else if (checkedId == R.id.coursesButton && binding.coursesButton.isPressed) {
                viewModel.viewMode = CourseSelectionGatewayViewModel.ViewMode.courses
            } else if (checkedId == R.id.allButton && binding.allButton.isPressed) {
                viewModel.viewMode = CourseSelectionGatewayViewModel.ViewMode.all
            }
            // Runs on every check change, pressed or not, so the options menu is rebuilt for the
            // new mode.
            activity?.invalidateOptionsMenu()
        }

        // Each emitted list replaces the adapter's rows; observation is tied to the view's
        // lifecycle.
        viewModel.formItems.observe(
            viewLifecycleOwner,
            { formItems ->
                adapter.setData(formItems)
            }
        )

        return view
    }

    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            proceedWithCourse(value.selector.selected as Course)
        } else if (value is LinkItem) {
            // The filter comes from the mode: indoors adds indoor, courses adds outer, and all
            // adds nothing. For example, courses mode with the list link and a CGK member gives
            // [outer, cgk]; the csob link in all mode gives [csob].
            val courseViewType = arrayListOf<CourseViewType>()
            if (viewModel.viewMode == CourseSelectionGatewayViewModel.ViewMode.indoors) {
                courseViewType.add(CourseViewType.indoor)
            } else if (viewModel.viewMode == CourseSelectionGatewayViewModel.ViewMode.courses) {
                courseViewType.add(CourseViewType.outer)
            }
            // Links are told apart by equality with the view model's link items; any other link
            // item is ignored.
            if (value == viewModel.listLink) {
                if (UserManager.current?.isCgkMember() == true) {
                    courseViewType.add(CourseViewType.cgk)
                }
                openListSelection(courseViewType)
            } else if (value == viewModel.csobLink) {
                courseViewType.add(CourseViewType.csob)
                openListSelection(courseViewType)
            } else if (value == viewModel.mapLink) {
                openMapSelection()
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
    }

    private fun proceedWithCourse(item: Course) {
        ReservationProvider.shared.course = item
        // Passes cgk only when a current user exists and is a member; no user or a non-member
        // gives an empty list.
        val courseViewType = UserManager.current?.let {
            if (it.isCgkMember()) listOf(CourseViewType.cgk) else emptyList()
        } ?: emptyList()
        navigateTo(
            R.id.navigation_new_reservation,
            bundleOf(NewReservationFragment.VIEW_TYPE to courseViewType)
        )
    }

    private fun openMapSelection() {
        // VIEW_MODE carries the mode's course location type value, or null when
        // asCourseLocationType yields none.
        navigateTo(
            R.id.navigation_map,
            bundleOf(
                MapFragment.RESERVATION_MODE to true,
                MapFragment.VIEW_MODE to viewModel.viewMode.asCourseLocationType?.value
            )
        )
    }

    private fun openListSelection(viewType: List<CourseViewType>) {
        navigateTo(
            R.id.navigation_res_course_selection,
            bundleOf(
                CourseSelectionFragment.RESERVATION_MODE to true,
                CourseSelectionFragment.VIEW_TYPE to viewType
            )
        )
    }

}
