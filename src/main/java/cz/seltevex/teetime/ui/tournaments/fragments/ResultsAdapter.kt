/*
 * RecyclerView adapter that shows TournamentResult rows through data binding and passes a tapped
 * row's item to the click listener. setData replaces the whole list, and both binding and clicks
 * read from that same list.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvTournamentResultItemBinding
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class ResultsAdapter(val clickListener: ClickListener<TournamentResult>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<TournamentResult> = arrayListOf()

    /**
     * Copies the given elements into the adapter's own list, then redraws every row.
     */
    fun setData(items: List<TournamentResult>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RvTournamentResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up by position only when the row is clicked, so it comes from the
        // list as it is at that moment.
        return TournamentResultViewHolder(itemBinding).listen { pos, type ->
            val item = items[pos]
            clickListener.onClick(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tournament = items[position]
        // Only TournamentResultViewHolder is bound, and other holder types are left unchanged.
        when (holder) {
            is TournamentResultViewHolder -> holder.bind(tournament)
        }
    }

    override fun getItemCount() = items.size

    class TournamentResultViewHolder(val binding: RvTournamentResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TournamentResult) {
            binding.model = item
            // Applies the binding right away, so a reused row does not show its previous result
            // for a frame.
            binding.executePendingBindings()
        }
    }
}
