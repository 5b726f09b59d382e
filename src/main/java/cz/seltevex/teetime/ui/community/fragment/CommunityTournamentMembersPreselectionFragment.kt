/*
 * Lets the user choose which golfers from a list passed in the arguments go forward, then returns
 * the choice to the previous screen. On first use the list is split by favorite status: favorites
 * become preselected ids in viewModel.selected, and the rest become external golfers, each also
 * preselected in selectedExternal. The view model turns that state into rows that
 * PreselectionAdapter draws, and taps come back through onClick, which toggles an id and calls
 * reload to rebuild the rows. The plus menu item opens the golfer finder in picker mode, and the
 * golfer it returns is appended as a selected external golfer.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBinding
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentMembersPreselectionViewModel
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.resetNavigationResultLiveData
import cz.seltevex.teetime.utils.setNavigationResult
import cz.seltevex.teetime.utils.formitems.HeaderItem

class CommunityTournamentMembersPreselectionFragment : BasicFragment(),
    ClickListener<CommunityTournamentMembersPreselectionViewModel.ViewType> {

    companion object {
        /**
         * The same key names both the incoming argument and the outgoing navigation result, so the
         * caller sends and receives under one name.
         */
        val GOLFERS_RESULT = "GOLFERS"
    }

    private lateinit var adapter: PreselectionAdapter
    private lateinit var viewModel: CommunityTournamentMembersPreselectionViewModel
    /**
     * onCreateView runs again whenever the view is recreated, for example after returning from the
     * finder. This flag keeps the arguments from being applied a second time and overwriting the
     * user's toggles and any added golfers.
     */
    private var argumentsApplied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to the fragment, not to the view, so the same instance and its
        // selections survive view recreation. It is stored in the field below so that onClick can
        // reach it.
        val viewModel: CommunityTournamentMembersPreselectionViewModel by viewModels()

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = binding.recyclerView
        // The fragment is passed as the click listener, so row taps reach onClick.
        adapter = PreselectionAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel

        // Each emitted row list replaces the adapter's contents wholesale.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // Favorite golfers are preselected as members, the rest are kept as external golfers
        if (!argumentsApplied) arguments?.getSerializable(GOLFERS_RESULT)?.let {
            argumentsApplied = true
            val externalGolfers = it as List<Golfer>
            // Example: golfers with statuses MUTUAL, NONE and HISFAVORITE give selected the first
            // golfer's id. externalGolfers gets the other two, and both of their ids go into
            // selectedExternal.
            viewModel.selected =
                externalGolfers.filter { it.favoriteStatus == FavoriteStatus.MYFAVORITE || it.favoriteStatus == FavoriteStatus.MUTUAL }
                    .map { it.id }.toMutableList()
            viewModel.externalGolfers.value = externalGolfers.filter {
                it.favoriteStatus == FavoriteStatus.HISFAVORITE || it.favoriteStatus == FavoriteStatus.NONE
            }.toMutableList()
            // Built from the list just assigned, so every external golfer starts out selected.
            viewModel.selectedExternal = viewModel.externalGolfers.value.map { it.id }.toMutableList()
        }

        binding.nextButton.setOnClickListener {
            // The result is stored before navigateUp, so the previous screen can read it when it
            // resumes.
            val result = viewModel.submit()
            setNavigationResult(result, GOLFERS_RESULT)
            navigateUp()
        }

        getNavigationResultLiveData<Golfer>(
            FindGolferFragment.GOLFER_RESULT
        )?.observe(
            viewLifecycleOwner
        ) {
            // The stored result is reset before it is used, so one pick is applied once.
            resetNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)
            // The list inside the LiveData is changed in place without setting a new value. The
            // reload call is what makes the new golfer appear, already selected.
            viewModel.externalGolfers.value.add(it)
            viewModel.selectedExternal.add(it.id)
            viewModel.reload()
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Picker mode asks the finder to return a golfer under GOLFER_RESULT, which the observer
        // in onCreateView consumes.
        if (item.itemId == R.id.plusButton) {
            navigateTo(
                R.id.navigation_find_golfer, bundleOf(
                    FindGolferFragment.PICKER_MODE to true
                )
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The row's selected flag shows the state at the last reload. Tapping a selected row removes
     * its id and tapping an unselected one adds it. For example, a tap on golfer 7 shown as
     * selected drops 7 from selected, and the reload redraws it unselected. Header rows are
     * ignored.
     */
    override fun onClick(value: CommunityTournamentMembersPreselectionViewModel.ViewType) {
        if (value is CommunityTournamentMembersPreselectionViewModel.ViewType.golfer) {
            if (value.selected) {
                viewModel.selected.remove(value.golfer.id)
            } else {
                viewModel.selected.add(value.golfer.id)
            }
            viewModel.reload()
        } else if (value is CommunityTournamentMembersPreselectionViewModel.ViewType.externalGolfer) {
            if (value.selected) {
                viewModel.selectedExternal.remove(value.golfer.id)
            } else {
                viewModel.selectedExternal.add(value.golfer.id)
            }
            viewModel.reload()
        }
    }

    class PreselectionAdapter(
        val clickListener: ClickListener<CommunityTournamentMembersPreselectionViewModel.ViewType>,
        val context: Context
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Click handling reads this list by adapter position, so it must match what is on screen.
         */
        var items: ArrayList<CommunityTournamentMembersPreselectionViewModel.ViewType> =
            arrayListOf()

        fun setData(items: List<CommunityTournamentMembersPreselectionViewModel.ViewType>) {
            this.items.clear()
            this.items.addAll(items)
            // With no diffing, every row is redrawn on each update.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // The row's own type code picks the holder in onCreateViewHolder, and unknown codes
            // fall through to an empty holder.
            return items[position].type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                // Member and external golfer rows share this holder, and onBindViewHolder binds
                // either kind to it.
                CommunityTournamentMembersPreselectionViewModel.ViewType.TYPE_GOLFER -> {
                    val binding = RvGolferSelectableItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    )
                    // The position is looked up in items at tap time, so the click uses the latest
                    // data set by setData.
                    GolferSelectableViewHolder(
                        binding
                    ).listen { i, _ ->
                        clickListener.onClick(items[i])
                    }
                }
                CommunityTournamentMembersPreselectionViewModel.ViewType.TYPE_HEADER -> {
                    val binding = RvFormHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    )
                    FormAdapter.HeaderViewHolder(binding)
                }
                else -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                    EmptyViewHolder(view)
                }
            }
        }


        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val type = items[position]
            // The holder kind is checked first and then the row kind. Empty holders get no
            // binding.
            if (holder is GolferSelectableViewHolder) {
                if (type is CommunityTournamentMembersPreselectionViewModel.ViewType.golfer) {
                    holder.bind(type.golfer, type.selected)
                } else if (type is CommunityTournamentMembersPreselectionViewModel.ViewType.externalGolfer) {
                    holder.bind(type.golfer, type.selected)
                }
            } else if (holder is FormAdapter.HeaderViewHolder) {
                // This cast assumes a header holder is only ever given a header row. A row of
                // another class here would throw ClassCastException.
                holder.bind(HeaderItem((type as CommunityTournamentMembersPreselectionViewModel.ViewType.header).title))
            }
        }

        override fun getItemCount(): Int = items.size

        inner class GolferSelectableViewHolder(
            val binding: RvGolferSelectableItemBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * executePendingBindings applies the values at once, so a recycled row does not
             * briefly show the previous golfer.
             */
            fun bind(item: Golfer, selected: Boolean) {
                binding.model = item
                binding.selected = selected
                binding.executePendingBindings()
            }
        }
    }

}
