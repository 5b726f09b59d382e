/*
 * Shows tournament attachments as radio-style form rows and reports taps. setData replaces the
 * whole backing list. Each created holder maps a tapped position back into items and passes that
 * attachment to clickListener. onBindViewHolder shows only the attachment's name, wrapped in a
 * LinkItem.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LinkItem

class TournamentAttachmentsAdapter(
        val clickListener: ClickListener<TournamentAttachment>,
        val context: Context
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<TournamentAttachment>()

    fun setData(items: List<TournamentAttachment>) {
        this.items.clear()
        this.items.addAll(items)
        // No diff is computed, so every row is redrawn; an empty list simply clears the view.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvFormRadioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        // Only the position is used to pick the attachment; the listener's second argument is
        // ignored.
        return FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]


        // Only RadioViewHolder rows are bound; any other holder type is left untouched.
        when (holder) {
            is FormAdapter.RadioViewHolder -> holder.bind(LinkItem(item.name))

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
