/*
 * Shows MyGolfViewModel.ViewType entries in a RecyclerView, choosing each row's layout from the
 * entry's type field. TYPE_LINK entries become radio-style link rows that pass taps to
 * clickListener, and any other type gets an empty placeholder row. setData swaps out the whole
 * list before the rows are redrawn.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.LinkItem

class MyGolfAdapter(
    val clickListener: ClickListener<MyGolfViewModel.ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = arrayListOf<ViewType>()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list stay hidden until
     * setData runs again; notifyDataSetChanged then rebinds every row without item animations.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_LINK) {
            val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The entry is looked up as items[pos] at tap time, so the click reports whatever
            // entry sits at that position now.
            FormAdapter.RadioViewHolder(binding)
                .listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
        } else {
            EmptyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]

        // Empty holders need no binding, and a null name is shown as an empty string.
        when (holder) {
            is FormAdapter.RadioViewHolder -> holder.bind(LinkItem(type.name ?: "", type.icon))
        }
    }

    override fun getItemCount(): Int = items.size
}
