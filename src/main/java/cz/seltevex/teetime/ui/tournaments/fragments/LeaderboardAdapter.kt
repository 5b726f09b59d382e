/*
 * Shows leaderboard rows in a RecyclerView via data binding. setData replaces the adapter's own
 * list with the given rows and refreshes everything; each row view is inflated from
 * RvLeaderboardItemBinding and bound by setting the row as its model.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvLeaderboardItemBinding
import cz.seltevex.teetime.model.LeaderboardRow

class LeaderboardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<LeaderboardRow> = ArrayList()

    fun setData(items: List<LeaderboardRow>) {
        // Clearing first stops rows from earlier calls stacking up; as elements are copied, later
        // changes to the caller's list appear only after another setData.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = RvLeaderboardItemBinding.inflate(inflater, parent, false)
        return LeaderboardRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]

        when(holder) {
            is LeaderboardRowViewHolder -> holder.bind(row)
        }
    }

    override fun getItemCount(): Int = items.size

    class LeaderboardRowViewHolder(val binding: RvLeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeaderboardRow) {
            binding.setModel(item)
            // Applies the binding now instead of on the next frame, so a recycled view does not
            // briefly show the previous row.
            binding.executePendingBindings()
        }
    }
}
