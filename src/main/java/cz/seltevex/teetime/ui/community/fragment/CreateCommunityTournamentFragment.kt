/*
 * Shows a form for creating a community tournament as a RecyclerView whose rows come from the view
 * model's formItems. Row taps go to onClick, which opens a picker, a text-input dialog or the
 * golfer preselection screen, or hands the item to the view model. Picker choices return through
 * onSelected. Golfers picked on the preselection screen come back as a navigation result and are
 * stored in directGolfers. The create button calls createGame, and a non-null createdId replaces
 * this screen with the tournament detail.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.databinding.RvGolferBadgesBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.GolferBadgeView
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CreateCommunityTournamentViewModel
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.utils.asPX
import cz.seltevex.teetime.utils.getIntOptional
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.setGroupedStyle
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

/**
 * Serves as the click listener for form rows and as the radio listener for the pickers it opens,
 * so both paths end in the same view model.
 */
class CreateCommunityTournamentFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    /**
     * Assigned in onCreateView, so any member that reads it before the view exists throws.
     */
    lateinit var viewModel: CreateCommunityTournamentViewModel
    lateinit var adapter: FormAdapter

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        /**
         * Argument key read in onCreateView to scope the tournament to a community.
         */
        val COMMUNITY_ID = "COMMUNITY_ID"
    }

    /**
     * Adds view type 999, a row of golfer badges, and leaves every other view type to FormAdapter.
     */
    class CreateTournamentAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if(viewType == 999) {
                val binding = RvGolferBadgesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A tap on the badges row reports the item at the tapped position; any exception
                // from the lookup or the listener is printed and not rethrown.
                return GolferBadgesViewHolder(binding).listen { pos, type ->
                    try {
                        clickListener.onClick(items[pos])
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if(holder is GolferBadgesViewHolder){
                if(item is WildcardItem) {
                    // The cast expects a WildcardItem in this row to carry its golfers as an
                    // ArrayList of IGolfer.
                    holder.bind(item.data as ArrayList<IGolfer>, getListPosition(position))
                }
            }else{
                super.onBindViewHolder(holder, position)
            }
        }

        inner class GolferBadgesViewHolder(val binding: RvGolferBadgesBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(items: ArrayList<IGolfer>, listPosition: ListPosition) {
                binding.root.setGroupedStyle(listPosition)
                // Holders are recycled, so old badges are cleared first or they would pile up with
                // each bind.
                binding.badgesWrap.removeAllViews()
                // At most four badges are shown; with 6 golfers you get four badges followed by a
                // "+2" label.
                for(item in items.take(4)){
                    val view = GolferBadgeView(binding.root.context)
                    view.setupForGolfer(item)
                    view.layoutParams = LinearLayout.LayoutParams(44.asPX, 44.asPX).apply { marginStart = 8.asPX }
                    binding.badgesWrap.addView(view)
                }
                if(items.size > 4){
                    val amountView = TextView(binding.root.context)
                    amountView.text = "+${items.size - 4}"
                    amountView.textSize = 17f
                    amountView.gravity = Gravity.CENTER
                    amountView.layoutParams = LinearLayout.LayoutParams(36.asPX, 44.asPX).apply { marginStart = 8.asPX }
                    binding.badgesWrap.addView(amountView)
                }
                binding.executePendingBindings()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The delegate ties the view model to this fragment, and the result is kept in the
        // property for the other members.
        val viewModel: CreateCommunityTournamentViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        setHasOptionsMenu(true)
        // The community id is set only when the argument resolves to a value; otherwise
        // communityId keeps its default.
        arguments?.getIntOptional(COMMUNITY_ID)?.let { communityId ->
            viewModel.communityId = communityId
        }

        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = CreateTournamentAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's whole data set.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        binding.nextButton.text = localized(R.string.CREATE)
        binding.nextButton.setOnClickListener {
            viewModel.createGame()
        }
        viewModel.createdId.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so only a real created id moves on to the detail screen.
            if(it != null) {
                openDetail(it)
            }
        }
        getNavigationResultLiveData<List<Golfer>>(CommunityTournamentMembersPreselectionFragment.GOLFERS_RESULT)?.observe(viewLifecycleOwner){
            // The current user is put before the picked golfers, so the stored list starts with
            // the user.
            viewModel.directGolfers.value = ArrayList<IGolfer>(listOf(UserManager.current!!) + it)
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.infoButton) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.COMMUNITY_GOLF)
                .setMessage(R.string.TEEGAMES_ABOUT)
                .setPositiveButton(R.string.CLOSE, null)
                .show()
        }
        // The info dialog does not consume the event; the result still comes from super.
        return super.onOptionsItemSelected(item)
    }

    fun openDetail(id: Int) {
        // This screen is popped before navigating, so going back from the detail skips the
        // finished form.
        findNavController().popBackStack()
        val bundle = bundleOf(
            TournamentTabFragment.TOURNAMENT_ID to id,
            TournamentTabFragment.TOURNAMENT_NAME to viewModel.name.value,
            TournamentTabFragment.ADMIN_MODE to true
        )
        // The community id is added only when one was given, so the detail opens without it for a
        // plain tournament.
        viewModel.communityId?.let {
            bundle.putInt(TournamentTabFragment.COMMUNITY_ID, it)
        }
        navigateTo(R.id.navigation_tournament_tab, bundle)
    }

    override fun onClick(value: FormItem) {
        // Selector-backed rows open a picker over their items with this fragment as listener, and
        // the choice comes back through onSelected.
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            is PlayingSystemItem -> openPicker(value.selector.items, this)
            is WildcardItem -> openGolfersPicker()
            is PopupTextInputItem -> {
                showInputAlert(value){
                    // Only the input whose placeholder equals the localized skins-bet text is
                    // acted on. Text that does not parse as an integer is ignored; "20" sets the
                    // bet to 20 and rebuilds the form through setupForm.
                    if(value.placeholder == localized(R.string.SKINS_BET)){
                        it.toIntOrNull()?.let { bet ->
                            viewModel.initialSkinsBet.value = bet
                            viewModel.setupForm()
                        }
                    }
                }
            }
            else -> {
                // Any other row type is passed to the view model as a direct selection.
                viewModel.select(value)
            }
        }
    }

    private fun openGolfersPicker(){
        // Only Golfer instances are kept for the bundle, so IGolfer entries of other types are
        // left out.
        val selectedGolfers = viewModel.directGolfers.value.filterIsInstance<Golfer>()
        navigateTo(R.id.navigation_community_tournament_members_preselection, bundleOf(CommunityTournamentMembersPreselectionFragment.GOLFERS_RESULT to selectedGolfers))
    }

    override fun onSelected(item: IBasicItem) {
        // Forwards a picker choice to the view model.
        viewModel.onSelected(item)
    }
}
