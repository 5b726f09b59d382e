/*
 * Puts a golfer model into the golfer row layout through data binding, optionally styling the row
 * by its position in a group before binding.
 */
package cz.seltevex.teetime.ui.user

import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.utils.setGroupedStyle

class GolferViewHolder(val binding: RvGolferItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IGolfer, listPosition: ListPosition) {
        binding.root.setGroupedStyle(listPosition)
        bind(item)
    }

    fun bind(item: IGolfer) {
        binding.model = item
        // Forces the binding to apply the new model now instead of on the next frame.
        binding.executePendingBindings()
    }
}
