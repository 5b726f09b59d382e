/*
 * Shows a form for creating or editing one tournament team category and saves it when the button
 * is pressed. onCreateView gets the fragment-scoped view model, binds it to the layout and feeds
 * its formItems into a FormAdapter. It then seeds the category from the arguments, builds the form
 * and reads the tournament id. Taps on form items reach onClick, and a picker's choice returns
 * through onSelected. Both hand off to the view model.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeamCategoryEditViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeamCategoryEditViewModel.CommunityCategoryViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.localized

class CommunityTeamCategoryEditFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID" // id of tournament
        val CATEGORY_OBJ = "CATEGORY" // category object
    }

    lateinit var viewModel: CommunityTournamentTeamCategoryEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels() delegate scopes the view model to this fragment, and it is kept in the
        // lateinit field for onClick and onSelected.
        val viewModel: CommunityTournamentTeamCategoryEditViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_recyclerview_continuable,
                container,
                false
            )

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so form updates stop reaching the adapter once the view is
        // destroyed.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
        // A missing argument or one of another type falls to the else branch, which edits a fresh
        // empty category; setupForm runs either way.
        val category =
            arguments?.getSerializable(CATEGORY_OBJ) as? CommunityTournamentCategory
        if (category != null) {
            viewModel.category = CommunityCategoryViewModel(category)
            viewModel.setupForm()
        } else {
            viewModel.category = CommunityCategoryViewModel()
            viewModel.setupForm()
        }
        // Bundle.getInt returns 0 when the key is absent, so tournamentId becomes 0 in that case;
        // null arguments leave it untouched.
        arguments?.getInt(TOURNAMENT_ID)?.let {
            viewModel.tournamentId = it
        }

        binding.nextButton.text = localized(R.string.CONFIRM_CHANGES)
        binding.nextButton.setOnClickListener {
            // Navigation happens only if createCategories invokes the callback.
            viewModel.createCategories {
                navigateUp()
            }
        }
        return binding.root
    }

    /**
     * Playing-system items open a picker with this fragment as listener; every other item goes
     * straight to viewModel.select.
     */
    override fun onClick(value: FormItem) {
        if (value is PlayingSystemItem) {
            openPicker(
                value.selector.items,
                this
            )
        } else viewModel.select(value)
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }
}
