/*
 * Shows golf courses as a form list supplied by CourseSelectionViewModel and routes the user
 * onward from it. Country and region rows open a picker, and the picked item comes back through
 * onSelected into the view model. Picking a course either stores it in ReservationProvider.shared
 * and opens a new reservation, or opens that course's detail, depending on the RESERVATION_MODE
 * argument. The options menu follows the view model's searchMode and the same argument.
 * onCreateView must run before the menu callbacks, because they read the lateinit viewModel and
 * binding it sets.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewSearchableBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.courses.MapFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.localized

class CourseSelectionFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    companion object {
        val RESERVATION_MODE = "RESERVATION_MODE"
        val VIEW_TYPE = "VIEW_TYPE"
    }

    private lateinit var adapter: FormAdapter
    private lateinit var binding: FragmentRecyclerviewSearchableBinding
    private lateinit var viewModel: CourseSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerviewSearchableBinding.inflate(inflater, container, false)
        // The local delegate is bound into the layout and then copied into the lateinit field,
        // which onPrepareOptionsMenu and proceedWithCourse read later.
        val viewModel: CourseSelectionViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root

        binding.recyclerView.adapter = FormAdapter(this, this).apply { adapter = this }
        this.viewModel = viewModel
        // Each new form item list is pushed to the adapter only while the view lifecycle is
        // active.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // The safe cast gives null when the argument is missing or is not a List, and that case
        // falls through to an empty view type list.
        val viewTypes = arguments?.getSerializable(VIEW_TYPE) as? List<CourseViewType>
        if (viewTypes != null) {
            viewModel.initWithViewType(viewTypes)
            if (viewTypes.contains(CourseViewType.indoor)) {
                (activity as AppCompatActivity).supportActionBar?.title =
                    R.string.RESERVE_INDOOR.localized()
            }
        } else {
            viewModel.initWithViewType(emptyList())
        }

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.catalog_list_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // The search action is hidden while search mode is on, so the user cannot trigger search
        // mode again from the menu.
        searchItem.isVisible = !viewModel.searchMode.value!!

        val mapItem = menu.findItem(R.id.map_button)
        // The map action needs arguments to be present and the flag to be anything but true: with
        // no arguments it is hidden, and with arguments that lack the key it is shown.
        mapItem.isVisible = arguments != null && arguments?.getBoolean(RESERVATION_MODE, false) != true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_search -> {
            viewModel.searchMode.value = true
            // Rebuilding the menu runs onPrepareOptionsMenu again, and that hides the search
            // action now that searchMode is true.
            activity?.invalidateOptionsMenu()
            // Focus and the soft keyboard are requested in a later main-thread message, after the
            // current menu click has finished.
            Handler(Looper.getMainLooper()).post {
                binding.searchField.requestFocus()
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.searchField, InputMethodManager.SHOW_IMPLICIT)
            }
            true
        }
        R.id.map_button -> {
            // Leaving this screen first means the map replaces it instead of stacking on top of
            // it, and the reservation flag is carried over.
            navigateUp()
            navigateTo(
                R.id.navigation_map,
                bundleOf(MapFragment.RESERVATION_MODE to (arguments?.getBoolean(RESERVATION_MODE, false) ?: false))
            )
            true
        }
        R.id.reviews_button -> {
            navigateTo(
                R.id.navigation_reviews,
                bundleOf(MapFragment.RESERVATION_MODE to (arguments?.getBoolean(RESERVATION_MODE, false) ?: false))
            )
            // After navigating, this branch still returns the superclass result rather than true.
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun openAustriaGolf() {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.golf.at/mygolf/foreignCountryLogin?origin=CZSK")))
    }

    override fun onClick(value: FormItem) {
        // Country and region rows pass this fragment as the picker's listener, so the choice
        // returns through onSelected.
        when (value) {
            is CourseItem -> proceedWithCourse(value.selector.selected as Course?)
            is CountryItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is ButtonItem -> {
                // The button is recognised only by comparing its text with the localized string,
                // so other buttons do nothing.
                if (value.text == R.string.PROCEED_GOLF_AT.localized()) openAustriaGolf()
            }
        }
    }

    private fun proceedWithCourse(selected: Course?) {
        // A course row with no selected course does nothing.
        selected?.let {
            // In reservation mode the course goes into the shared provider instead of the
            // navigation bundle, and only the view type is passed on.
            if (arguments?.getBoolean(RESERVATION_MODE, false) == true) {
                ReservationProvider.shared.course = it
                navigateTo(
                    R.id.navigation_new_reservation,
                    bundleOf(NewReservationFragment.VIEW_TYPE to viewModel.viewType)
                )
            } else {
                navigateTo(
                    R.id.navigation_course_detail,
                    bundleOf(CourseDetailFragment.COURSE_ID to it.id)
                )
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
