/*
 * Shows a driving summary as a RecyclerView list of view-model ViewType entries, each drawn by a
 * form row holder chosen by the entry's numeric type code. setData replaces the entries and
 * redraws the list. getItemViewType passes each entry's code to onCreateViewHolder, which inflates
 * the matching holder, and onBindViewHolder then fills that holder from the entry at the same
 * position. Rows that can be tapped send the tapped entry to clickListener, so items must match
 * what is on screen.
 */
package cz.seltevex.teetime.ui.driving

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.adapter.TCoinViewHolder
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.SaleProductItem

class DrivingSummaryAdapter(
    val clickListener: ClickListener<DrivingSummaryViewModel.ViewType>,
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and can be changed directly, but only setData tells the RecyclerView to
     * redraw.
     */
    var items: ArrayList<DrivingSummaryViewModel.ViewType> = arrayListOf()

    /**
     * The caller's list object is not kept: its entries are added to this adapter's own list, and
     * every row is then redrawn with no diffing.
     */
    fun setData(items: List<DrivingSummaryViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Codes 3, 4, 5, 6, 10, 11 and 12 get real holders in onCreateViewHolder; any other code gets
     * an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listen callback reads items[position] when the tap happens, so it reports the
            // entry that is at that position at that moment.
            4 ->
                FormAdapter.ButtonViewHolder(
                    RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).listen { position, _ -> clickListener.onClick(items[position]) }
            5 ->
                FormAdapter.RadioViewHolder(
                    RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).listen { position, _ -> clickListener.onClick(items[position]) }
            11 ->
                FormAdapter.HeaderViewHolder(
                    RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            6 ->
                FormAdapter.LabelValueViewHolder(
                    RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            12 ->
                TCoinViewHolder(
                    RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            3 ->
                CheckboxViewHolder(
                    RvFormCheckboxLabeledItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).listen { position, _ -> clickListener.onClick(items[position]) }
            10 ->
                FormAdapter.GPayButtonViewHolder(
                    RvGpayButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).listen { position, _ -> clickListener.onClick(items[position]) }
            else -> {
                // The empty row is inflated with the adapter's own context, not the parent's.
                EmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Branches are picked by holder class, not by type code. The button and header branches
        // cast with as, so an entry whose code leads to those holders must be a paymentButton or
        // header, or a ClassCastException is thrown. The other branches test the subclass with is
        // and skip binding when it does not match.
        when (holder) {
            is FormAdapter.ButtonViewHolder -> holder.bind(
                ButtonItem((item as DrivingSummaryViewModel.ViewType.paymentButton).title),
                object : BasicClickListener {
                    // This listener holds the entry captured at bind time, unlike the position
                    // lookup in onCreateViewHolder.
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })

            is FormAdapter.GPayButtonViewHolder -> holder.bind(
                object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                }
            )
            is FormAdapter.RadioViewHolder ->  {
                // One radio holder serves two entry kinds: productCount is wrapped in a CountItem
                // and productSelection in a SaleProductItem.
                if (item is DrivingSummaryViewModel.ViewType.productCount) holder.bind(
                    CountItem(item.selector)
                )

                if (item is DrivingSummaryViewModel.ViewType.productSelection) holder.bind(
                    SaleProductItem(item.selector)
                )
            }
            is FormAdapter.HeaderViewHolder -> holder.bind(
                HeaderItem((item as DrivingSummaryViewModel.ViewType.header).title)
            )
            is FormAdapter.LabelValueViewHolder -> {
                if (item is DrivingSummaryViewModel.ViewType.value) {
                    holder.bind(item.label, item.value)
                }
            }
            is TCoinViewHolder -> {
                if (item is DrivingSummaryViewModel.ViewType.tcoins) {
                    holder.bind(item.title, item.value)
                }
            }
            is CheckboxViewHolder -> {
                // The row takes its label and image from the entry's payment method.
                if (item is DrivingSummaryViewModel.ViewType.selectablePayment) {
                    holder.bind(
                        CheckBoxItem(
                            item.method.name,
                            true,
                            null,
                            item.method.image,
                            item.method.name
                        )
                    )

                    // Both branches set colour, weight and visibility because holders are reused.
                    // If only the selected style were set, a row reused from a selected entry
                    // would keep the accent colour and bold text when it shows an unselected one.
                    if (item.selected) {
                        holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.root.context,
                            R.color.colorAccent
                        ))
                        holder.binding.titleView.setTypeface(null, Typeface.BOLD)
                        holder.binding.actionView.visibility = View.VISIBLE
                    } else {
                        holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.root.context,
                            R.color.colorText
                        ))
                        holder.binding.titleView.setTypeface(null, Typeface.NORMAL)
                        // INVISIBLE keeps the action view's space, so the row layout does not move
                        // when selection changes.
                        holder.binding.actionView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The count comes from the same list that getItemViewType and onBindViewHolder index, so
     * positions stay within range.
     */
    override fun getItemCount() = items.size
}
