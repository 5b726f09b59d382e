/*
 * Shows one golf course's details as a list fed by CourseDetailViewModel and turns taps on its
 * rows into in-app navigation or system intents. onCreateView binds the view model, starts a
 * download by the course id from the arguments when no course is held yet, and pushes each emitted
 * row list into the adapter while setting the action-bar title. The review actions set a flag so
 * that onResume refetches reviews when the user comes back. The favorite menu is added only for a
 * logged-in user and shows add or remove according to the view model's isFavorite, which may be
 * null.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.fragment.PlayingHcpFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment

class CourseDetailFragment : BasicFragment(), ClickListener<CourseDetailViewModel.ViewType> {
    /**
     * Set just before opening a review screen. onResume clears it before refetching, so only the
     * first resume after that screen reloads reviews.
     */
    var refreshReviewsOnResume = false

    private lateinit var viewModel: CourseDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The login state is checked once, at creation. If no user is logged in here, the menu
        // callbacks below never run for this fragment.
        if (UserManager.isLogged()) {
            setHasOptionsMenu(true)
        }
    }

    private lateinit var adapter: CourseDetailAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
                inflater, R.layout.fragment_recyclerview, container, false
            )
        // viewModels() scopes the model to the fragment rather than to its view, so a rebuilt view
        // gets the same instance and any course it already loaded.
        val viewModel: CourseDetailViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val rootView: View = binding.root
        val recyclerView = binding.recyclerView

        adapter = CourseDetailAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)

        val arguments = arguments
        // A missing bundle or key leaves the reservation shown.
        viewModel.hideReservation = arguments?.getBoolean(HIDE_RESERVATION, false) ?: false

        // This skips a second download when the retained model already has a course. getInt gives
        // 0 when the bundle exists but lacks COURSE_ID; -1 is used only when there are no
        // arguments at all.
        if (viewModel.course == null)
            viewModel.download(this.arguments?.getInt(COURSE_ID) ?: -1)

        // onResume, onClick and the menu callbacks read this field, so it has to be set here
        // before any of them runs.
        this.viewModel = viewModel

        // Refresh the list and show the course name in the action bar
        this.viewModel.rows.observe(viewLifecycleOwner) {
            // The title is read from the model on every emission, so it follows whichever course
            // was loaded last.
            adapter.setData(it)
            (this.requireActivity() as MainActivity).supportActionBar?.title =
                viewModel.course?.name
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (refreshReviewsOnResume) {
            refreshReviewsOnResume = false
            // Only the reviews are fetched again, not the whole course.
            viewModel.getCourseReviews()
        }
    }

    override fun onClick(value: CourseDetailViewModel.ViewType) {
        when (value) {
            is CourseDetailViewModel.ViewType.giveReviewButton -> {
                refreshReviewsOnResume = true
                val bundle = bundleOf(NewReviewFragment.COURSE_ID to viewModel.idCourse)
                (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_new_review, bundle)
            }
            is CourseDetailViewModel.ViewType.showReviewsButton -> {
                refreshReviewsOnResume = true
                val bundle = bundleOf(ReviewsFragment.COURSE to viewModel.course)
                (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_reviews, bundle)
            }
            is CourseDetailViewModel.ViewType.golferReview -> {
                val bundle =
                    bundleOf(ReviewDetailFragment.REVIEW to value.review)
                (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_review_detail, bundle)
            }
            is CourseDetailViewModel.ViewType.reservationButton -> {
                // The course goes through the shared ReservationProvider rather than the bundle.
                // Only the fee view types travel as an argument.
                ReservationProvider.shared.course = viewModel.course as Course
                // A CGK member gets a one-item list holding cgk; anyone else gets an empty list.
                // "== true" treats a missing current user as a non-member.
                val fees = if (UserManager.current?.isCgkMember == true) {
                    listOf(CourseViewType.cgk)
                } else emptyList()
                val bundle =
                    bundleOf(NewReservationFragment.VIEW_TYPE to fees)
                (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_new_reservation, bundle)
            }

            is CourseDetailViewModel.ViewType.hcpButton -> {
                navigateTo(
                    R.id.navigation_playinghcp,
                    bundleOf(PlayingHcpFragment.COURSE_ID to viewModel.idCourse)
                )
            }
            is CourseDetailViewModel.ViewType.phone -> {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. A failure, such as having no dialer app, is only logged.
                    val uri = "tel:" + value.title
                    val intent = Intent(Intent.ACTION_DIAL, uri.toUri())
                    startActivity(intent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            is CourseDetailViewModel.ViewType.email -> {
                // ACTION_SEND with text/plain lets the user pick any sending app. EXTRA_EMAIL
                // expects a string array, hence the one-item array.
                val i = Intent(Intent.ACTION_SEND)
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(value.title))
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.APP_NAME))
                i.type = "text/plain"
                try {
                    startActivity(i)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            is CourseDetailViewModel.ViewType.web -> {
                val url = if (value.title.startsWith("http")) value.title else "http://${value.title}"
                val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                try {
                    startActivity(browserIntent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
            is CourseDetailViewModel.ViewType.webcam -> {
                // The name and URL are both null if the course has not loaded yet.
                navigateTo(R.id.navigation_player, bundleOf(
                    CourseWebcamFragment.COURSE_NAME to viewModel.course?.name,
                    CourseWebcamFragment.WEBCAM_URL to viewModel.course?.webcamUrl
                ))
            }
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.course_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // A null value means the favorite state is unknown, so both items are hidden; true shows
        // only remove, and false shows only add.
        val favoriteStatus = viewModel.isFavorite
        if (favoriteStatus != null) {
            if (favoriteStatus) {
                menu.findItem(R.id.add_favorite).isVisible = false
                menu.findItem(R.id.remove_favorite).isVisible = true
            } else {
                menu.findItem(R.id.add_favorite).isVisible = true
                menu.findItem(R.id.remove_favorite).isVisible = false
            }
        } else {
            menu.findItem(R.id.add_favorite).isVisible = false
            menu.findItem(R.id.remove_favorite).isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.add_favorite -> {
                viewModel.addFavorite()
                // Invalidating the menu makes the system call onPrepareOptionsMenu again, which
                // swaps the visible item.
                activity?.invalidateOptionsMenu()
                return true
            }
            item.itemId == R.id.remove_favorite -> {
                viewModel.removeFavorite()
                activity?.invalidateOptionsMenu()
                return true
            }
        }
        // Returning false leaves any other menu item to other handlers.
        return false
    }

    companion object {
        /**
         * onCreateView reads these argument keys from the fragment's bundle.
         */
        val COURSE_ID = "COURSE_ID"
        val HIDE_RESERVATION = "HIDE_RESERVATION"
    }
}
