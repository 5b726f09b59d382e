/*
 * Shows one golfer's played games in a list and sends the user to the matching detail, edit or
 * delete action. The view model fetches data for the golfer id passed in the arguments and
 * publishes rows, which the adapter renders. Taps on rows come back through onClick as ViewType
 * values. A year choice returns through onSelected and a type choice is written straight into the
 * view model, so the view model's own state decides what the rows show. Training games of the
 * logged-in golfer also offer editing and deleting.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayedGameType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.YearItem
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayedGamesViewModel
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayedGamesViewModel.ViewType
import cz.seltevex.teetime.ui.owngame.OwnGameScoreFragment
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment

/**
 * Acts as the adapter's click listener and as the year picker's selection listener.
 */
class PlayedGamesFragment : BasicFragment(), ClickListener<PlayedGamesViewModel.ViewType>, RadioSelectorListener {

    /**
     * Both fields are set in onCreateView; onClick and onSelected rely on them, which is safe only
     * once the view exists.
     */
    private lateinit var adapter: PlayedGamesAdapter
    private lateinit var viewModel: PlayedGamesViewModel

    companion object {
        /**
         * Arguments key for the id of the golfer whose games are listed.
         */
        val GOLFER_ID = "GOLFER_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        // The property-delegated local is copied to the field below so the click handlers share
        // the same instance.
        val viewModel by viewModels<PlayedGamesViewModel>()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val root: View = binding.root
        val recyclerView: RecyclerView = binding.recyclerView

        adapter = PlayedGamesAdapter(this@PlayedGamesFragment, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Falls back to NO_POSITION (-1) only when there are no arguments; a bundle without the
        // key yields 0 from getInt.
        viewModel.downloadProfile(arguments?.getInt(GOLFER_ID) ?: RecyclerView.NO_POSITION)
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Each new row list replaces the adapter's data.
        viewModel.rows.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        return root
    }

    override fun onClick(value: ViewType) {

        if (value is ViewType.yearPicker) {
            // Each year serves as both the item id and its label, so onSelected can read the year
            // back from id.
            openPicker(value.years.map { YearItem(it, it.toString()) }, this)
        } else if (value is ViewType.typeSelector) {
            val selected = value.item.selected
            // A null selection leaves the active type unchanged.
            if (selected != null) {
                viewModel.activeType.value = selected
            }
        } else if (value is ViewType.game) {
            // Only training games of the golfer who is logged in get the edit and delete choices;
            // all other games open the detail directly.
            if (value.game.type == PlayedGameType.training && UserManager.current != null && viewModel.idGolfer == UserManager.current?.id) {
                // getButton is called after show() because the dialog's buttons exist only once it
                // is shown.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.WHAT_TO_DO)
                    .setPositiveButton(R.string.SHOW_DETAILS) { _, _ ->
                        navigateToDetail(value.game)
                    }
                    .setNegativeButton(R.string.EDIT_GAME) { _, _ ->
                        viewModel.prepareOwnGame(value.game) {
                            // The prepared game goes through shared Storage; the bundle carries
                            // only a flag naming the source screen.
                            Storage.ownGame = it
                            navigateTo(
                                R.id.navigation_owngame_score,
                                bundleOf(OwnGameScoreFragment.IS_FROM_PLAYED_GAMES to true)
                            )
                        }
                    }
                    .setNeutralButton(R.string.DELETE_GAME) { _, _ ->
                        showDeleteDialog(value.game)
                    }
                    .show()
                    .getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setTextColor(Color.RED)
            } else {
                navigateToDetail(value.game)
            }
        }
    }

    /**
     * DELETE sits on the negative button, so that is the one coloured red. After deleting, the
     * fragment navigates up instead of refreshing the list.
     */
    private fun showDeleteDialog(game: PlayedGame) {
        val builder = android.app.AlertDialog.Builder(view?.context).apply {
            setTitle(R.string.REALLY_DELETE_PLAYING_GAME)
            setNegativeButton(R.string.DELETE) { _, _ ->
                viewModel.deleteOwnGame(game)
                navigateUp()
            }
            setPositiveButton(R.string.CANCEL) { _, _ -> }
        }.show()
        builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
    }

    /**
     * SHOW_FULL_RESULTS is false for training games and true for every other type.
     */
    private fun navigateToDetail(game: PlayedGame) {
        navigateTo(
            R.id.navigation_tournament_result_detail,
            bundleOf(
                ResultDetailFragment.TOURNAMENT_ID to game.idTournament,
                ResultDetailFragment.GOLFER_ID_TT to viewModel.idGolfer,
                ResultDetailFragment.SHOW_FULL_RESULTS to (game.type != PlayedGameType.training)
            )
        )
    }

    /**
     * Selections that are not YearItem are ignored.
     */
    override fun onSelected(item: IBasicItem) {
        if (item is YearItem) {
            viewModel.year.value = item.id
        }
    }


}
