/*
 * Shows a manager overview as a form list built by ManagerOverviewViewModel. The view model's
 * formItems feed FormAdapter, and taps on form rows come back through onClick. A course row opens
 * a list picker of its selector items, and a date row opens a picker that depends on the view
 * model's current overview type. Picker results return through the onSelected overloads and are
 * written to the view model, which rebuilds formItems. onClick uses viewModel, which is assigned
 * only in onCreateView.
 */
package cz.seltevex.teetime.ui.manager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.manager.viewmodel.ManagerOverviewViewModel
import cz.seltevex.teetime.utils.monthName
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateValueItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem

import org.threeten.bp.LocalDate

class ManagerOverviewFragment: BasicFragment(), ClickListener<FormItem>, RadioSelectorListener, DatePickerDialogListener {

    private lateinit var viewModel: ManagerOverviewViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it survives view recreation while the
        // fragment lives.
        val model by viewModels<ManagerOverviewViewModel>()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        val rv = binding.recyclerView
        adapter = FormAdapter(this, this)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)

        setupLoading(model)

        viewModel = model
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the adapter of a dead view is never updated.
        viewModel.formItems.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        return binding.root
    }

    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            openPicker(value.selector.items, this)
        } else if (value is DateValueItem) {
            val type = viewModel.type.value
            // Any other type, including null, opens no picker.
            when (type) {
                ManagerOverviewType.day -> {
                    val selected = viewModel.date.value
                    // Dates run from 1825 days ago (5 × 365) up to today, starting at the
                    // currently selected date.
                    DatePickerFragment(selected, LocalDate.now().addDays(-1825), LocalDate.now(), this)
                        .show(parentFragmentManager, "datePicker")
                }
                ManagerOverviewType.month -> {
                    val values = mutableListOf<DateValue>()
                    var y = LocalDate.now().year
                    // The condition y > 2009 makes 2010 the oldest year offered.
                    while (y > 2009) {
                        var m = 12
                        while (m > 0) {
                            // Months after the current one are skipped in the current year. If
                            // today is in April, this year yields April back to January, and each
                            // earlier year yields December back to January, newest first.
                            if (y != LocalDate.now().year || m <= LocalDate.now().monthValue) {
                                // Each month is stored as its first day and labelled with the
                                // month name and year.
                                var d = LocalDate.of(y, m, 1)
                                values.add(DateValue(d, "${d.monthName()} ${d.year}"))
                            }
                            m--
                        }
                        y--
                    }
                    openPicker(values, this)
                }
                ManagerOverviewType.year -> {
                    val values = mutableListOf<DateValue>()
                    var y = LocalDate.now().year
                    // Years run from the current one back to 2010, each stored as 1 January.
                    while (y > 2009) {
                        var d = LocalDate.of(y, 1, 1)
                        values.add(DateValue(d, "${d.year}"))
                        y--
                    }
                    openPicker(values, this)
                }
            }
        } else if (value is SegmentedControlItem) {
            viewModel.select(value)
        }
    }

    /**
     * An item chosen in a list picker opened through openPicker is passed to the view model
     * unchanged.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

    /**
     * A date from the date picker replaces the view model's date directly.
     */
    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    /**
     * Dismissing the date picker leaves the selected date unchanged.
     */
    override fun onDismissed() {}
}
