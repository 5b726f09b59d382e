/*
 * Binds one Banner into a recycled list row, running the pending bindings immediately so the row
 * is correct before it is drawn.
 */
package cz.seltevex.teetime.ui

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvBannerItemBinding
import cz.seltevex.teetime.model.Banner

class BannerViewHolder (val binding: RvBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Banner) {
        binding.banner = item
        binding.executePendingBindings()
    }
}
