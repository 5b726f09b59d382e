/*
 * Shows a tournament result's details as a list of ViewType items, using each item's type code to
 * choose a row layout and holder. setData replaces the whole list and redraws it.
 * onCreateViewHolder maps the type code to an inflated binding and holder, falling back to an
 * empty row for unknown codes. onBindViewHolder then fills the row according to the holder's
 * class. The scorecard holder keeps the chosen round and nine-hole half between radio-group
 * changes and recomputes its totals from them.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvScorecardItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultDetailViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem

/**
 * clickListener receives the bound ViewType when a button row is tapped; context is used only to
 * inflate the fallback empty row.
 */
class ResultDetailAdapter (val clickListener: ClickListener<ResultDetailViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    var items: ArrayList<ResultDetailViewModel.ViewType> = ArrayList()

    /**
     * The list is cleared and refilled in place, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setData(items: List<ResultDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // Without a diff, every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type code is passed to onCreateViewHolder, so each code needs a matching
        // branch there or the row becomes an empty row.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ResultDetailViewModel.ViewType.TYPE_BUTTON -> {
                val binding = RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The position is resolved when the click happens, so the click reports whichever
                // item sits at that index at that moment.
                ButtonViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            ResultDetailViewModel.ViewType.TYPE_LABEL_VALUE -> {
                val binding = RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LabelValueViewHolder(binding)
            }
            ResultDetailViewModel.ViewType.TYPE_LABEL -> {
                val binding = RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            }
            ResultDetailViewModel.ViewType.TYPE_SCORECARD -> {
                val binding = RvScorecardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScorecardViewHolder(binding)
            }
            else -> {
                // Any type code without its own branch ends up here.
                val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ButtonViewHolder -> {
                // Button items must carry a non-null title, or this throws a NullPointerException.
                holder.bind(ButtonItem(item.title!!), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
            is LabelValueViewHolder -> {
                when (item) {
                    is ResultDetailViewModel.ViewType.infoRow -> {
                        // Only infoRow items fill this holder, and their value must be non-null.
                        holder.bind(item.label, item.value!!)
                    }
                    else -> {}
                }
            }
            is TextViewHolder -> {
                when (item) {
                    is ResultDetailViewModel.ViewType.label -> {
                        holder.bind(item.label)
                    }
                    else -> {}
                }
            }
            is ScorecardViewHolder -> {
                // Any item with TYPE_SCORECARD must be a scorecard, or this cast throws
                // ClassCastException.
                holder.bind((item as ResultDetailViewModel.ViewType.scorecard).rounds)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ScorecardViewHolder(val binding: RvScorecardItemBinding) : ViewHolder(binding.root) {

        /**
         * Holds the round currently on screen; setupScores reads it, so it must be set before any
         * listener fires.
         */
        lateinit var round: TournamentRound
        lateinit var rounds: List<TournamentRound>

        fun bind(item: List<TournamentRound>) {
            rounds = item
            // Defaults to the latest round. An empty list throws NoSuchElementException here.
            round = item.last()

            // The listener is set before the check calls below, so those calls can trigger it and
            // refill the scores.
            binding.roundSelector.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Only four rounds can be picked; a button whose index is past the end of
                    // rounds would throw IndexOutOfBoundsException.
                    R.id.round1Button -> round = rounds[0]
                    R.id.round2Button -> round = rounds[1]
                    R.id.round3Button -> round = rounds[2]
                    R.id.round4Button -> round = rounds[3]
                }
                setupScores(this)
                binding.executePendingBindings()
            }

            binding.nineSelector.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.first9Button -> binding.setNine(1)
                    R.id.second9Button -> binding.setNine(2)
                }
                setupScores(this)
                binding.executePendingBindings()
            }

            binding.setRounds(item.size)

            // With three rounds, round is the last one, so indexOf gives 2 and round3Button is
            // checked. With more than four rounds, no button is checked.
            when {
                rounds.indexOf(round) == 0 -> binding.roundSelector.check(R.id.round1Button)
                rounds.indexOf(round) == 1 -> binding.roundSelector.check(R.id.round2Button)
                rounds.indexOf(round) == 2 -> binding.roundSelector.check(R.id.round3Button)
                rounds.indexOf(round) == 3 -> binding.roundSelector.check(R.id.round4Button)
            }

            // This check, with the direct calls after it, sets nine to 1 and runs setupScores, so
            // the holes shown always start at holes 1-9 for the chosen round.
            binding.nineSelector.check(R.id.first9Button)
            binding.setNine(1)
            setupScores(this)

            binding.executePendingBindings()
        }

        // Shows the holes of the selected nine (1 = holes 1-9, 2 = holes 10-18) and fills round and nine totals
        private fun setupScores(holder: ScorecardViewHolder) {
            // With 18 scores, nine 2 drops the first 9 and keeps holes 10-18. With only 9 scores,
            // the second nine is empty.
            when (holder.binding.nine) {
                1 -> holder.binding.holeData = holder.round.scores?.let { it.take(9) } ?: listOf()
                2 -> holder.binding.holeData = holder.round.scores?.let { it.drop(9).take(9) } ?: listOf()
            }

            // Round totals cover every hole whatever the selected nine is. "My par" adds each
            // hole's playingHcp to its par.
            holder.binding.myParTotal = holder.round.scores?.sumOf { it.par + it.playingHcp }
            holder.binding.parTotal = holder.round.scores?.sumOf { it.par }
            holder.binding.stableTotal = holder.round.scores?.sumOf { it.stableford }
            // Only scores above zero are added. If scores is null, toString gives the text "null".
            holder.binding.strokesTotal = holder.round.scores?.filter { it.score > 0 }?.sumOf { it.score }.toString()
            // Subtotals come from holeData, so they follow the selected nine.
            holder.binding.myParSubTotal = holder.binding.holeData?.sumOf { it.par + it.playingHcp }
            holder.binding.parSubTotal = holder.binding.holeData?.sumOf { it.par }
            holder.binding.stableSubTotal = holder.binding.holeData?.sumOf { it.stableford }
            holder.binding.strokesSubTotal = holder.binding.holeData?.filter { it.score > 0 }?.sumOf { it.score }.toString()
        }
    }

}
