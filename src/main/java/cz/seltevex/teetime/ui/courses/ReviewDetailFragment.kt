/*
 * Hosts the review detail screen. It builds a list with ReviewDetailAdapter and a fragment-scoped
 * ReviewDetailViewModel, then fills that model from the CourseReview passed in the arguments under
 * REVIEW. Rows come back through the model's rows LiveData and are pushed into the adapter each
 * time they change.
 */
package cz.seltevex.teetime.ui.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.ui.ClickListener

class ReviewDetailFragment : BasicFragment(), ClickListener<ReviewDetailViewModel.ViewType> {

    private lateinit var adapter: ReviewDetailAdapter
    private lateinit var viewModel: ReviewDetailViewModel

    companion object {
        /**
         * Argument key under which the caller stores the Serializable CourseReview to show.
         */
        val REVIEW: String = "REVIEW"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        // The model is scoped to this fragment rather than its view, so it outlives a recreated
        // view.
        val viewModel by viewModels<ReviewDetailViewModel>()
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        val rvList = binding.recyclerView
        adapter = ReviewDetailAdapter(this, requireContext())
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel
        // A missing or wrong-typed argument gives null. In that case review is not set and no
        // reload is started.
        val course = arguments?.getSerializable(REVIEW) as? CourseReview
        course?.let {
            viewModel.review = course
            viewModel.reload()
        }

        // This observer is removed when the view is destroyed. A new view receives the latest rows
        // again on observing.
        this.viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        return view
    }

    override fun onClick(value: ReviewDetailViewModel.ViewType) {
    }
}
