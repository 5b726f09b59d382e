/*
 * Shows a golfer's result detail for one tournament as a list. onCreateView copies the navigation
 * arguments into the view model, starts its download, and binds the view model's rows to the
 * adapter. It also puts the view model's golfer name into the action bar title. onClick reacts
 * only to the full-results row, opening the tournament tab with the id and name taken from the
 * view model.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultDetailViewModel

class ResultDetailFragment : BasicFragment(), ClickListener<ResultDetailViewModel.ViewType> {

    private lateinit var adapter: ResultDetailAdapter
    private lateinit var viewModel: ResultDetailViewModel

    /**
     * Argument keys the caller puts in the bundle to choose the tournament, golfer and display
     * mode.
     */
    companion object {
        val GOLFER_ID_FED = "GOLFER_ID_FED"
        val GOLFER_ID_TT = "GOLFER_ID_TT"
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val SHOW_FULL_RESULTS = "SHOW_FULL_RESULTS"
        val COMMUNITY_MODE = "COMMUNITY_MODE"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        val viewModel by viewModels<ResultDetailViewModel>()
        setupLoading(viewModel)
        viewModel.showFullResults = arguments?.getBoolean(SHOW_FULL_RESULTS, false) ?: false
        // Bundle.getInt gives 0 when the key is missing, so tournamentId is null only when there
        // are no arguments at all.
        viewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
        // The golfer ids and community mode are assigned only when their keys are present, so the
        // view model keeps its own values otherwise.
        if (arguments?.containsKey(GOLFER_ID_FED) == true){
            viewModel.golferIdFed = arguments?.getInt(GOLFER_ID_FED)
        }
        if (arguments?.containsKey(GOLFER_ID_TT) == true){
            viewModel.golferIdTt = arguments?.getInt(GOLFER_ID_TT)
        }
        if (arguments?.containsKey(COMMUNITY_MODE) == true){
            viewModel.communityMode = arguments?.getBoolean(COMMUNITY_MODE) ?: false
        }
        viewModel.golferName.observe(viewLifecycleOwner) {
            (activity as AppCompatActivity).supportActionBar?.title = it
        }
        // Runs after every input above is set, so the download sees the final ids and flags.
        viewModel.download()
        // The delegate above is local, so it is copied into the field for onClick to use later.
        this.viewModel = viewModel
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = ResultDetailAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        // Each new rows value replaces the whole adapter content.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        return binding.root
    }

    /**
     * Every type other than fullResults is ignored.
     */
    override fun onClick(value: ResultDetailViewModel.ViewType) {
        when (value) {
            is ResultDetailViewModel.ViewType.fullResults -> {
                navigateTo(R.id.navigation_tournament_tab,
                        bundleOf(Pair(TournamentTabFragment.TOURNAMENT_ID, viewModel.tournamentId),
                                Pair(TournamentTabFragment.TOURNAMENT_NAME, viewModel.tournamentName)))
            }
            else -> {}
        }
    }

}
