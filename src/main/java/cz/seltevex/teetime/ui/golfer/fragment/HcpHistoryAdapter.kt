/*
 * Shows the rows of HcpHistoryViewModel.ViewType as a table. Header and footer rows are static
 * layouts, and empty or unknown codes get an EmptyViewHolder. Only record rows are bound. A record
 * row puts its HcpHistoryRecord into the data binding, with the fragment's view lifecycle as
 * owner, so the record's expanded LiveData shows or hides the detail. The toggle view flips that
 * value, and the action view reports the record to clickListener.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvHcpHistoryFooterBinding
import cz.seltevex.teetime.databinding.RvHcpHistoryHeaderBinding
import cz.seltevex.teetime.databinding.RvHcpHistoryItemBinding
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.viewmodel.HcpHistoryViewModel.ViewType
import cz.seltevex.teetime.ui.home.EmptyViewHolder

/**
 * HCP history table. A tap on a row opens or closes its detail (course, tournament); the arrow
 * reports the record.
 */
class HcpHistoryAdapter(val clickListener: ClickListener<HcpHistoryRecord>, val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<ViewType> = arrayListOf()

    /**
     * Copies the rows in and rebinds every row. There is no diffing.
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
            ViewType.TYPE_HEADER -> HeaderViewHolder(RvHcpHistoryHeaderBinding.inflate(inflater, parent, false))
            ViewType.TYPE_RECORD -> RecordViewHolder(RvHcpHistoryItemBinding.inflate(inflater, parent, false))
            ViewType.TYPE_FOOTER -> FooterViewHolder(RvHcpHistoryFooterBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    /**
     * Header and footer have nothing to bind. Any holder other than RecordViewHolder is left as
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordViewHolder) {
            // TYPE_RECORD must only ever be used by ViewType.record, or this cast throws.
            holder.bind((items[position] as ViewType.record).data)
        }
    }

    class HeaderViewHolder(val binding: RvHcpHistoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: RvHcpHistoryFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is an inner class so it can reach fragment for the lifecycle owner.
     */
    inner class RecordViewHolder(val binding: RvHcpHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(record: HcpHistoryRecord) {
            binding.model = record
            // The expanded LiveData is observed by the binding, so the detail shows at once.
            binding.lifecycleOwner = fragment.viewLifecycleOwner
            binding.toggleView.setOnClickListener {
                // The open state lives in the record, not in the holder, so a recycled row shows
                // each record's own state.
                record.expanded.value = !record.expanded.value
            }
            binding.actionView.setOnClickListener {
                // Every record is reported, and the fragment decides what to do with it.
                clickListener.onClick(record)
            }
            binding.executePendingBindings()
        }
    }
}
