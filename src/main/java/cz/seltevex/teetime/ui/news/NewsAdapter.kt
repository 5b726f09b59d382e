/*
 * Fills a RecyclerView with CourseNews rows. setData replaces the adapter's own list and redraws
 * every row. Each row is bound to its item through data binding. Row clicks go through the listen
 * helper, which looks up the clicked item by position and passes it to clickListener.
 */
package cz.seltevex.teetime.ui.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvNewsItemBinding
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class NewsAdapter(val clickListener: ClickListener<CourseNews>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<CourseNews>()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show until setData is called again.
     */
    fun setData(items: List<CourseNews>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class NewsViewHolder(val binding: RvNewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CourseNews) {
            binding.model = item
            // Applies the binding at once, so a recycled row does not briefly show the item it
            // held before.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            RvNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up in items when the click happens, not when the row is created, so
        // the click matches the current list.
        return NewsViewHolder(itemBinding).listen { pos, _ ->
            val item = items[pos]
            clickListener.onClick(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as NewsViewHolder).bind(item)
    }

    override fun getItemCount(): Int = items.size
}
