/*
 * Hosts a playing-handicap form in a RecyclerView, backed by PlayingHcpViewModel. onCreateView
 * builds the view model and asks it to prepare for a course id taken from the arguments. It then
 * pushes each emitted list of form items into the adapter. Row clicks come back through onClick.
 * Picker rows open a picker with this fragment as listener, and the chosen value returns through
 * onSelected to the view model. A text-input row writes to the view model's hcp, and any other row
 * goes to select().
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayingHcpViewModel
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem

class PlayingHcpFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var adapter: PlayingHcpAdapter
    lateinit var viewModel: PlayingHcpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // The viewModels() delegate is scoped to this fragment. It is copied into the field so
        // that onClick and onSelected can reach it later.
        val viewModel: PlayingHcpViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Without arguments no course is prepared. If the key is missing, getInt yields 0.
        arguments?.let {
            val id = it.getInt(COURSE_ID)
            viewModel.prepareForCourse(id)
        }

        // The fragment serves both as the click listener and as the adapter's host fragment.
        adapter = PlayingHcpAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission replaces the adapter's whole list.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
        return binding.root
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            is PopupTextInputItem -> {
                // The value entered in the alert is written to the view model's hcp LiveData.
                showInputAlert(value) {
                    viewModel.hcp.value = it
                }
            }
            else -> viewModel.select(value)
        }
    }

    /**
     * Receives the item picked in any picker opened from onClick and forwards it unchanged.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

    companion object {
        /**
         * Arguments key holding the integer course id read in onCreateView.
         */
        val COURSE_ID = "COURSE_ID"
    }
}
