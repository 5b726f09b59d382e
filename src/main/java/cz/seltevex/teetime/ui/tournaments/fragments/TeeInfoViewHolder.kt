/*
 * Fills one tee row: the three-argument bind styles the row for its place in a group, then calls
 * the two-argument bind, which sets the model and the clickable flag.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.utils.setGroupedStyle
import androidx.recyclerview.widget.RecyclerView

class TeeInfoViewHolder(val binding: RvTournTeeItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(tee: TournamentTee, clickable: Boolean, listPosition: ListPosition){
        val view = binding.root
        view.setGroupedStyle(listPosition)
        bind(tee,clickable)
    }
    fun bind(tee: TournamentTee, clickable: Boolean = false) {
        binding.model = tee
        binding.clickable = clickable
        // Applies the bindings now rather than on the next frame, so a recycled row shows this tee
        // at once.
        binding.executePendingBindings()
    }

}
