/*
 * Shows a screen for editing a community tournament team. Fragment arguments seed the view model
 * with the tournament, team, name and categories, and the view model's cells list feeds the
 * RecyclerView adapter. Row taps come back through onClick, which removes a golfer after a dialog,
 * moves an unassigned golfer into the team, or opens the category picker. A picked category
 * returns through onSelected, which stores it and rebuilds the rows. The save button submits the
 * team and navigates up once the view model calls back.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTeamEditViewModel
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.getIntOptional

class CommunityTeamEditFragment : BasicFragment(), ClickListener<CommunityTeamEditViewModel.ViewType>, RadioSelectorListener {

    lateinit var viewModel: CommunityTeamEditViewModel

    private var currentFlight:TournamentFlight?=null

    lateinit var adapter: CommunityTeamEditAdapter

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TEAM_ID = "TEAM_ID"
        val TEAM_NAME = "TEAM_NAME"
        val CATEGORIES = "CATEGORIES"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model comes from the delegate and is copied into the property so that onClick
        // and onSelected can reach it after onCreateView returns.
        val viewModel by viewModels<CommunityTeamEditViewModel>()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Each argument is optional, and a missing key leaves the view model's default value in
        // place.
        arguments?.getIntOptional(TOURNAMENT_ID)?.let {
            viewModel.tournamentId = it
        }
        arguments?.getIntOptional(TEAM_ID)?.let {
            viewModel.teamId = it
        }
        arguments?.getString(TEAM_NAME)?.let {
            viewModel.name.value = it
        }
        arguments?.getSerializable(CATEGORIES)?.let {
            (it as? List<TournamentCategory>)?.let { list ->
                viewModel.categories = list
                // With exactly one category there is nothing to choose, so it is preselected; with
                // zero or several, category stays unset until the picker is used.
                if(list.size==1){
                    viewModel.category = list.first()
                }
            }
        }
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable, container, false
        )
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = CommunityTeamEditAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // emission hands the adapter the whole new list.
        viewModel.cells.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        binding.nextButton.text = StringHelper.localized(R.string.SAVE)
        binding.nextButton.setOnClickListener {
            // navigateUp runs only from the submitTeam callback, so the screen stays open until
            // the view model invokes it.
            viewModel.submitTeam {
                navigateUp()
            }
        }
        // Both downloads start on every view creation, after the arguments have been applied to
        // the view model.
        viewModel.downloadRegs()
        viewModel.downloadTeam()

        return view
    }

    override fun onClick(value: CommunityTeamEditViewModel.ViewType) {
        if (value is CommunityTeamEditViewModel.ViewType.golfer) {
            // Show dialog on tap
            val golfer = value.golfer
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.WHAT_TO_DO)
            builder.run {
                setMessage(value.golfer.fullName)
                setNegativeButton(R.string.REMOVE_FROM_TEAM) { dialog, _ ->
                   viewModel.removeGolferFromTeam(golfer)
                }
                // The positive button is labelled cancel and has no listener, so it only closes
                // the dialog.
                setPositiveButton(R.string.CANCEL, null)
                show()
            }
        }else if (value is CommunityTeamEditViewModel.ViewType.unassigned) {
            //move golfer from unassigned to teammembers
            val golfer = value.golfer
            viewModel.teamMembers.value.add(golfer)
            viewModel.addGolferToTeam(golfer)
        } else if(value is CommunityTeamEditViewModel.ViewType.category){
            // This fragment is passed as the listener, so the chosen item returns through
            // onSelected.
            openPicker(value.item.selector.items, this )
        }
    }

    override fun onSelected(item: IBasicItem) {
        // Selected items of any other type are ignored.
        if(item is TournamentCategory){
            viewModel.category = item
            viewModel.setupRows()
        }

    }
}
