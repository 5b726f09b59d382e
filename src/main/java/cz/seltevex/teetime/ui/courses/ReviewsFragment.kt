/*
 * Shows a course's reviews in a paged list and lets the user open one or write a new one.
 * onCreateView builds the binding and the ReviewsViewModel, reads the CourseDetail passed under
 * COURSE, starts the first download and feeds the model's rows into ReviewsAdapter. A scroll
 * listener asks for more pages near the end of the list. Tapping a review row opens its detail
 * through MainActivity.
 */
package cz.seltevex.teetime.ui.courses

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
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.utils.localized

class ReviewsFragment : BasicFragment(), ClickListener<ReviewsViewModel.ViewType> {

    private lateinit var adapter: ReviewsAdapter

    /**
     * Number of rows still ahead of the last visible row at which the next page is requested.
     */
    private val visibleLazyLoadThreshold = 7

    private lateinit var viewModel: ReviewsViewModel

    private var refreshReviewsOnResume: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )

        val viewModel: ReviewsViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val root: View = binding.root

        // The fragment passes itself as the adapter's click listener, so row taps arrive in
        // onClick.
        adapter = ReviewsAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        // The local delegate is copied into the field so that onResume can use it, which means
        // onResume relies on onCreateView having run first.
        this.viewModel = viewModel
        binding.nextButton.setOnClickListener {
            navigateTo(R.id.navigation_new_review, bundleOf(NewReviewFragment.COURSE_ID to viewModel.course.id))
        }
        binding.nextButton.text = R.string.COURSE_REVIEW_NEW_BUTTON.localized()

        // When no course is passed under COURSE, nothing is downloaded and the list stays empty.
        val course = arguments?.getSerializable(COURSE) as? CourseDetail
        if (course != null) {
            viewModel.course = course
            viewModel.download()
        }

        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // Load the next page when the end of the list comes within the threshold
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // For example, with 20 items and last visible index 13, 20 <= 13 + 7, so a page
                // loads. The isLoadingRows check stops repeated scroll events from starting
                // overlapping requests, and reachedEnd stops requests once there are no more
                // pages.
                if (!viewModel.isLoadingRows && itemCount <= lastVisible + visibleLazyLoadThreshold) {
                    if (!viewModel.reachedEnd)
                        viewModel.download()
                }
            }
        })

        return root
    }

    override fun onResume() {
        super.onResume()
        if (refreshReviewsOnResume) {
            refreshReviewsOnResume = false
            viewModel.download(true)
        }
    }

    override fun onClick(value: ReviewsViewModel.ViewType) {
        // Only review rows navigate; every other row type is ignored.
        when (value) {
            is ReviewsViewModel.ViewType.review -> {
                (activity as MainActivity).trySwitchToHomeTab(
                    R.id.navigation_review_detail,
                    bundleOf(ReviewDetailFragment.REVIEW to value.review)
                )
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Argument key under which callers pass the CourseDetail whose reviews are shown.
         */
        val COURSE = "COURSE"
    }
}
