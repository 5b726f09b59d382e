/*
 * Binds a CheckBoxItem into the labelled checkbox row. The two-argument bind applies the grouped
 * style for the row's list position, then delegates.
 */
package cz.seltevex.teetime.ui

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.setGroupedStyle

class CheckboxViewHolder(val binding: RvFormCheckboxLabeledItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CheckBoxItem, listPosition: ListPosition) {
        binding.root.setGroupedStyle(listPosition)

        bind(item)
    }


    fun bind(item: CheckBoxItem) {
        binding.model = item
        // The binding applies immediately, so a recycled row never shows the previous item for a
        // frame.
        binding.executePendingBindings()
    }
}
