/*
 * Shows club rows from the adapter's own copy of the list and reports a tapped club to
 * clickListener. setData replaces the whole copy and redraws every row. Each holder gets its tap
 * handler once, when it is created, and reads items by position at tap time, so a recycled holder
 * reports the club it currently shows.
 */
package cz.seltevex.teetime.ui.cgf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvClubItemBinding
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

/**
 * The clubs on the back of the federation card; a tap selects the club.
 */
class CgfAdapter(val clickListener: ClickListener<CgfCardClub>, val context: Context) : RecyclerView.Adapter<CgfAdapter.ClubViewHolder>() {

    var items: ArrayList<CgfCardClub> = arrayListOf()

    /**
     * Later changes to the caller's list do not reach the adapter until setData runs again,
     * because the rows come from this copy.
     */
    fun setData(items: List<CgfCardClub>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubViewHolder {
        val binding = RvClubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClubViewHolder(binding).listen { pos, _ -> clickListener.onClick(items[pos]) }
    }

    override fun onBindViewHolder(holder: ClubViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ClubViewHolder(val binding: RvClubItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CgfCardClub) {
            binding.model = item
            binding.executePendingBindings()
        }
    }
}
