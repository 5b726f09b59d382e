/*
 * Lists a tournament's attachments and opens the tapped one on the attachment screen. onCreateView
 * builds the view model from the tournament id in the arguments, starts a download, and wires up
 * the loading state, the adapter and pull-to-refresh. Lists from the view model's tournaments
 * LiveData are pushed into the adapter while the view lives. The fragment stays registered with
 * the bus from onCreate to onDestroy, beyond its view's lifetime.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentAttachmentsViewModel
import java.net.URLEncoder

class TournamentAttachmentsFragment : BasicFragment (), ClickListener<TournamentAttachment> {
    lateinit var adapter: TournamentAttachmentsAdapter
    lateinit var viewModel : TournamentAttachmentsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecyclerviewBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        val viewModel: TournamentAttachmentsViewModel by viewModels()
        // Null when the fragment has no arguments; if the key is missing, getInt yields 0.
        viewModel.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        setupLoading(viewModel, true)
        this.viewModel = viewModel
        // The download starts before the observer exists; LiveData delivers any value already set
        // once the observer below attaches.
        viewModel.download()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = TournamentAttachmentsAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh reruns the same download, and results arrive through the same observer.
        binding.swipeContainer.setOnRefreshListener { viewModel.download() }

        viewModel.tournaments.observe(viewLifecycleOwner, Observer<List<TournamentAttachment>> { items ->
            adapter.setData(items)
        })


        return binding.root
    }

    override fun onClick(value: TournamentAttachment) {
        var url = value.url
        // Only URLs ending in pdf, docx, xlsx, doc or xls, ignoring case, are wrapped; for example
        // a.PDF goes through the viewer, while a.html is passed on unchanged.
        if(!url.lowercase().endsWith("pdf")&&!url.lowercase().endsWith("docx")&&!url.lowercase().endsWith("xlsx")&&!url.lowercase().endsWith("doc")&&!url.lowercase().endsWith("xls")) {
            navigateTo(
                R.id.navigation_attachment,
                bundleOf(AttachmentFragment.URL to url)
            )
        }
        else{
            // Office and PDF documents are opened through the Google Docs viewer
            url = "https://docs.google.com/viewer?url=" + URLEncoder.encode(value.url,"UTF-8")
            // The original URL is percent-encoded so that its own query string stays inside the
            // url parameter.
            navigateTo(
                R.id.navigation_attachment,
                bundleOf(AttachmentFragment.URL to url)
            )
        }
    }


}
