/*
 * Lists a tournament's community categories as form items and routes the add, edit and delete
 * actions. onCreateView links the view model's delete callback to a confirmation dialog and its
 * edit callback to navigation, reads the tournament id, binds the layout and feeds formItems into
 * the adapter. onResume reloads the categories each time the fragment resumes.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentCategoriesViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class CommunityCategoriesFragment : BasicFragment(), ClickListener<FormItem> {

    lateinit var viewModel: CommunityTournamentCategoriesViewModel
    lateinit var adapter: FormAdapter

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without this, onCreateOptionsMenu is not called and the add button never appears.
        setHasOptionsMenu(true)
        val model: CommunityTournamentCategoriesViewModel by viewModels()
        setupLoading(model)
        viewModel = model
        // The category is removed only when the user taps YES; NO closes the dialog without any
        // action.
        model.setDeleteCategoryCallback { cat: CommunityTournamentCategory ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.WARNING)
            builder.setMessage(R.string.CONFIRM_DELETE_FORMAT)
            builder.setPositiveButton(R.string.YES) { _, _ ->
                model.removeCategory(cat)
            }
            builder.setNegativeButton(R.string.NO, null)
            builder.show()
        }
        // Opens the same destination as the plus button, but passes the category to edit along
        // with the tournament id.
        model.setEditCategoryCallback { cat: CommunityTournamentCategory ->
            navigateTo(
                R.id.navigation_community_create_category,
                bundleOf(
                    CommunityTournamentCategoryEditFragment.TOURNAMENT_ID to model.tournamentId,
                    CommunityTournamentCategoryEditFragment.CATEGORY_OBJ to cat
                )
            )
        }
        // With no arguments, tournamentId keeps its current value; getInt returns 0 if the key is
        // missing.
        arguments?.let {
            model.tournamentId = it.getInt(TOURNAMENT_ID)
        }

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        ).apply {
            viewModel = model
            lifecycleOwner = viewLifecycleOwner
        }

        adapter = FormAdapter(this, this@CommunityCategoriesFragment)
        binding.recyclerView.adapter = adapter
        // The !! makes a null emission from formItems throw instead of clearing the list.
        model.formItems.observe(viewLifecycleOwner) { formItem ->
            adapter.setData(formItem!!)
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.plusButton -> {
                this.navigateTo(
                    R.id.navigation_community_create_category,
                    bundleOf(CommunityTournamentCategoryEditFragment.TOURNAMENT_ID to viewModel.tournamentId)
                )
                // Returning true marks the plus item as handled so it is not passed on to super.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(value: FormItem) {
        //Unused
    }

    override fun onResume() {
        super.onResume()
        // This reload also runs on first display, so the list is fetched here rather than in
        // onCreateView.
        viewModel.downloadCategories()
    }
}
