/*
 * Displays golfers as selectable rows and passes each tapped golfer to clickListener. setData
 * swaps the whole list and redraws every row. Each row's selected state is read at bind time from
 * whether the view model's nowRegistered value contains the golfer's id, so a change there shows
 * only once rows are rebound.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRegistrationsViewModel

class
RegistrationsAdapter(
    val clickListener: ClickListener<IGolfer>,
    val context: Context,
    val viewModel: CommunityTournamentRegistrationsViewModel
) : Adapter<ViewHolder>() {


    // The adapter owns this list and setData refills it in place, so the tap lambdas created in
    // onCreateViewHolder always index into the current data.
    var items: ArrayList<IGolfer> = arrayListOf()

    fun setData(items: List<IGolfer>) {

        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RvGolferSelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GolferSelectableViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        if (holder is GolferSelectableViewHolder) {
            // nowRegistered must hold a value whenever a row binds, because the !! throws on null.
            holder.bind(item, viewModel.nowRegistered.value!!.contains(item.id))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class GolferSelectableViewHolder(val binding: RvGolferSelectableItemBinding) : ViewHolder(binding.root) {

        fun bind(item: IGolfer, selected: Boolean) {

            binding.model = item
            binding.selected = selected
            binding.executePendingBindings()

        }

    }
}
