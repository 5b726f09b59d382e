/*
 * Lists header rows and golfer rows with checkboxes. A tap on a golfer row passes that row to
 * clickListener. The adapter changes nothing itself, so a tick changes only when new rows arrive
 * through setData.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightPreselectionViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * Favourite golfers as rows to tick; a tap goes back to the fragment, which toggles the golfer.
 */
class PreselectionAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy, cleared and refilled by setData, which rebinds every row.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Header and golfer codes have holders. Any other code gets an EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            // Only golfer rows are tappable. The row is looked up by its position when the tap
            // happens.
            ViewType.TYPE_GOLFER -> CheckboxViewHolder(RvFormCheckboxLabeledItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FormAdapter.HeaderViewHolder -> (item as? ViewType.header)?.let { holder.bind(HeaderItem(it.title)) }
            is CheckboxViewHolder -> (item as? ViewType.golfer)?.let {
                // The golfer's name is the label, the row's selected flag is the tick and the
                // handicap is the side text.
                holder.bind(CheckBoxItem(it.golfer.name, it.selected, it.golfer.hcp))
            }
        }
    }
}
