/*
 * Shows a scorecard as a mixed list of rows: a header, per-hole score rows, label/value rows and a
 * note input, each chosen by its item's type code. setData replaces the whole list and redraws it.
 * Each hole row binds to an OwnGameHoleViewModel, and its plus and minus buttons change the score
 * text and then rebind. The row recolors its score field against par on every text change and once
 * on each bind.
 */
package cz.seltevex.teetime.ui.owngame

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvOwnHoleHeaderBinding
import cz.seltevex.teetime.databinding.RvOwnHoleItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextInputViewHolder
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.owngame.OwnGameScoreViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

class OwnGameScoreAdapter(
    val clickListener: ClickListener<ViewType>,
    val context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing list read by getItemViewType, onBindViewHolder and getItemCount. setData refills it
     * in place.
     */
    var items = ArrayList<ViewType>()

    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is redrawn, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each item carries its own type code, which onCreateViewHolder maps to a row layout.
        return items[position].type
    }

    /**
     * Unknown type codes fall back to an empty row, inflated with the adapter's context rather
     * than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ViewType.TYPE_HOLE -> OwnGameHoleViewHolder(
            RvOwnHoleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        ViewType.TYPE_HEADER -> OwnGameHeaderViewHolder(
            RvOwnHoleHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        ViewType.TYPE_LABEL_VALUE -> LabelValueViewHolder(
            RvLabelValueItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        ViewType.TYPE_TEXT_INPUT -> TextInputViewHolder(
            RvTextInputItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else -> EmptyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A hole row casts its item without a check, so the hole view type must always come with a
        // ViewType.hole item.
        when (holder) {
            is LabelValueViewHolder -> {
                // If the item type does not match, the row keeps whatever it showed when last
                // bound.
                if (item is ViewType.labelValue)
                    holder.bind(item.label, item.value)
            }
            is TextInputViewHolder -> {
                if (item is ViewType.note)
                    // A new TextInputItem is built from the note's title and the localized NOTE
                    // string on every bind.
                    holder.bind(TextInputItem(item.title, localized(R.string.NOTE), false, 1))
            }
            is OwnGameHoleViewHolder -> holder.bind((item as ViewType.hole).data)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Static row: nothing is bound to it, so onBindViewHolder has no case for it.
     */
    inner class OwnGameHeaderViewHolder(val binding: RvOwnHoleHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OwnGameHoleViewHolder(val binding: RvOwnHoleItemBinding) :
        RecyclerView.ViewHolder(binding.root), TextWatcher {
        fun bind(item: OwnGameHoleViewModel) {
            binding.model = item
            // Each button changes the view model's text. Reassigning the model and executing
            // pending bindings then pushes the new text to the view at once.
            binding.minusButton.setOnClickListener {
                item.decrease()
                binding.model = item
                binding.executePendingBindings()
            }
            binding.plusButton.setOnClickListener {
                item.increase()
                binding.model = item
                binding.executePendingBindings()
            }
            // Removing the watcher first keeps a recycled row from registering it twice.
            binding.scoreTextView.removeTextChangedListener(this)
            binding.scoreTextView.addTextChangedListener(this)
            binding.executePendingBindings()
            // Colors the field for the newly bound hole without waiting for a text edit. The
            // argument is not read.
            afterTextChanged(null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Colors the score field by the score relative to par
        override fun afterTextChanged(s: Editable?) {
            with(binding) {
                // Colors from the hole's stored score, not from s. That score is kept up to date
                // from the text by OwnGameHoleViewModel's observer.
                model?.hole?.let {
                    var color = R.color.colorLightGray
                    // A zero score means no score and keeps the gray background.
                    if (it.score != 0) {
                        // Example: par 4 with score 2 gives -2, an eagle. Par 3 with score 1 gives
                        // -2 and the hole-in-one color, and par 4 with score 1 gives -3, also hole
                        // in one. A difference below -3 or above 99 stays gray.
                        when (it.score - it.par) {
                            -3 -> color = if (it.par != 4) R.color.albatros else R.color.hole_in_one
                            -2 -> color = if (it.par != 3) R.color.eagle else R.color.hole_in_one
                            -1 -> color = R.color.birdie
                            0 -> color = R.color.par
                            1 -> color = R.color.bogey
                            2 -> color = R.color.d_bogey
                            3 -> color = R.color.t_bogey
                            in 4..99 -> color = R.color.other
                        }
                    }
                    // White text is used only from double bogey up to 99 over par. With score 0
                    // the difference is minus par, so the text stays black.
                    val textColor =
                        if (it.score - it.par in 2..99) R.color.colorWhite else R.color.colorBlack
                    scoreTextView.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.scoreTextView.context,
                            color
                        )
                    )
                    scoreTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.scoreTextView.context,
                            textColor
                        )
                    )
                }
            }
        }
    }
}
