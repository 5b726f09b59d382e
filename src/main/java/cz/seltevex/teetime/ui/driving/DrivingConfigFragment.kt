/*
 * Shows the driving-range course list from DrivingConfigViewModel in a RecyclerView, using
 * FormAdapter for the rows. The view model's formItems LiveData feeds the adapter, and each new
 * list replaces the shown one. Row taps come back through onClick. A course row stores the chosen
 * course through the view model, then navigates to the balance destination. A sale-product row
 * opens a picker instead. An info menu item opens a dialog explaining the driving range.
 */
package cz.seltevex.teetime.ui.driving

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SaleProductItem

class DrivingConfigFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var viewModel: DrivingConfigViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked, so the info button would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels() delegate scopes the model to this fragment, so it survives view
        // recreation and is created lazily on first access.
        val model: DrivingConfigViewModel by viewModels()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview, container, false
        )
        binding.viewModel = model
        // Binding expressions that read the model's LiveData only refresh while a lifecycle owner
        // is set, and using the view's owner stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = binding.recyclerView

        // The fragment is passed twice, once as the click listener and once as the radio selector
        // listener for form rows.
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(model)

        // The lateinit field is set only here, so onClick reaching it before onCreateView would
        // throw UninitializedPropertyAccessException.
        viewModel = model

        // Observing with viewLifecycleOwner removes the observer when the view goes away, which
        // avoids duplicate observers after the fragment's view is recreated.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        return binding.root
    }

    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            val course = value.selector.selected as SaleProductCourse
            // submit runs before navigation, so DrivingProvider.shared.course already holds the
            // course when the balance destination is requested.
            viewModel.submit(course)
            navigateTo(R.id.navigation_driving_balance)
        } else if (value is SaleProductItem) {
            openPicker(value.selector.items, this)
        }
    }

    override fun onSelected(item: IBasicItem) {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.infoButton) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.DRIVING_RANGE)
            builder.setMessage(R.string.DRIVING_INFO_INTRO)
            builder.setPositiveButton(R.string.CLOSE, null)
            builder.show()
        }

        // The super result is returned even after the dialog is shown, so the info item is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }
}
