/*
 * Shows course news as a vertical list and opens a detail screen when an item is tapped. The
 * data-bound view gets the view model, whose rows LiveData feeds the adapter; the adapter reports
 * taps back through onClick, which navigates with that item's detail URL.
 */
package cz.seltevex.teetime.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment

class NewsFragment : BasicFragment(), ClickListener<CourseNews> {
    private lateinit var adapter: NewsAdapter
    private lateinit var viewModel: NewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview, container,
            false
        )
        // viewModels() scopes the model to this fragment, so a recreated view reuses the instance
        // whose init block already started the download.
        val model: NewsViewModel by viewModels()

        fragmentBinding.viewModel = model
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        val root = fragmentBinding.root
        val recyclerView: RecyclerView = fragmentBinding.recyclerView
        adapter = NewsAdapter(this, requireContext())
        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(model)
        viewModel = model
        // Observing with viewLifecycleOwner drops the observer when this view is destroyed, and
        // each new view subscribes afresh.
        viewModel.rows.observe(viewLifecycleOwner) { list -> adapter.setData(list) }

        return root
    }

    override fun onClick(value: CourseNews) {
        // Only the detail URL is passed on, under the NewsDetailFragment.URL key.
        navigateTo(R.id.navigation_news_detail, bundleOf(NewsDetailFragment.URL to value.detailUrl))
    }
}
