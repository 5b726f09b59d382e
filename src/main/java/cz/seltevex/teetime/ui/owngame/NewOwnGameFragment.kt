/*
 * Shows the form for a new own game as a list in a RecyclerView. The list is filled from the view
 * model's formItems, and the next button is enabled only while inputComplete is true. Tapping an
 * item backed by a selector opens a picker over its items, and the picked value goes back to the
 * view model through onSelected, while any other item is passed to select. Pressing next asks the
 * view model to create the game and, on a non-null result, moves to scoring.
 */
package cz.seltevex.teetime.ui.owngame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem

class NewOwnGameFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var adapter: FormAdapter
    lateinit var viewModel: NewOwnGameViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels() delegate lazily gives a fragment-scoped instance that outlives
        // configuration changes; it is copied into the field so onClick and onSelected can reach
        // it.
        val viewModel: NewOwnGameViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )

        val root = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The fragment is passed once for each listener interface it implements, so adapter events
        // can reach its listener methods.
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.inputComplete.observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = it
        }

        binding.nextButton.setOnClickListener {
            viewModel.createOwnGame {
                // The new game is stored; scoring replaces this form on the back stack.
                if (it != null) {
                    findNavController().popBackStack()
                    navigateTo(R.id.navigation_owngame_score)
                }
            }
        }

        return root
    }

    override fun onClick(value: FormItem) {
        // Each of the six selector-backed types opens a picker over its own selector items with
        // this fragment as listener; any other FormItem goes straight to the view model.
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            else -> viewModel.select(value)
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }
}
