/*
 * Shows a form list in which one row type is a nine-hole table of hole data, and every other row
 * is left to FormAdapter. onCreateViewHolder picks the table holder for view type 999.
 * onBindViewHolder hands that holder the hole list carried by the row's item. Inside the holder, a
 * radio group chooses which nine holes feed the table's bindings.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvHcpTableItemBinding
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class PlayingHcpAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View type 999 gets the hole table layout. Every other type falls through to the parent
        // adapter.
        if (viewType == 999) {
            val binding = RvHcpTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlayingHcpTableViewHolder(binding)
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PlayingHcpTableViewHolder) {
            // Relies on each row bound with this holder being a WildcardItem whose data is the
            // hole list.
            holder.bind((item as WildcardItem).data as List<StipRoundHoleData>)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    inner class PlayingHcpTableViewHolder(val binding: RvHcpTableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(items: List<StipRoundHoleData>) {
            // The listener is set before check() below, so a change of selection rebinds through
            // setup() with this bind call's list.
            binding.nineSelector.setOnCheckedChangeListener { _, checkedId ->
                setup(checkedId, items)
                binding.executePendingBindings()
            }
            // Refresh the current selection, then default to the first nine holes
            if (binding.nineSelector.checkedRadioButtonId > 0) {
                setup(binding.nineSelector.checkedRadioButtonId, items)
                binding.executePendingBindings()
            }
            binding.nineSelector.check(R.id.first9Button)
            binding.executePendingBindings()
        }

        /**
         * Maps a button id to the nine number and its slice: with 18 holes, the first nine is
         * indices 0–8 and the second is 9–17. With fewer than 10 holes the second slice is empty.
         * Any other id leaves the bindings unchanged.
         */
        private fun setup(checkedId: Int, items: List<StipRoundHoleData>) {
            when (checkedId) {
                R.id.first9Button -> {
                    binding.nine = 1
                    binding.holeData = items.take(9)
                }
                R.id.second9Button -> {
                    binding.nine = 2
                    binding.holeData = items.drop(9).take(9)
                }
            }
        }
    }
}
