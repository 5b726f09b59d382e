/*
 * Builds the first screen of a new reservation as a RecyclerView form whose rows come from
 * NewReservationViewModel.formItems. Taps on rows come back here and become view-model selections,
 * a resource picker, a date picker or navigation to course detail. The view model is set up in
 * onCreateView and kept in a lateinit field, so the click and selection callbacks depend on that
 * having run first. Optional arguments preset the course view types and the date, and the next
 * button leads to time selection once submit succeeds.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.NewReservationViewModel
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.DaySelectorRequestItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ResourceItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import org.threeten.bp.LocalDate

class NewReservationFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener, DatePickerDialogListener {
    private lateinit var viewModel: NewReservationViewModel
    private lateinit var adapter: NewReservationAdapter


    companion object {
        /**
         * Argument key for a List<CourseViewType> that replaces the view model's courseViewType.
         */
        val VIEW_TYPE = "VIEW_TYPE"
        /**
         * Argument key for a LocalDate written into the view model's date on creation.
         */
        val PRESET_DATE = "PRESET_DATE"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentViewModel: NewReservationViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val root = binding.root
        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val list = binding.recyclerView
        adapter = NewReservationAdapter(this, this)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(activity)
        setupLoading(fragmentViewModel)
        viewModel = fragmentViewModel
        // Each new form list rebinds the adapter, and the next button is re-evaluated only here,
        // enabled when both resource and gameType hold a value.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
            binding.nextButton.isEnabled = fragmentViewModel.resource.value != null && fragmentViewModel.gameType.value != null
        }
        binding.nextButton.setOnClickListener {
            // When submit() returns false the user stays on this screen; the count value is passed
            // on as is, even if null.
            if (fragmentViewModel.submit()) {
                navigateTo(
                    R.id.navigation_timelist,
                    bundleOf(TimeSelectionFragment.REQUIRED_NUMBER to fragmentViewModel.count.value)
                )
            }
        }
        (arguments?.getSerializable(VIEW_TYPE) as? List<CourseViewType>)?.let { fragmentViewModel.courseViewType = it }
        // With no preset date the elvis branch returns early, so the date value is left untouched;
        // both paths return the same root.
        fragmentViewModel.date.value = arguments?.getSerializable(PRESET_DATE) as? LocalDate ?: return root
        return root
    }

    override fun onClick(value: FormItem) {
        // The when has no else, so any other FormItem type is ignored.
        when(value) {
            is ResourceItem -> openPicker(value.selector.items, this)
            is CourseItem -> proceedWithCourse(value.selector.selected as Course?)
            is DaySelectorRequestItem -> openCalendar()
            is CheckBoxItem, is SegmentedControlItem, is DaySelectorItem -> viewModel.select(value)
        }
    }

    private fun openCalendar() {
        // No minimum date is set; the maximum comes from the view model and the current date is
        // preselected.
        DatePickerFragment(viewModel.date.value, minDate = null, viewModel.maxDate.value, this).show(parentFragmentManager, "datePicker")
    }

    private fun proceedWithCourse(selected: Course?) {
        if (selected != null) {
            // Opens course detail for the selected course id with HIDE_RESERVATION set to true.
            navigateTo(R.id.navigation_course_detail,
                bundleOf(
                    CourseDetailFragment.COURSE_ID to selected.id,
                    CourseDetailFragment.HIDE_RESERVATION to true
                )
            )
        }

    }

    /**
     * Receives the choice from the picker opened for a ResourceItem.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }

    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    /**
     * On dismissal the form is rebuilt through setupForm.
     */
    override fun onDismissed() {
        viewModel.setupForm()
    }

    class NewReservationAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment): FormAdapter(clickListener, fragment) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The default binding runs first, so the icon and tint set below replace it for course
            // rows.
            super.onBindViewHolder(holder, position)
            val item = items[position]
            if (holder is RadioViewHolder && item is CourseItem) {
                holder.binding.actionView.setImageResource(R.drawable.ic_info)
                holder.binding.actionView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
            }
        }
    }

}
