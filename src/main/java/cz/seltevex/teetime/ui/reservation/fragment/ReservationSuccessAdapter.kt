/*
 * Shows a list of SuccessViewModel.ViewType entries. Link entries are drawn as radio-style rows
 * bound from a LinkItem of the entry's title, and every other type as an empty spacer view. A tap
 * on a link row sends the entry at that adapter position to the click listener.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LinkItem

/**
 * Links of the success screen (add to calendar, my reservations, new reservation) and spacers.
 */
class ReservationSuccessAdapter(val clickListener: ClickListener<SuccessViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list: setData copies entries into it, so later changes to the
     * caller's list are not seen until the next setData.
     */
    var items: ArrayList<SuccessViewModel.ViewType> = arrayListOf()

    fun setData(items: List<SuccessViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The entry's type picks the holder in onCreateViewHolder; only TYPE_LINK produces a bound
     * row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The position is resolved when the tap happens, so items must still match what is on
            // screen.
            SuccessViewModel.ViewType.TYPE_LINK -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FormAdapter.RadioViewHolder) {
            // Spacer holders need no binding.
            holder.bind(LinkItem(items[position].title))
        }
    }
}
