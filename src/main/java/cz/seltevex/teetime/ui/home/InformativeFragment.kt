/*
 * Shows a fixed list of info rows and turns a tapped row into navigation or an outside launch.
 * onCreateView inflates the shared recycler layout, binds the view model and gives its rows to an
 * InformativeAdapter once. The fragment is the adapter's click listener, so every tap comes back
 * into onClick, which switches on the row's ViewType.
 */
package cz.seltevex.teetime.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.fragment.CourseSelectionFragment
import cz.seltevex.teetime.ui.user.viewmodel.InformativeViewModel

/**
 * "Info for players" screen (home tile): links to the course list, the playing-HCP calculator and
 * the rules of golf.
 */
class InformativeFragment : BasicFragment(), ClickListener<InformativeViewModel.ViewType> {

    /**
     * Set in onCreateView, so it can't be used before the view exists.
     */
    private lateinit var adapter: InformativeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater, R.layout.fragment_recyclerview, container, false
        )
        // The rows are read once below, not observed, so later changes to them won't reach the
        // list.
        val viewModel: InformativeViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Passing this as the listener routes row taps to onClick.
        adapter = InformativeAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setData(viewModel.rows)
        return binding.root
    }

    override fun onClick(value: InformativeViewModel.ViewType) {
        // The courses row passes RESERVATION_MODE false to course selection. Any other row type
        // falls to the empty else and does nothing.
        when (value) {
            is InformativeViewModel.ViewType.courses -> navigateTo(
                R.id.navigation_res_course_selection,
                bundleOf(CourseSelectionFragment.RESERVATION_MODE to false)
            )
            is InformativeViewModel.ViewType.playingHcp -> navigateTo(R.id.navigation_playinghcp)
            // Opens the rules app if installed, otherwise its store page (as in My golf)
            is InformativeViewModel.ViewType.rules -> {
                // getLaunchIntentForPackage gives null when the package isn't installed, and the
                // chain is also null with no context, so the elvis falls back to a VIEW intent for
                // the package's store page.
                val intent = context?.packageManager?.getLaunchIntentForPackage("com.randa.android")
                    ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.randa.android"))
                startActivity(intent)
            }
            else -> {
            }
        }
    }
}
