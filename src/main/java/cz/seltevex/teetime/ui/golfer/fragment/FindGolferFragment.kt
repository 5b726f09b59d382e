/*
 * Shows a searchable list of golfers and hands the tapped one on. The view model is set up from
 * the fragment arguments first. Pressing the keyboard's search action calls download(), and each
 * emission of the view model's golfers LiveData is wrapped into GolferItem rows for the
 * FormAdapter. A tap goes from onClick to submit, which either returns the golfer to the previous
 * screen or opens PersonalFragment with its id. adapter and viewModel are only assigned in
 * onCreateView, so onClick and submit need that to have run first.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentFindGolferBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.GolferItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.setNavigationResult

open class FindGolferFragment : BasicFragment(), ClickListener<FormItem> {

    private lateinit var adapter: FormAdapter
    private lateinit var viewModel: FindGolferViewModel

    /**
     * These are the argument keys read in onCreateView and the key under which picker mode
     * publishes its result.
     */
    companion object{
        val GOLFER_RESULT = "GOLFER_RESULT"
        val SHOW_FAVORITES = "SHOW_FAVORITES"
        val PICKER_MODE = "PICKER_MODE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentFindGolferBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_golfer, container, false)
        val model: FindGolferViewModel by viewModels()
        model.also {
            // A missing arguments bundle or an absent key both give false, so the default is a
            // plain search without favorites that opens the profile.
            it.includeFavorites = arguments?.getBoolean(SHOW_FAVORITES) ?: false
            it.pickerMode = arguments?.getBoolean(PICKER_MODE) ?: false
        }

        binding.recyclerView.let {
            adapter = FormAdapter(this, this)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        setupLoading(model)
        viewModel = model
        // Each emission replaces the whole list, and every golfer gets an empty second list in its
        // ListableFormItem.
        model.golfers.observe(viewLifecycleOwner) { golfers ->
            adapter.setData(golfers.map { it.let { golfer -> GolferItem(ListableFormItem(golfer, emptyList())) } })
        }
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default editor handling.
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                hideKeyboard()
                model.download()
                true
            }
            else false
        }
        return binding.root
    }

    /**
     * A null golfer does nothing. In picker mode the golfer is stored as the navigation result
     * before navigating up, so the caller can read it on return.
     */
    open fun submit(golfer: Golfer?) {
        golfer?.also {
            if (viewModel.pickerMode){
                setNavigationResult(it, GOLFER_RESULT)
                navigateUp()
            } else {
                navigateTo(R.id.navigation_personal, bundleOf(PersonalFragment.GOLFER_ID to it.id))
            }
        }
    }

    /**
     * Clicks on items that are not GolferItem are ignored.
     */
    override fun onClick(value: FormItem) {
        if (value is GolferItem)
            submit(value.selector.selected)
    }
}
