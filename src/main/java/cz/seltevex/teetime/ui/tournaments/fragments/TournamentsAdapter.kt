/*
 * Shows a list of Tournament objects as data-bound rows and marks each row as a favorite by asking
 * TournamentFilterProvider with the tournament's id. setData replaces the whole backing list and
 * triggers a full redraw. A row click arrives through listen as a position, which indexes items to
 * pass the matching tournament to the click listener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.databinding.RvTournamentItemBinding
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class TournamentsAdapter(val clickListener: ClickListener<Tournament>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TournamentViewHolder(val binding: RvTournamentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Tournament) {
            binding.model = item
            // Favorite status is looked up at bind time and not kept on the item, so a change
            // shows only when the row is bound again, for example after setData.
            binding.favorite = TournamentFilterProvider.isFavorite(item.id)
            binding.executePendingBindings()
        }
    }


    var items = ArrayList<Tournament>()


    fun setData(items: List<Tournament>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvTournamentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tournament = items[position]
        if (holder is TournamentViewHolder) {
            holder.bind(tournament)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
