/*
 * RecyclerView adapter that shows tournament registrations as golfer rows. setData replaces the
 * adapter's own list and rebinds every row. Each row's click handler looks up the registration at
 * the clicked position in that list and passes it to clickListener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.GolferViewHolder

class RegistrationsAdapter(
    val clickListener: ClickListener<TournamentRegistration>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData copies entries into this list, so later changes to the caller's list do not show up
     * here.
     */
    var items = arrayListOf<TournamentRegistration>()

    fun setData(items: List<TournamentRegistration>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = RvGolferItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The position is resolved against items when the click happens, so the registration
        // passed on reflects the latest setData.
        return GolferViewHolder(binding).listen { position, _ ->
            clickListener.onClick(items[position])
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The cast throws ClassCastException for any registration that is not an IGolfer.
        when (holder) {
            is GolferViewHolder -> holder.bind(item as IGolfer)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
