/*
 * Draws the refreshments rows from RefreshmentsViewModel.ViewType entries. Offers and orders
 * become radio-style label–value rows, and the button and headers get their own holders. Any other
 * type becomes an empty spacer. Offer and order taps are reported by adapter position, and button
 * taps through a BasicClickListener. All of them go to the same ClickListener with the entry
 * itself, which tells them apart by subclass.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.tournaments.viewmodels.RefreshmentsViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

/**
 * Rows of the refreshments screen: offers (tap toggles the amount), the order button, and the
 * golfer's orders with their state.
 */
class RefreshmentsAdapter(val clickListener: ClickListener<ViewType>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<ViewType>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Offers and orders share one holder type; the entry bound in onBindViewHolder decides
            // how it is filled.
            ViewType.TYPE_OFFER, ViewType.TYPE_ORDER ->
                FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            // Header and button holders get no listener here; the button's listener is attached at
            // bind time.
            ViewType.TYPE_BUTTON -> FormAdapter.ButtonViewHolder(RvFormButtonItemBinding.inflate(inflater, parent, false))
            ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder whose entry is not the expected subclass is left unbound. An offer with amount
        // 2, price 50 and no currency shows "2× 50", the trim removing the trailing space; with
        // amount 0 it shows only "50".
        when (holder) {
            is FormAdapter.RadioViewHolder -> when (item) {
                // An ordered offer is highlighted and shows its amount before the price.
                is ViewType.Offer -> holder.bind(LabelValueItem(
                    item.item.name,
                    (if (item.item.amount > 0) "${item.item.amount}× " else "") +
                        "${item.item.price} ${item.item.currency ?: ""}".trim(),
                    null,
                    isItemHighlighted = item.item.amount > 0))
                is ViewType.Order -> holder.bind(LabelValueItem(item.item.name, item.item.value ?: "", null))
                else -> {}
            }
            is FormAdapter.ButtonViewHolder -> if (item is ViewType.Button) {
                // A new listener is made on each bind, so a recycled button holder reports the
                // entry it now shows.
                holder.bind(ButtonItem(item.text), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
            is FormAdapter.HeaderViewHolder -> if (item is ViewType.Header) holder.bind(HeaderItem(item.text))
        }
    }

    /**
     * The count is the size of the list set by setData.
     */
    override fun getItemCount() = items.size
}
