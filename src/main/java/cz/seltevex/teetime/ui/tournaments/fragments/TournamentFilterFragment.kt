/*
 * Shows the tournament filter form as a list and routes taps on its rows to the view model.
 * onCreateView inflates the binding and gets the view model. It pushes each emission of formItems
 * into FilterAdapter, and this fragment serves as both the click and the radio-selection listener.
 * Clicks are dispatched by item kind: the button submits and navigates up, course, region and
 * country rows open a picker whose choice returns through onSelected, and any other row goes to
 * select.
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
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentFilterViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem

class TournamentFilterFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    lateinit var viewModel: TournamentFilterViewModel
    lateinit var adapter : FilterAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )

        // The delegate is scoped to this fragment, so the view model outlives view recreation;
        // storing it in the field lets onClick and onSelected reach it later.
        val vm: TournamentFilterViewModel by viewModels()
        setupLoading(vm)
        viewModel = vm

        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = FilterAdapter(this, this)
        binding.recyclerView.adapter = adapter

        vm.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onClick(value: FormItem) {

        if (value is ButtonItem) {

            viewModel.submit()
            navigateUp()

        } else if (value is CourseItem) {

            // A course row toggles: with nothing selected and at least one option it opens the
            // picker, otherwise it deletes the selected course, and if the list is empty with
            // nothing selected it does nothing.
            if (value.selector.selected == null && value.selector.items.isNotEmpty()) {
                openPicker(value.selector.items, this)
            } else {
                value.selector.selected?.let { viewModel.deleteCourse(it as Course) }
            }

        } else if (value is RegionItem) {

            openPicker(value.selector.items, this)

        } else if (value is CountryItem) {

            openPicker(value.selector.items, this)

        } else {
            viewModel.select(value)
        }

    }

    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }
}
