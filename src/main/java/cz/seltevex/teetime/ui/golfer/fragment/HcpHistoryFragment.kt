/*
 * Shows the signed-in golfer's HCP history as a list. HcpHistoryViewModel downloads the history
 * when it is created and again on each swipe refresh, and its rows LiveData feeds
 * HcpHistoryAdapter. The fragment is both the adapter's click listener and the source of its view
 * lifecycle. A reported record opens the tournament result detail only when the record has an
 * idTournament.
 */
package cz.seltevex.teetime.ui.golfer.fragment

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
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.viewmodel.HcpHistoryViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment

/**
 * HCP history of the signed-in golfer (my golf → navigation_hcp_history). A record from a
 * tournament opens that tournament's result detail.
 */
class HcpHistoryFragment : BasicFragment(), ClickListener<HcpHistoryRecord> {

    private lateinit var adapter: HcpHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        // The model is scoped to this fragment, so a recreated view reuses it, and the download in
        // its init does not run again.
        val viewModel: HcpHistoryViewModel by viewModels()
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The fragment is passed twice: as ClickListener for the record taps and as Fragment for
        // its viewLifecycleOwner.
        adapter = HcpHistoryAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // A pull reruns the download for the current user. The view model returns early when
        // nobody is signed in.
        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }
        return binding.root
    }

    override fun onClick(value: HcpHistoryRecord) {
        // Records without a tournament id do nothing.
        value.idTournament?.let {
            // UserManager.current?.id goes into the bundle as null when no user is signed in.
            navigateTo(
                R.id.navigation_tournament_result_detail,
                bundleOf(
                    ResultDetailFragment.TOURNAMENT_ID to it,
                    ResultDetailFragment.GOLFER_ID_TT to UserManager.current?.id
                )
            )
        }
    }
}
