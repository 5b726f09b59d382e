/*
 * Lists a tournament's team categories and lets the user add, edit or delete them. The view model
 * gets the tournament id from the arguments and is given delete and edit callbacks before the
 * layout is bound. Its formItems LiveData feeds the FormAdapter. Categories are downloaded again
 * on every resume, so the list is refreshed when the user comes back from the edit screen.
 */
package cz.seltevex.teetime.ui.community.fragment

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
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeamCategoriesViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class CommunityTeamCategoriesFragment : BasicFragment(), ClickListener<FormItem> {

    lateinit var adapter: FormAdapter
    lateinit var viewModel: CommunityTournamentTeamCategoriesViewModel

    companion object{
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // The delegate is local, so it is copied into the field below; onOptionsItemSelected and
        // onResume use that field and would fail if it were not set.
        val viewModel: CommunityTournamentTeamCategoriesViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        viewModel.setDeleteCategoryCallback { cat ->
            viewModel.removeCategory(cat)
        }
        viewModel.setEditCategoryCallback { cat ->
            navigateTo(
                R.id.navigation_community_create_team_category,
                bundleOf(
                    CommunityTeamCategoryEditFragment.TOURNAMENT_ID to viewModel.tournamentId,
                    CommunityTeamCategoryEditFragment.CATEGORY_OBJ to cat
                )
            )
        }
        // getInt yields 0 when the key is absent, so id is null only when there is no arguments
        // bundle, and only then does tournamentId keep its old value.
        val id = arguments?.getInt(TOURNAMENT_ID)
        id?.let { viewModel.tournamentId = it }

        val rootView = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        rootView.viewModel = viewModel
        // Without a lifecycle owner the LiveData bindings in the layout would not update.
        rootView.lifecycleOwner = viewLifecycleOwner

        adapter = FormAdapter(this, this)
        rootView.recyclerView.adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) { formItems ->
            adapter.setData(formItems)
        }

        return rootView.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.plusButton) {
            // Only the tournament id is passed, with no CATEGORY_OBJ, unlike the edit callback, so
            // the shared edit destination gets no existing category.
            navigateTo(
                R.id.navigation_community_create_team_category,
                bundleOf(
                    CommunityTeamCategoryEditFragment.TOURNAMENT_ID to viewModel.tournamentId
                )

            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so the field is set by then.
        viewModel.downloadCategories()
    }

    /**
     * Row clicks do nothing; edit and delete reach the fragment through the view model callbacks.
     */
    override fun onClick(value: FormItem) {

    }

}
