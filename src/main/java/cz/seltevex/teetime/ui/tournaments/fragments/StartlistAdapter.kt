/*
 * Displays a list of tournament flights in a RecyclerView using data-bound rows. setData replaces
 * the whole list and redraws every row.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvTournamentStartlistItemBinding
import cz.seltevex.teetime.model.TournamentFlight

class StartlistAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<TournamentFlight>()

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the
     * caller's list do not show until setData is called again.
     */
    fun setData(items: List<TournamentFlight>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RvTournamentStartlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentFlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flight = items[position]
        // Only flight holders are created, so the when has just one branch; any other holder type
        // would be left unbound.
        when (holder) {
            is StartlistAdapter.TournamentFlightViewHolder -> holder.bind(flight)
        }
    }

    override fun getItemCount(): Int = items.size

    class TournamentFlightViewHolder(val binding: RvTournamentStartlistItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TournamentFlight) {
            binding.model = item
            // This applies the new model right away, so a recycled row does not keep showing the
            // previous flight until the next frame.
            binding.executePendingBindings()
        }
    }
}
