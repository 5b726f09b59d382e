/*
 * Maps SimulatorViewModel.ViewType rows to three holder kinds plus an empty fallback: the summary
 * text, a golfer header and the duration radio row. Only duration rows are tappable; the tap hands
 * the row at the tapped position to clickListener. setData replaces the whole list and rebinds
 * every row.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.reservation.viewmodel.SimulatorViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.SimulatorItem

/**
 * Rows of the simulator booking: the reservation summary, a header and the duration picker row.
 */
class SimulatorAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy, cleared and refilled by setData.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The row's type code picks the holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The same summary holder used by the flight list.
            ViewType.TYPE_SUMMARY -> ReservationSummaryViewHolder(RvResSummaryItemBinding.inflate(inflater, parent, false))
            ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            // The row is read at tap time, so a recycled holder reports its current row.
            ViewType.TYPE_DURATION -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each holder binds only its expected row class. A header row of another class is left
        // unbound.
        when (holder) {
            is ReservationSummaryViewHolder -> (item as? ViewType.summary)?.let { holder.bind(it.text) }
            is FormAdapter.HeaderViewHolder -> (item as? ViewType.golferHeader)?.let { holder.bind(HeaderItem(it.text)) }
            is FormAdapter.RadioViewHolder -> (item as? ViewType.duration)?.let { holder.bind(SimulatorItem(it.selector)) }
        }
    }
}
