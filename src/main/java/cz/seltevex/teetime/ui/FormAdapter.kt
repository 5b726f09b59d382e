package cz.seltevex.teetime.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Returns the same holder for chaining; position and view type are read at click time.
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        event.invoke(adapterPosition, itemViewType)
    }
    return this
}
