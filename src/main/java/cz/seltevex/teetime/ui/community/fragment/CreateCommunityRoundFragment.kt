/*
 * Builds the form for creating or editing a community tournament round. A view model supplies the
 * form items, a recycler adapter renders them, and their clicks come back to this fragment. The
 * arguments give the tournament id and, when editing, a serialized round whose course, round, date
 * and tees seed the view model before the user acts. Picker items open a selection dialog that
 * answers through onSelected, and tee rows and the add-tee buttons navigate to the tee editor.
 * Returning from that editor triggers a one-time reload of rounds in onResume, and the confirm
 * button submits the round and navigates up when submission calls back.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRoundEditViewModel
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.tournaments.fragments.TeeInfoViewHolder
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class CreateCommunityRoundFragment : BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {
    /**
     * Assigned in onCreateView. onResume and the click handlers read it, so they rely on the view
     * having been created first.
     */
    lateinit var viewModel: CommunityTournamentRoundEditViewModel

    lateinit var adapter: FormAdapter
    /**
     * Raised just before navigating to the tee editor. The next onResume, which runs when the user
     * comes back, reloads rounds once and lowers it again.
     */
    var reloadRoundsOnReturn = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The delegate is scoped to this fragment, so the same instance survives view recreation.
        // It is copied into the field for use outside this method.
        val viewModel by viewModels<CommunityTournamentRoundEditViewModel>()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Bundle.getInt yields 0 when the key is absent, so a missing id becomes tournament 0
        // rather than an error.
        arguments?.apply {
            val tournamentId = getInt(CommunityRoundsFragment.TOURNAMENT_ID)
            viewModel.tournamentId = tournamentId
        }

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_recyclerview_continuable,
                container,
                false
            )
        val view: View = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = RoundsAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Each emission replaces the adapter's whole item list. Observing with the view lifecycle
        // owner stops updates once the view is destroyed.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // If the argument is absent or of another type, the safe cast gives null, and the view
        // model is left without round data, as for a new round.
        val round = arguments?.getSerializable(ROUND_OBJ) as? CommunityTournamentRound

        round?.let {
            viewModel.tournamentRoundId = it.idRound
            viewModel.initialCourseId = it.idCourse
            viewModel.initialRoundsId = it.idStipRound
            // A null date leaves the view model's current date value untouched.
            it.date?.let { date -> viewModel.date.value = date }
            viewModel.tees = it.tees
        }
        // This runs after the earlier read, so when arguments exist, this assignment is the one
        // that remains.
        arguments?.apply {
            val tournamentId = getInt(TOURNAMENT_ID)
            viewModel.tournamentId = tournamentId
        }
        binding.nextButton.text = localized(R.string.CONFIRM_CHANGES)
        binding.nextButton.setOnClickListener {
            // Navigation happens only when submitRound invokes the callback.
            viewModel.submitRound { navigateUp() }
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        if (reloadRoundsOnReturn) {
            viewModel.downloadRounds()
            reloadRoundsOnReturn = false
        }
    }

    /**
     * All picker item types share one path: their selector items open a picker whose choice
     * returns through onSelected.
     */
    override fun onClick(value: FormItem) {
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            is PlayingSystemItem -> openPicker(value.selector.items, this)
            is WildcardItem -> if (value.data is TournamentTee) {
                // Only wildcard rows holding a TournamentTee react. The tee, the round id and the
                // offered tees are passed, and the offer is an empty list when no round value is
                // loaded.
                reloadRoundsOnReturn = true
                navigateTo(
                    R.id.navigation_community_round_tee, bundleOf(
                        CommunityTournamentRoundTeeEditFragment.TEE_OBJ to value.data,
                        CommunityTournamentRoundTeeEditFragment.TOURNAMENT_ROUND_ID to viewModel.tournamentRoundId,
                        CommunityTournamentRoundTeeEditFragment.TEES_OFFER to viewModel.round.value?.allTees.orEmpty()
                    )
                )
            }
            is ButtonItem -> {
                // Buttons are told apart by their displayed, localized text, so a button with any
                // other text does nothing. Without a TEE_OBJ argument, the editor opens with no
                // tee given.
                if (value.text == localized(R.string.ADD_TEE) || value.text == localized(R.string.ADD_ANOTHER_TEE)) {
                    reloadRoundsOnReturn = true
                    navigateTo(
                        R.id.navigation_community_round_tee, bundleOf(
                            CommunityTournamentRoundTeeEditFragment.TOURNAMENT_ROUND_ID to viewModel.tournamentRoundId,
                            CommunityTournamentRoundTeeEditFragment.TEES_OFFER to viewModel.round.value?.allTees.orEmpty()
                        )
                    )
                }
            }
            else -> viewModel.select(value)
        }
    }

    /**
     * Receives the choice from pickers opened in onClick and passes it straight to the view model.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

    /**
     * Extends the shared form adapter with a tee row type; every other view type falls through to
     * the base adapter.
     */
    class RoundsAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) :
        FormAdapter(clickListener, fragment) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // view type of the tee rows
            if (viewType == 999) {
                return RvTournTeeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    // The click position indexes items at click time. An index outside the list
                    // throws, the trace is printed and the click is dropped.
                    TeeInfoViewHolder(it).listen { pos, _ ->
                        try {
                            clickListener.onClick(items[pos])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                return super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]

            if (holder is TeeInfoViewHolder) {
                if (item is WildcardItem && item.data is TournamentTee) {
                    // The cast follows the type check above, and the row's position comes from
                    // getListPosition rather than the raw adapter position.
                    holder.bind(item.data as TournamentTee,true,listPosition = getListPosition(position))
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Argument keys read in onCreateView; callers store the tournament id and the round under
     * these strings.
     */
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val ROUND_OBJ = "ROUND"
    }
}
