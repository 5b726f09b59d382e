/*
 * Shows a course as tabs over a ViewPager: the first tab holds the course text and image, and each
 * later tab holds one hole. The fragment binds the view model to the layout, passes it to the
 * adapter, and links the tab strip to the pager. Both the fragment and the adapter observe the
 * course LiveData. When a course arrives, the adapter refreshes its pages and the tab strip
 * scrolls back to the start.
 */
package cz.seltevex.teetime.ui.birdie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentBirdiecardBinding
import cz.seltevex.teetime.utils.localized

class FragmentBirdieCard : BasicFragment() {

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var viewModel: BirdieCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment by viewModels(); this local is the instance that the binding and
        // the adapter receive.
        val viewModel: BirdieCardViewModel by viewModels()
        return DataBindingUtil.inflate<FragmentBirdiecardBinding>(
            inflater, R.layout.fragment_birdiecard, container, false
        ).apply {
            this.viewModel = viewModel
            // Lets the data-bound layout follow LiveData changes for as long as the view exists.
            lifecycleOwner = viewLifecycleOwner
            sectionsPagerAdapter =
                SectionsPagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner,
                    viewModel
                )
            viewPager.adapter = sectionsPagerAdapter
            viewModel.course.observe(viewLifecycleOwner) {
                if (it != null) {
                    tabLayout.scrollTo(0, 0)
                }
            }
            tabLayout.setupWithViewPager(viewPager)
        }.root
    }

    class SectionsPagerAdapter(
        fm: FragmentManager,
        val lifecycleOwner: LifecycleOwner,
        val viewModel: BirdieCardViewModel
    ) : FragmentPagerAdapter(fm) {
        init {
            // Null values are skipped; a new course makes the pager query the page count and the
            // pages again.
            viewModel.course.observe(lifecycleOwner) {
                if (it != null) {
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            // When there is no course yet, the page gets no arguments, but getCount is 0 in that
            // case.
            return FragmentBirdieCardHole().apply {
                viewModel.course.value?.let {
                    if (position == 0) {
                        arguments = bundleOf(
                            FragmentBirdieCardHole.TEXT_EXTRA to it.text,
                            FragmentBirdieCardHole.IMG_EXTRA to it.imageUrl
                        )
                    } else {
                        // Page 0 is the course, so page n shows holes[n - 1]; for example, page 5
                        // shows holes[4].
                        val hole = it.holes[position - 1]
                        arguments = bundleOf(
                            FragmentBirdieCardHole.TEXT_EXTRA to hole.text,
                            FragmentBirdieCardHole.IMG_EXTRA to hole.imageUrl
                        )
                    }
                }
            }
        }

        /**
         * Hole tabs are numbered by position; for example, position 3 gives "3. " followed by the
         * localized hole word.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) {
                localized(R.string.COURSE)
            } else {
                "$position. ${localized(R.string.HOLE)}"
            }

        // First page shows the course, the rest one page per hole
        override fun getCount(): Int = viewModel.course.value?.holes?.size?.plus(1) ?: 0
    }
}
