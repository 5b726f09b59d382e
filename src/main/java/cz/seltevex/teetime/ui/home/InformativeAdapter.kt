/*
 * Shows a list of InformativeViewModel.ViewType entries in a RecyclerView. setData replaces the
 * list, and each item's type chooses its holder. Only the link type gets a radio-style holder,
 * which is bound from the item's name and icon and sends taps to clickListener. Every other type
 * gets an empty placeholder view.
 */
package cz.seltevex.teetime.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.viewmodel.InformativeViewModel
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel
import cz.seltevex.teetime.utils.formitems.LinkItem

class InformativeAdapter(
        val clickListener: ClickListener<InformativeViewModel.ViewType>,
        val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setData fills it again in place instead of swapping in the
     * caller's list.
     */
    var items = ArrayList<InformativeViewModel.ViewType>()

    fun setData(items: List<InformativeViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // The whole list is replaced, so a full refresh is used. No item-level change events are
        // sent.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Matches against MyGolfViewModel's constant, so item types must use that numbering to
            // get a link row.
            MyGolfViewModel.ViewType.TYPE_LINK -> {
                val binding = RvFormRadioItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                // The item is looked up by position when the tap happens, so it reflects the
                // latest setData.
                return FormAdapter.RadioViewHolder(binding).listen { position, type ->
                    clickListener.onClick(items[position])
                }
            }
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        // Only link holders are bound. Empty holders keep their inflated layout.
        when (holder) {
            is FormAdapter.RadioViewHolder -> {
                // A null name is shown as an empty label.
                holder.bind(LinkItem(type.name ?: "", type.icon))
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
