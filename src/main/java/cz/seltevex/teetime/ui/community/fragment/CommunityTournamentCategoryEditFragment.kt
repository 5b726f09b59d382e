/*
 * Shows a tournament category as an editable form in a RecyclerView and saves it on confirm.
 * onCreateView gets the view model, binds the layout and observes formItems so every rebuilt list
 * reaches the FormAdapter. It then seeds viewModel.category from the arguments and builds the
 * first form. Each click in onClick opens a picker or an input dialog, writes the result into
 * viewModel.category and calls setupForm again. Picker choices come back through onSelected, and
 * the confirm button calls createCategories.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentCategoryEditViewModel
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.localized

class CommunityTournamentCategoryEditFragment : BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {

    companion object {
        /**
         * Bundle keys under which callers pass the tournament id (Int) and the category to edit
         * (Serializable).
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val CATEGORY_OBJ = "CATEGORY"
    }

    lateinit var viewModel: CommunityTournamentCategoryEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The delegate is scoped to this fragment and copied into the lateinit field so onClick
        // and onSelected can reach it after onCreateView.
        val viewModel: CommunityTournamentCategoryEditViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Every setupForm call produces a new list, and this observer pushes it into the adapter,
        // so edits show up only after setupForm runs.
        viewModel.formItems.observe(viewLifecycleOwner) { newItems ->
            adapter.setData(newItems)
        }

        // `as?` yields null when the key is missing or holds another type, and then a blank
        // category is edited instead.
        val category = arguments?.getSerializable(CATEGORY_OBJ) as? CommunityTournamentCategory
        if (category != null) {
            viewModel.category = CommunityTournamentCategoryEditViewModel.CommunityCategoryViewModel(category)
            viewModel.setupForm()
        } else {
            viewModel.category = CommunityTournamentCategoryEditViewModel.CommunityCategoryViewModel()
            viewModel.setupForm()
        }

        // Bundle.getInt returns 0 when the key is absent, so a bundle without TOURNAMENT_ID sets
        // tournamentId to 0. With no arguments at all, the field is left untouched.
        arguments?.let { safeArguments ->
            val tournamentId = safeArguments.getInt(TOURNAMENT_ID)
            viewModel.tournamentId = tournamentId
        }

        binding.nextButton.text = localized(R.string.CONFIRM_CHANGES)
        binding.nextButton.setOnClickListener {
            // navigateUp is passed as a callback, so the screen closes only when createCategories
            // invokes it.
            viewModel.createCategories { navigateUp() }
        }

        return view
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            is PlayingSystemItem -> openPicker(value.selector.items, this)
            is CheckBoxItem -> {
                // Check boxes are told apart by their localized label, so a label that matches no
                // branch makes the click do nothing.
                when (value.text) {
                    localized(R.string.CAT_WITH_HCP) -> {
                        // category was assigned in onCreateView before any click can arrive. The
                        // flag is flipped and the form is rebuilt so dependent rows can change.
                        viewModel.category!!.withHcp.value = !viewModel.category!!.withHcp.value
                        viewModel.setupForm()
                    }
                }
            }
            is PopupTextInputItem -> {
                showInputAlert(value) { output ->
                    when (value.placeholder) {
                        localized(R.string.SKINS_BET) -> {
                            // Non-numeric input such as "12a" gives null, so the bet keeps its old
                            // value and the form is not rebuilt.
                            output.toIntOrNull()?.let {
                                viewModel.category?.skinsBet?.value = it
                                viewModel.setupForm()
                            }
                        }
                    }
                }
            }
            is SpinnerItem  -> {
                // The handicap bounds use a dedicated alert whose callback passes the value
                // straight through, with no string parsing.
                if (value.title == StringHelper.localized(R.string.HCP_FROM)) {
                    showHcpAlert(value) {
                        viewModel.category?.hcpFrom?.value = it
                        viewModel.setupForm()
                    }
                } else if (value.title == StringHelper.localized(R.string.HCP_TO)) {
                    showHcpAlert(value) {
                        viewModel.category?.hcpTo?.value = it
                        viewModel.setupForm()
                    }
                } else {
                    showSpinnerAlert(value) { output ->
                        when (value.title) {
                            // Unparsable age text falls back to 0 for the lower bound and 100 for
                            // the upper, so "" sets ageFrom to 0. setupForm then runs even when
                            // the title matches neither age field.
                            StringHelper.localized(R.string.AGE_FROM) -> viewModel.category?.ageFrom?.value = output.toIntOrNull() ?: 0
                            StringHelper.localized(R.string.AGE_TO) -> viewModel.category?.ageTo?.value = output.toIntOrNull() ?: 100
                        }
                        viewModel.setupForm()
                    }
                }
            }
            else -> { viewModel.select(value) }
        }
    }

    /**
     * Receives the choice from a picker opened in onClick and hands it to the view model.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }
}
