/*
 * Shows a two-sided card that flips between its sides with a horizontal scale animation. While the
 * screen is resumed, it sets window brightness to full and locks portrait orientation, and it
 * restores both on pause. The view model feeds a club list to the RecyclerView adapter and a
 * language flag that decides which of two menu items is visible. Tapping a club stores the
 * selection and flips back to the first side. The current user's federation id picks the logos and
 * decides whether the background and sponsor image appear.
 */
package cz.seltevex.teetime.ui.cgf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentCgfBinding
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.user.viewmodel.CGF_ID

class CgfFragment : BasicFragment(), ClickListener<CgfCardClub> {

    companion object {
        /**
         * Argument key; when it is missing or arguments are null, qrMode falls back to true.
         */
        val QR_MODE = "QR_MODE"
    }

    private lateinit var binding: FragmentCgfBinding

    private lateinit var viewModel: CgfViewModel

    /**
     * Captured in onCreate, before onResume raises brightness to 1.0, so onPause can put the
     * window back to its earlier value.
     */
    private var initialBrightness: Float = 0f

    private lateinit var adapter: CgfAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().window.apply {
            initialBrightness = attributes.screenBrightness
        }
    }

    override fun onResume() {
        super.onResume()

        requireActivity().window.apply {
            val params = attributes

            // Set the brightness of this screen
            params.screenBrightness = 1.0f
            // Assigning attributes back is what pushes the edited params to the window; changing
            // the object alone is not enough.
            attributes = params
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCgfBinding.inflate(inflater, container, false)

        // Fragment-scoped view model obtained through a local delegate, then stored in the field
        // so menu callbacks and click handlers can reach it.
        val viewModel: CgfViewModel by viewModels()
        viewModel.qrMode.value = arguments?.getBoolean(QR_MODE) ?: true
        setupLoading(viewModel)
        this.viewModel = viewModel

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = CgfAdapter(this, requireContext())
        binding.recyclerView.apply {
            adapter = this@CgfFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        viewModel.clubs.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        viewModel.internationLang.observe(viewLifecycleOwner) {
            // Re-runs onPrepareOptionsMenu so the visible language item follows the flag.
            activity?.invalidateOptionsMenu()
        }

        binding.switchSecondButton.setOnClickListener { switchToSecondSide() }
        binding.switchFirstButton.setOnClickListener {switchToFirstSide() }

        binding.firstSideCard.setOnClickListener {
            // Flips only when at least one club is loaded; with an empty list the card stays on
            // its first side.
            if (viewModel.clubs.value.isNotEmpty()) {
                switchToSecondSide()
            }
        }
        // Makes links inside the member note text clickable.
        binding.memberNote.movementMethod = LinkMovementMethod.getInstance()

        // Both non-null assertions throw if there is no current user or its federation id is null.
        // Any id other than CGF_ID gets the other logo and hides the background and sponsor image.
        val isCgf = UserManager.getCurrent()!!.idFederation!!.toLong() == CGF_ID
        binding.background.visibility = if (isCgf) View.VISIBLE else View.GONE
        binding.sponsorImage.visibility = if (isCgf) View.VISIBLE else View.GONE

        binding.side1federation.setImageResource(if (isCgf) R.drawable.cgf_logo else R.drawable.skga_logo)
        binding.secondSideFederation.setImageResource(if (isCgf) R.drawable.cgf_logo else R.drawable.skga_logo)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cgf_card_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Exactly one of the two items is visible: a true flag shows menu_eng_off, and a false
        // flag shows menu_eng_on.
        if (viewModel.internationLang.value) {
            menu.findItem(R.id.menu_eng_on).isVisible = false
            menu.findItem(R.id.menu_eng_off).isVisible = true
        } else {
            menu.findItem(R.id.menu_eng_on).isVisible = true
            menu.findItem(R.id.menu_eng_off).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_eng_on, R.id.menu_eng_off -> {
                // Both items just toggle the flag; the observer set up in onCreateView then
                // refreshes the menu.
                viewModel.internationLang.value = !viewModel.internationLang.value
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.apply {
            val params = attributes

            // Set the brightness of this screen
            params.screenBrightness = initialBrightness
            attributes = params
        }

        // Releases the portrait lock to the unspecified setting rather than restoring whatever
        // orientation was requested before.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The outgoing side shrinks its scaleX from 1 to 0. Only when that ends are visibilities
     * swapped and the incoming side grown from 0 to 1, so both sides are never visible together.
     * Each call builds new animators.
     */
    private fun switchToFirstSide() {
        val animation1 = ObjectAnimator.ofFloat(binding.secondSide, "scaleX", 1f, 0f)
        val animation2 = ObjectAnimator.ofFloat(binding.firstSide, "scaleX", 0f, 1f)
        animation1.interpolator = DecelerateInterpolator()
        animation2.interpolator = AccelerateDecelerateInterpolator()
        animation1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.secondSide.visibility = View.GONE
                binding.firstSide.visibility = View.VISIBLE
                animation2.start()
            }
        })
        animation1.start()
    }

    /**
     * Mirror of switchToFirstSide with the two sides exchanged.
     */
    private fun switchToSecondSide() {
        val animation1 = ObjectAnimator.ofFloat(binding.firstSide, "scaleX", 1f, 0f)
        val animation2 = ObjectAnimator.ofFloat(binding.secondSide, "scaleX", 0f, 1f)
        animation1.interpolator = DecelerateInterpolator()
        animation2.interpolator = AccelerateDecelerateInterpolator()
        animation1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.firstSide.visibility = View.GONE
                binding.secondSide.visibility = View.VISIBLE
                animation2.start()
            }
        })
        animation1.start()
    }

    /**
     * Called by the adapter when a club row is tapped; the club is selected first, then the card
     * flips to show it.
     */
    override fun onClick(value: CgfCardClub) {
        viewModel.selectClub(value)
        switchToFirstSide()
    }
}
