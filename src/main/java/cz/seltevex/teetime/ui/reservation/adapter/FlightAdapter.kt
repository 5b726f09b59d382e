/*
 * Turns the flight view model's FlightItemType rows into views, with one holder kind per type
 * code. getItemViewType passes the row's code to onCreateViewHolder, which builds the matching
 * holder and, for tappable kinds, attaches a listener that reports the row at the tapped position.
 * onBindViewHolder then safe-casts the row to the class its holder expects and binds it. The inner
 * holders fill data bindings from a row's playmate or product selector.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvResAddonItemBinding
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBinding
import cz.seltevex.teetime.databinding.RvResPlayerSummaryItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightViewModel.FlightItemType
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.GameDiscountItem
import cz.seltevex.teetime.utils.formitems.GameProductItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * Rows of the flight screen. Taps on players, discounts, selectors and add-ons go back to the
 * fragment; the info button of an add-on with a note sends gameProductInfo.
 */
class FlightAdapter(val clickListener: ClickListener<FlightItemType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. setData clears and refills it, so changes to the caller's list don't
     * show until the next setData.
     */
    var items: ArrayList<FlightItemType> = arrayListOf()

    fun setData(items: List<FlightItemType>) {
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every row, with no per-item animation.
        notifyDataSetChanged()
    }

    /**
     * This code selects the branch in onCreateViewHolder. Codes not listed there get an
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FlightItemType.TYPE_SUMMARY -> ReservationSummaryViewHolder(RvResSummaryItemBinding.inflate(inflater, parent, false))
            FlightItemType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            FlightItemType.TYPE_GOLFER -> GolferViewHolder(RvResPlayerSummaryItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            FlightItemType.TYPE_DISCOUNT -> CheckboxViewHolder(RvFormCheckboxLabeledItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            // Both discount-selector and product-selector rows use this radio holder.
            // onBindViewHolder tells them apart by class.
            FlightItemType.TYPE_SELECTOR -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            FlightItemType.TYPE_PRODUCT -> ProductViewHolder(RvResAddonItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            FlightItemType.TYPE_GAME_PRODUCT -> GameProductViewHolder(RvResAddonNoimageItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            // Label-value, summary and header holders get no listener, so those rows don't report
            // taps.
            FlightItemType.TYPE_VALUE -> FormAdapter.LabelValueViewHolder(RvLabelValueItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The safe casts skip binding when a row's class doesn't match its holder. The holder then
        // keeps what it showed before.
        when (holder) {
            is ReservationSummaryViewHolder -> (item as? FlightItemType.summary)?.let { holder.bind(it.text) }
            is FormAdapter.HeaderViewHolder -> (item as? FlightItemType.header)?.let { holder.bind(HeaderItem(it.title)) }
            is GolferViewHolder -> (item as? FlightItemType.golfer)?.let { holder.bind(it) }
            is CheckboxViewHolder -> (item as? FlightItemType.golferDiscount)?.let {
                // The discount's name is the label, the selector's selected flag is the tick and
                // the discount value is the side text.
                holder.bind(CheckBoxItem(it.selector.discount.name, it.selector.selected, it.selector.discount.value))
            }
            is FormAdapter.RadioViewHolder -> when (item) {
                is FlightItemType.golferDiscountSelector -> holder.bind(GameDiscountItem(item.selector))
                is FlightItemType.golferProductSelector -> holder.bind(GameProductItem(item.selector))
                else -> {}
            }
            is ProductViewHolder -> (item as? FlightItemType.golferProduct)?.let { holder.bind(it) }
            is GameProductViewHolder -> (item as? FlightItemType.gameProduct)?.let { holder.bind(it) }
            is FormAdapter.LabelValueViewHolder -> (item as? FlightItemType.value)?.let { holder.bind(it.label, it.value) }
        }
    }

    /**
     * Binds only the golfer's playmate. Taps are wired in onCreateViewHolder.
     */
    inner class GolferViewHolder(val binding: RvResPlayerSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightItemType.golfer) {
            binding.setModel(item.playmate)
            binding.executePendingBindings()
        }
    }

    inner class ProductViewHolder(val binding: RvResAddonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightItemType.golferProduct) {
            binding.setModel(item.selector.product)
            binding.setSelected(item.selector.selected)
            // Made visible on every bind instead of being left to the layout.
            binding.actionView.visibility = View.VISIBLE
            binding.executePendingBindings()
        }
    }

    inner class GameProductViewHolder(val binding: RvResAddonNoimageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightItemType.gameProduct) {
            binding.setModel(item.selector.product)
            binding.setSelected(item.selector.selected)
            binding.actionView.visibility = View.VISIBLE
            // The button appears only when the product has a note. Null and empty both hide it.
            binding.infoButton.visibility = if (item.selector.product.note.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each bind replaces the previous listener, so a reused holder sends the current row's
            // selector. This is separate from the row tap set in onCreateViewHolder.
            binding.infoButton.setOnClickListener {
                clickListener.onClick(FlightItemType.gameProductInfo(item.selector))
            }
            // Applies the bound values now, so a recycled view isn't drawn with the old row's
            // data.
            binding.executePendingBindings()
        }
    }
}
