/*
 * Shows the score rows of one own game in a list and handles leaving the screen. The view model's
 * rows LiveData feeds the adapter. A back press saves the game, posts a success toast through the
 * bus and navigates up. The options menu can delete the game or upload it, and after an upload the
 * next screen depends on the IS_FROM_PLAYED_GAMES argument. Both lateinit fields are set in
 * onCreateView, so the menu and back handlers depend on the view having been created first.
 */
package cz.seltevex.teetime.ui.owngame

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import cz.seltevex.teetime.utils.localized

class OwnGameScoreFragment : BasicFragment(), ClickListener<OwnGameScoreViewModel.ViewType>, RadioSelectorListener {

    lateinit var adapter: OwnGameScoreAdapter
    /**
     * Assigned only in onCreateView from the local viewModels delegate. The dialogs and
     * allowBackNavigationAttempt read it, so calling them before the view exists would throw.
     */
    lateinit var viewModel: OwnGameScoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the delete and finish items do not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, cz.seltevex.teetime.R.layout.fragment_recyclerview, container, false)
        // viewModels() scopes the model to this fragment, so the same instance survives view
        // recreation. It is copied into the field further down.
        val viewModel: OwnGameScoreViewModel by viewModels()
        binding.recyclerView.also {
            adapter = OwnGameScoreAdapter(this, requireContext())
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupLoading(viewModel)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not duplicated when the view is recreated. Being enabled, it intercepts every
        // back press while registered.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.save()
                BusProvider.postEvent(ToastRequestSuccess(cz.seltevex.teetime.R.string.GAME_SAVED.localized()))
                navigateUp()
            }
        })

        this.viewModel = viewModel
        // Each emitted list replaces the adapter's data, and observation stops with the view
        // lifecycle.
        this.viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.owngame_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_delete -> {
                showDeleteDialog()
                return true
            }
            item.itemId == R.id.menu_finish -> {
                showFinishDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showFinishDialog() {
        val builder = AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.WHAT_TO_DO)
        builder.setPositiveButton(R.string.SAVE_AND_CLOSE_GAME) { _, _ ->
            viewModel.upload {
                arguments?.run {
                    // Navigation happens inside the upload callback, not at the click. A missing
                    // key reads as false, so the game is treated as opened while playing. A null
                    // arguments bundle falls through to the navigateUp after the elvis.
                    if (getBoolean(IS_FROM_PLAYED_GAMES)) {
                        // opened from played games
                        navigateUp()
                    } else {
                        // opened while playing own game
                        findNavController().popBackStack()
                        // This screen is popped first, so going back from the result detail skips
                        // the finished game. If game is null, both ids go into the bundle as null.
                        navigateTo(R.id.navigation_tournament_result_detail, bundleOf(
                                ResultDetailFragment.TOURNAMENT_ID to viewModel.game?.gameId,
                                ResultDetailFragment.GOLFER_ID_TT to viewModel.game?.golferId)
                        )
                    }
                } ?: navigateUp()
            }
        }
        // The Cancel button has an empty handler, so it only dismisses the dialog.
        builder.setNeutralButton(R.string.CANCEL) { _, _ -> }
        builder.show()
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.REALLY_DELETE_PLAYING_GAME)
        // Here the delete action is on the negative button and Cancel on the positive one, the
        // reverse of the finish dialog.
        builder.setNegativeButton(R.string.DELETE) { _, _ ->
            viewModel.deleteGame()
            navigateUp()
        }
        builder.setPositiveButton(R.string.CANCEL) { _, _ -> }
        builder.show()
    }

    /**
     * Repeats the back-press callback: it saves, shows the toast and navigates on its own, then
     * returns false.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        viewModel.save()
        BusProvider.postEvent(ToastRequestSuccess(cz.seltevex.teetime.R.string.GAME_SAVED.localized()))
        navigateUp()
        return false
    }

    /**
     * The adapter receives this fragment as its listener, but clicks and radio selections are
     * ignored.
     */
    override fun onClick(value: OwnGameScoreViewModel.ViewType) {}
    override fun onSelected(item: IBasicItem) {}

    companion object {
        /**
         * Boolean argument key read by showFinishDialog to pick where to go after an upload.
         */
        val IS_FROM_PLAYED_GAMES = "IS_FROM_PLAYED_GAMES"
    }
}
