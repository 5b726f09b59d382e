/*
 * Lists tournament teams as radio-style form rows and hands the tapped team to a click listener.
 * setData swaps the contents of the adapter's own list and redraws every row, the click callback
 * reads that same list at tap time, and each row shows only the team name.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class TeamsAdapter(val clickListener: ClickListener<TournamentTeam>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<TournamentTeam>()

    /**
     * Copies into the existing list instead of keeping the caller's, so later changes to the
     * passed list do not change the rows until setData runs again.
     */
    fun setData(items: List<TournamentTeam>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = FormAdapter.RadioViewHolder(binding)
        return vh.listen { position, _ ->
            clickListener.onClick(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val team = items[position]
        if (holder is FormAdapter.RadioViewHolder) {
            holder.bind(LabelValueItem(team.name, "", null, null, true))
        }
    }

    override fun getItemCount(): Int = items.size
}
