/*
 * Renders the rows of PlayedGamesViewModel.ViewType. Each row's view type is its type code, and
 * onBindViewHolder casts the item to the subclass its holder expects. Game and year rows get a tap
 * handler once, when the holder is created. The segment row gets a new listener on each bind.
 * Unknown codes get an EmptyViewHolder, which is never bound.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.databinding.RvPlayedgameItemBinding
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.SegmenterViewHolder
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayedGamesViewModel.ViewType
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.localized

/**
 * Rows of the played-games screen: the game-type segments, the year row and one row per game.
 * Taps report the row itself; a segment change reports the selector row after its item took the
 * new selection.
 */
class PlayedGamesAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<ViewType> = arrayListOf()

    /**
     * Copies the rows in and rebinds every row, with no diffing.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The lambda reads items[pos] at tap time, so it reports whatever row is at that
            // position then.
            ViewType.TYPE_GAME -> GameViewHolder(RvPlayedgameItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            ViewType.TYPE_YEAR_PICKER -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            // The segment listener is not set here. It is set on each bind, where it captures the
            // current row.
            ViewType.TYPE_SEGMENTER -> SegmenterViewHolder(RvFormSegmentedItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    /**
     * Each type code must belong to one ViewType subclass, or the matching cast below throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is GameViewHolder -> holder.bind((item as ViewType.game).game)
            is FormAdapter.RadioViewHolder -> holder.bind(LinkItem(localized(R.string.YEAR), value = (item as ViewType.yearPicker).year.toString()))
            is SegmenterViewHolder -> holder.bind((item as ViewType.typeSelector).item, object : ClickListener<FormItem> {
                // The FormItem passed in is dropped. clickListener gets the typeSelector row
                // instead, and the new selection is read from its item.
                override fun onClick(value: FormItem) {
                    clickListener.onClick(item)
                }
            })
        }
    }

    class GameViewHolder(val binding: RvPlayedgameItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new game at once, so a recycled row does not briefly
         * show the previous game.
         */
        fun bind(game: PlayedGame) {
            binding.model = game
            binding.executePendingBindings()
        }
    }
}
