/*
 * Shows the signed-in user's profile screen as a list, filled from UserViewModel's rows LiveData
 * and drawn by UserAdapter, with this fragment as the listener for row clicks. onCreateView
 * creates the view model, stores it in the viewModel field, wires pull-to-refresh to download and
 * sets the action bar title. onResume uses that field to refresh the data, so the view must be
 * created first. Row taps and options-menu items become navigation actions, some with argument
 * bundles. A new profile photo comes back from the image picker in onActivityResult and is
 * uploaded through the view model, then resetImageCache clears Glide's caches, posts a bus event
 * and reloads.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.UpdateProfilePicture
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.golfer.fragment.GolferPhotoFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.user.adapter.UserAdapter
import cz.seltevex.teetime.ui.user.viewmodel.UserViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.nio.charset.Charset

class UserFragment : BasicFragment(), UserAdapter.UserClickListerner {

    /**
     * Public and lateinit: reading it before onCreateView has assigned it throws
     * UninitializedPropertyAccessException, which is why onResume relies on onCreateView having
     * run.
     */
    lateinit var viewModel: UserViewModel
    private lateinit var adapter: UserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment never gets onCreateOptionsMenu or onOptionsItemSelected,
        // so the logout, settings and about items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed; it is
        // registered here, after the view exists, because viewLifecycleOwner is not available
        // earlier.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling itself means only the first back press on this view is intercepted
                    // to switch to the home tab; later presses go to other callbacks or the
                    // default handling until the view is recreated.
                    isEnabled = false
                    (this@UserFragment.activity as MainActivity).trySwitchToHomeTab()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview, container, false
        )

        // The viewModels() delegate is scoped to this fragment, so a recreated view gets the same
        // UserViewModel instance back; it is first resolved by setupLoading.
        val viewModel: UserViewModel by viewModels()
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val root: View = binding.root

        binding.recyclerView.apply {
            val listener = this@UserFragment
            // Inside apply, a bare `adapter` means RecyclerView.adapter, so the fragment's own
            // field has to be assigned explicitly through this@UserFragment.
            adapter = UserAdapter(listener, requireContext()).also {
                this@UserFragment.adapter = it
            }
            layoutManager = LinearLayoutManager(activity)
        }

        this.viewModel = viewModel // used in onResume()
        // Tied to the view lifecycle, so no updates reach a destroyed view; each emitted list
        // replaces the adapter's data as a whole.
        viewModel.rows.observe(viewLifecycleOwner) { rows ->
            adapter.setData(rows)
        }

        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }

        (requireActivity() as MainActivity).supportActionBar?.apply {
            // Leaves the title null when the view model has no user.
            title = viewModel.user?.fullNameReversed
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen becomes visible again, so the profile, unread-message count
        // and coin balance pick up changes made on other screens.
        viewModel.reload()
        viewModel.downloadUnreadCount()
        viewModel.updateTCoins()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.user_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the three handled items; returning false lets other menu handlers
        // process the rest.
        if (item.itemId == R.id.menu_logout) {
            showLogoutDialog()
            return true
        } else if (item.itemId == R.id.menu_settings) {
            showSettings()
            return true
        } else if (item.itemId == R.id.menu_about) {
            showAbout()
            return true
        }
        return false
    }

    private fun showAbout() {
        navigateTo(R.id.navigation_about)
    }

    private fun showSettings() {
        navigateTo(R.id.navigation_settings)
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.REALLY_LOGOUT)
            .setPositiveButton(R.string.CANCEL, null)
            .setNegativeButton(R.string.LOGOUT) { _, _ ->
                navigateToRoot()
                // Logout sits on the negative button; the back stack is cleared to the root before
                // the view model logs out.
                viewModel.logout()
            }
            .show()
    }

    override fun openProfilePicturePicker() {
        // Offers three actions: pick a new photo (the result arrives in onActivityResult), show
        // the current photo, or delete it.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.WHAT_TO_DO)
            .setCancelable(true)
            .setPositiveButton(R.string.EDIT_PROFILE_PHOTO) { _, _ ->
                ImagePicker.with(this)
                    .cropSquare()
                    .compress(512) // Final image size will be less than 512 KB
                    .maxResultSize(
                        800,
                        800
                    ) // Final image resolution will be at most 800 x 800
                    .start()
            }
            .setNeutralButton(R.string.SHOW_PHOTO) { _, _ ->
                viewModel.user?.image?.url?.let { url ->
                    GolferPhotoFragment().run {
                        // "Show photo" does nothing when the user has no image URL, because the
                        // let block is skipped.
                        this.url = url
                        show(this@UserFragment.parentFragmentManager, null)
                    }
                }
            }
            .setNegativeButton(R.string.DELETE) { _, _ ->
                viewModel.deleteProfilePicture {
                    // When deletion completes, the same cache reset as for an upload runs, so the
                    // old picture is not served from Glide's cache.
                    resetImageCache()
                }
            }
            .show()
    }

    /**
     * Clears Glide's memory and disk caches, then notifies about the new profile picture and reloads.
     */
    fun resetImageCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // switch to IO and back to Main. Memory is cleared a second time after the disk clear so
        // that anything loaded into memory while the disk clear ran is dropped as well.
        Glide.get(TeeTimeApplication.applicationContext()).clearMemory()
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(TeeTimeApplication.applicationContext()).clearDiskCache()
            CoroutineScope(Dispatchers.Main).launch {
                Glide.get(TeeTimeApplication.applicationContext()).clearMemory()

                // The event is posted before the reload so that other screens showing the picture
                // also refresh it.
                BusProvider.postEvent(UpdateProfilePicture())
                viewModel.reload()
            }
        }
    }

    override fun onClick(value: UserViewModel.ViewType) {
        if (value is UserViewModel.ViewType.cgf) {
            navigateTo(R.id.navigation_cgf)
        } else if (value is UserViewModel.ViewType.skga) {
            navigateTo(R.id.navigation_cgf)
        } else if (value is UserViewModel.ViewType.myGolf) {
            navigateTo(R.id.navigation_my_golf)
        } else if (value is UserViewModel.ViewType.messages) {
            navigateTo(R.id.navigation_messages)
        } else if (value is UserViewModel.ViewType.benefits) {
            navigateTo(R.id.navigation_benefits)
        } else if (value is UserViewModel.ViewType.favoriteGolfer) {
            navigateTo(
                R.id.navigation_personal,
                bundleOf(PersonalFragment.GOLFER_ID to value.golfer.id)
            )
        } else if (value is UserViewModel.ViewType.favoriteCourse) {
            navigateTo(
                R.id.navigation_course_detail,
                bundleOf(CourseDetailFragment.COURSE_ID to value.course.id)
            )
        } else if (value is UserViewModel.ViewType.addGolfer) {
            navigateTo(
                R.id.navigation_find_golfer,
                bundleOf(FindGolferFragment.SHOW_FAVORITES to false)
            )
        } else if (value is UserViewModel.ViewType.manager) {
            navigateTo(R.id.navigation_manager)
        } else if (value is UserViewModel.ViewType.addCourse) {
            navigateTo(R.id.navigation_res_course_selection)
        } else if (value is UserViewModel.ViewType.inviteGolfer) {
            navigateTo(R.id.navigation_invite_friend)
        } else if (value is UserViewModel.ViewType.tcoin) {
            // The user id is turned into decimal text, encoded as UTF-8 and then Base64; for
            // example, id 42 gives "42" and then "NDI=". NO_WRAP keeps a trailing newline out of
            // the query string, and a missing user sends 0, encoded as "MA==".
            navigateTo(
                R.id.navigation_webview,
                bundleOf(
                    EasyWebViewFragment.URL to "https://www.golfbooking.example/vernostni-program?idUser=${
                        Base64.encodeToString(
                            (UserManager.current?.idUser ?: 0).toString().toByteArray(Charset.forName("UTF-8")),
                            Base64.NO_WRAP
                        )
                    }&iframe=true",
                    EasyWebViewFragment.TITLE to localized(R.string.TCOIN)
                )
            )
        } else if (value is UserViewModel.ViewType.trails) {
            (activity as MainActivity).trySwitchToTrailsTab()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or a result without an intent, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                extractPhotoFromIntent(it)
            }
        }
    }

    fun extractPhotoFromIntent(data: Intent) {
        // Expects the picker result to carry a content URI; `!!` throws a NullPointerException
        // when data is null.
        val fileUri: Uri = data.data!!
        // Nothing happens when the fragment is detached (no context) or when the stream cannot be
        // opened.
        context?.contentResolver?.openInputStream(fileUri)?.let { inputStream ->
            val bytes = getBytes(inputStream)
            // Only a non-null byte array is uploaded; after a successful update the callback
            // resets the image cache so the new photo is shown.
            bytes?.let {
                viewModel.updateProfilePicture(bytes) {
                    resetImageCache()
                }
            }
        }
    }
}
