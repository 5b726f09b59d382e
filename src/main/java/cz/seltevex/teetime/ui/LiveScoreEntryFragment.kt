/*
 * Dialog for changing one hole's scores, with one wheel-picker column per player, up to four
 * golfer slots in the binding and a skins multiplier toggle. The hole and listener arrive through
 * the secondary constructor and must be set before the view is created. Picker moves only update
 * the working list newScores. The submit button writes those scores back into hole.playerResults
 * and reports the changed entries with the multiplier, while cancel reports a dismissal. Both
 * buttons dismiss the dialog before calling the listener.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.DialogLivescoreEntryBinding
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel

import io.itimetraveler.widget.adapter.PickerAdapter
import io.itimetraveler.widget.model.StringItemView
import io.itimetraveler.widget.picker.PicketOptions
import io.itimetraveler.widget.picker.WheelPicker

class LiveScoreEntryFragment() : DialogFragment() {

    lateinit var hole: LiveScoringHoleViewModel
    lateinit var listener: LiveScoreEntryListener

    constructor(hole: LiveScoringHoleViewModel, listener: LiveScoreEntryListener) : this() {
        this.hole = hole
        this.listener = listener
    }

    /**
     * Working copy indexed like hole.players and hole.playerResults, rebuilt from the stored
     * scores each time the view is created.
     */
    var newScores = mutableListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The system re-creates a shown dialog without its caller's values, so that one closes.
        if (!::hole.isInitialized) return null.also { dismiss() }
        newScores = hole.playerResults.map { it.score }.toMutableList()
        val binding: DialogLivescoreEntryBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_livescore_entry, container, false)

        if (hole.players.size > 0) {
            binding.golfer1 = hole.players[0]
            // The multiplier shown comes from the first player's result only.
            binding.skinsMultiplication = hole.playerResults[0].skinsMultiplation
        }
        // The binding has only four golfer slots; any further players still get picker columns.
        if (hole.players.size > 1) binding.golfer2 = hole.players[1]
        if (hole.players.size > 2) binding.golfer3 = hole.players[2]
        if (hole.players.size > 3) binding.golfer4 = hole.players[3]
        binding.viewModel = hole
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        binding.cancelButton.setOnClickListener {
            dismiss()
            listener.onDismissed()
        }

        binding.submitButton.setOnClickListener {
            dismiss()
            val changed = mutableListOf<GolferLiveHoleScore>()
            for(i in 0 until hole.players.size) {
                val playerScore = hole.playerResults[i]

                // && binds tighter than ||, so an entry is kept when an editable player's score
                // changed, when the multiplier is unset, or when it differs from that player's
                // stored multiplier. Example: with the multiplier unchanged and player 0 moved
                // from 4 to 5, only player 0 is reported. Toggling the multiplier reports every
                // player whose stored value differs, even with unchanged scores.
                if (playerScore.score != newScores[i] && hole.players[i].editable || binding.skinsMultiplication == null || binding.skinsMultiplication != playerScore.skinsMultiplation) {
                    hole.playerResults[i].score = newScores[i]
                    // playerScore is the same entry just updated, so the listener sees the new
                    // score.
                    changed.add(playerScore)
                }
            }
            listener.onSelected(changed, binding.skinsMultiplication ?: 1)
        }

        binding.wheelPicker.setOptions(PicketOptions.Builder().linkage(false).dividedEqually(true).build())
        resetAdapter(binding.wheelPicker)
        // Each selected row r is stored as score r - 1: the placeholder row gives -1, the blank
        // row 0, and the row showing 4 gives 4. Columns of players that cannot be edited are
        // ignored.
        binding.wheelPicker.setOnItemSelectedListener { _, ints ->
            for(i in 0 until hole.players.size) {
                if (hole.players[i].editable) newScores[i] = ints[i] - 1
            }
        }
        binding.skinsMultiplyButton.setOnClickListener {
            // Any value other than 1, null included, becomes 1, and 1 becomes 2, so taps alternate
            // between 1 and 2.
            if (binding.skinsMultiplication == null || binding.skinsMultiplication!! != 1) {
                binding.skinsMultiplication = 1
            } else {
                binding.skinsMultiplication = 2
            }
            binding.executePendingBindings()
        }

        return view
    }

    /**
     * Builds the picker from newScores, so it must run after newScores is filled.
     */
    fun resetAdapter(picker: WheelPicker) {
        picker.adapter = object : PickerAdapter() {
            override fun numberOfComponentsInWheelPicker(wheelPicker: WheelPicker): Int {
                return hole.players.size
            }

            override fun numberOfRowsInComponent(component: Int): Int {
                val golfer = hole.players[component]
                val currentScore = newScores[component]
                return if (golfer.editable) {
                    // 27 rows: the placeholder, the blank row, then scores 1 to 25. Columns of
                    // non-editable players get no rows.
                    27
                } else {
                    0
                }
            }

            // Row 0 is a placeholder, row 1 is blank, row n shows score n - 1
            override fun onCreateView(parent: ViewGroup, row: Int, component: Int): View {
                return when (row) {
                    0 -> StringItemView("--").onCreateView(parent)
                    1 -> StringItemView(" ").onCreateView(parent)
                    else -> StringItemView("${row - 1}").onCreateView(parent)
                }
            }

            // Gives each row the same text as onCreateView, so a reused row view shows the right
            // value.
            override fun onBindView(parent: ViewGroup, convertView: View, row: Int, component: Int) {
                when (row) {
                    0 -> StringItemView("--").onBindView(parent, convertView, row)
                    1 -> StringItemView(" ").onBindView(parent, convertView, row)
                    else -> StringItemView("${row - 1}").onBindView(parent, convertView, row)
                }
            }
        }
        for(i in 0 until hole.players.size) {
            // Inverse of the selection mapping: score 4 selects row 5, and -1 selects the
            // placeholder row 0.
            if (hole.players[i].editable) picker.setSelection(i, newScores[i] + 1)
        }
    }
}
