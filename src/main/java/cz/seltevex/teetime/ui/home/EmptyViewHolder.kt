package cz.seltevex.teetime.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that shows its view as it is and binds nothing, e.g. a spacer between list sections.
 */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
