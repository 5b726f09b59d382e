package cz.seltevex.teetime.ui.reservation.adapter

import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding

/**
 * The summary block of a reservation (course, resource, day, time, game) at the top of the
 * flight, simulator and checkout lists.
 */
class ReservationSummaryViewHolder(val binding: RvResSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(summary: String) {
        binding.setText(summary)
        binding.executePendingBindings()
    }
}
