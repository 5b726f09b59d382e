/*
 * Lets a user edit a tournament startlist shown as a four-column grid in which each golfer or
 * empty slot takes one column and every other cell spans a full row. The fragment reads the
 * tournament and round from its arguments, binds the layout to the view model, and starts the
 * download; results come back through LiveData observers that refill the adapter and show or hide
 * the round selector and generate button. Taps on cells open a time picker, a picker or a removal
 * dialog. The field currentFlight carries the tapped flight into whichever dialog callback
 * answers. Drag and drop is handed to SimpleItemTouchCallback.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentEditStartlistBinding
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.TimePickerDialogListener
import cz.seltevex.teetime.ui.TimePickerFragment
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.dummyGolfer
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.flightHeader
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.golfer
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.registration
import cz.seltevex.teetime.utils.getIntOptional
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.StringHelper
import org.threeten.bp.LocalDateTime

class CommunityStartlistEditFragment : BasicFragment(), ClickListener<CommunityTournamentStartlistViewModel.ViewType>, TimePickerDialogListener, CommunityStartlistGenerateListener, RadioSelectorListener {
    /**
     * Set in onClick for a flight header or an empty slot, read by the onSelected callbacks, and
     * reset to null after use or on dismissal, so a later selection cannot land on a flight tapped
     * earlier.
     */
    private var currentFlight: TournamentFlight? = null
    lateinit var viewModel: CommunityTournamentStartlistViewModel
    lateinit var adapter: StartlistEditAdapter

    /**
     * The callback reads adapter and viewModel from this fragment, so it must be attached only
     * after both are assigned, as onCreateView does.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(SimpleItemTouchCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // viewModels() is scoped to this fragment, so this call and the next one return the same
        // view model instance.
        setupLoading(viewModels<CommunityTournamentStartlistViewModel>().value)
        viewModel = viewModels<CommunityTournamentStartlistViewModel>().value
        // An absent argument leaves the view model's own default in place; both values must be set
        // before downloadStartlist runs at the end of this method.
        arguments?.getIntOptional(TOURNAMENT_ID)?.let { viewModel.tournamentId = it }
        arguments?.getIntOptional(INITIAL_ROUND_NUM)?.let { viewModel.initialRoundNumber = it }
        val binding = DataBindingUtil.inflate<FragmentEditStartlistBinding>(
            inflater, R.layout.fragment_edit_startlist, container, false
        )
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = StartlistEditAdapter(this, this)
        binding.recyclerView.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        val padding = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        binding.recyclerView.setPadding(padding, padding, padding, padding)
        binding.recyclerView.clipToPadding = false
        // The span lookup gives golfer and empty-slot cells 1 of the 4 columns, so four players of
        // a flight share one row, while headers and registrations take all 4.
        val layoutManager = GridLayoutManager(activity, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    CommunityTournamentStartlistViewModel.ViewType.TYPE_GOLFER -> 1
                    CommunityTournamentStartlistViewModel.ViewType.TYPE_GOLFER_DUMMY -> 1
                    else -> 4
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        viewModel.cells.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.allData.observe(viewLifecycleOwner) {
            // The generate button is hidden once any flight of this round has golfers, so a filled
            // startlist is not regenerated; otherwise it appears only after data has loaded.
            if (viewModel.thisRoundData.isNotEmpty() && viewModel.thisRoundData.any { m -> m.golfers.isNotEmpty() }) {
                binding.nextButton.visibility = View.GONE
            } else {
                binding.nextButton.visibility = if (viewModel.allData.value != null) View.VISIBLE else View.GONE
            }
            // The round selector appears only when there are at least two rounds, so a
            // single-round tournament shows no selector.
            if ((it ?: emptyList()).size > 1) binding.roundView?.root?.visibility = View.VISIBLE
            else binding.roundView?.root?.visibility = View.GONE
        }
        viewModel.roundNumber.observe(viewLifecycleOwner) {
            // roundNumber is 1-based, so round 2 reads index 1; getOrNull leaves the title
            // unchanged when the number is null (giving -1) or past the end.
            viewModel.allData.value?.let { allData ->
                allData.getOrNull((viewModel.roundNumber.value ?: 0) - 1)
                    ?.let { binding.roundView?.roundTitleView?.text = it.name }
            }
            if (viewModel.thisRoundData.isNotEmpty() && viewModel.thisRoundData.any { m -> m.golfers.isNotEmpty() }) {
                binding.nextButton.visibility = View.GONE
            } else {
                binding.nextButton.visibility = if (viewModel.allData.value != null) View.VISIBLE else View.GONE
            }
        }
        binding.roundView?.root?.setOnClickListener {
            openPicker(viewModel.roundData, this)
        }
        binding.nextButton.setText(StringHelper.localized(R.string.GENERATE_STARTLIST))
        // Nothing opens unless the current round has a date; the dialog answers through
        // onSelected(time, flightSize).
        binding.nextButton.setOnClickListener { _ ->
            viewModel.tournamentRound?.date?.let {
                CommunityStartlistGenerateFragment(it, this@CommunityStartlistEditFragment).show(
                    parentFragmentManager, null
                )
            }
        }
        // Results arrive through the observers registered above.
        viewModel.downloadStartlist()
        return rootView
    }

    override fun onClick(value: CommunityTournamentStartlistViewModel.ViewType) {
        if (value is flightHeader) {
            currentFlight = value.flight
            // currentFlight is set even when there is no start time, in which case no picker
            // opens.
            value.flight?.startTime?.let {
                TimePickerFragment(it, this).show(
                    parentFragmentManager, "timePicker"
                )
            }
        } else if (value is dummyGolfer) {
            currentFlight = value.flight
            viewModel.registered.value?.let {
                if (it.isNotEmpty()) {
                    // The chosen registration comes back through onSelected(item).
                    openPicker(it, this, R.string.ADD_GOLFER.localized())
                }
            }
        } else if (value is golfer) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.WHAT_TO_DO)
            builder.setMessage(value.golfer.fullName)
            builder.setNegativeButton(R.string.REMOVE_FROM_STARTLIST) { dialog, _ ->
                val pos = adapter.items.indexOfFirst { m -> m == value }
                val flight = viewModel.getFlightForPosition(pos)
                flight?.remove(value.golfer)
                // The removed player's cell becomes an empty slot, so the flight keeps its place
                // in the grid.
                adapter.items[pos] = dummyGolfer(DummyGolfer("", -1), flight!!)
                // addPos is taken before the insert and equals the insert index: with 10 items
                // both are 9, and the former last cell moves to 10.
                val addPos = adapter.items.size - 1
                adapter.items.add(
                    adapter.items.size - 1,
                    registration(value.golfer)
                )
                adapter.notifyItemChanged(pos)
                adapter.notifyItemInserted(addPos)
                // Local round data is updated and the rows rebuilt before the view model is asked
                // to remove the golfer from the flight.
                viewModel.thisRoundData[viewModel.getFlightPosition(flight)].remove(value.golfer)
                viewModel.displayUnassignedRegistrations()
                viewModel.setupRows()
                viewModel.removeGolferFromFlight(value.golfer)
            }
            builder.setPositiveButton(R.string.CANCEL, null)
            builder.show()
        }
    }

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val INITIAL_ROUND_NUM = "ROUND_ID"
    }

    /**
     * Time picker result: the flight keeps its number and gets the new start time.
     */
    override fun onSelected(date: LocalDateTime) {
        currentFlight?.let { flight ->
            viewModel.moveFlight(flight, flight.flightNumber, date)
            currentFlight = null
        }
    }

    /**
     * Generate dialog result, passed straight to the view model.
     */
    override fun onSelected(time: LocalDateTime, flightSize: Int) {
        viewModel.generateStartlist(
            time,
            flightSize
        )
    }

    override fun onDismissed() {
        currentFlight = null
    }

    /**
     * One picker callback serves both uses: a round choice switches roundNumber, while a
     * registration fills the flight tapped in onClick.
     */
    override fun onSelected(item: IBasicItem) {
        when (item) {
            is TournamentStartlistResponse -> {
                viewModel.roundNumber.value = item.roundNumber
            }

            is TournamentRegistration -> {
                currentFlight?.let { flight ->
                    val index =
                        flight.golfersWithEmpty.indexOfFirst { it is DummyGolfer } + 1
                    flight.add(item)
                    viewModel.displayUnassignedRegistrations()
                    viewModel.setupRows()
                    val flightPos = viewModel.getFlightPosition(flight)
                    viewModel.addGolferToFlight(
                        item,
                        flightPos,
                        index
                    )
                    currentFlight = null
                }
            }
        }
    }
}
