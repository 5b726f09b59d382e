/*
 * Shows a mixed, scrollable list of messages, offers and section headers, each drawn with its own
 * data-bound layout. setData replaces the whole list, and getItemViewType reads each item's type
 * code. onCreateViewHolder turns that code into a holder, and onBindViewHolder casts the item to
 * the subtype that the holder expects. Message rows also read the view model's edit-mode flag each
 * time they are bound. Taps on message and offer rows go to the shared click listener, after which
 * that row is redrawn.
 */
package cz.seltevex.teetime.ui.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvMessageItemBinding
import cz.seltevex.teetime.databinding.RvOfferCardBinding
import cz.seltevex.teetime.databinding.RvOfferCourseBinding
import cz.seltevex.teetime.databinding.RvOfferWideBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem

class MessagesAdapter(
    val viewModel: MessagesViewModel,
    val clickListener: ClickListener<MessagesViewModel.MessagesViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list: setData copies into it, so later changes to the caller's list are
     * not seen here. Positions handed to click callbacks index into this list.
     */
    var items = arrayListOf<MessagesViewModel.MessagesViewType>()

    /**
     * Clears and refills the list, then redraws every row. An empty input leaves an empty list
     * with zero rows.
     */
    fun setData(items: List<MessagesViewModel.MessagesViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The type code stored on each item picks its layout. Unknown codes fall through to the empty
     * row in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MessagesViewModel.MessagesViewType.TYPE_MESSAGE) {
            val b = RvMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The callback gets the tapped row's position. It hands that item to the click
            // listener, then rebinds the row so any state the listener changed, such as edit mode,
            // shows at once.
            return PushNotificationViewHolder(b).listen { pos, _ ->
                clickListener.onClick(items[pos])
                notifyItemChanged(pos)
            }
        } else if (viewType == MessagesViewModel.MessagesViewType.TYPE_OFFER_WIDE) {
            val b = RvOfferWideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfferWideViewHolder(b).listen { pos, _ ->
                clickListener.onClick(items[pos])
                notifyItemChanged(pos)
            }
        } else if (viewType == MessagesViewModel.MessagesViewType.TYPE_OFFER_CARD) {
            val b = RvOfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfferCardViewHolder(b).listen { pos, _ ->
                clickListener.onClick(items[pos])
                notifyItemChanged(pos)
            }
        } else if (viewType == MessagesViewModel.MessagesViewType.TYPE_OFFER_COURSE) {
            val b = RvOfferCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfferCourseViewHolder(b).listen { pos, _ ->
                clickListener.onClick(items[pos])
                notifyItemChanged(pos)
            }
        } else if (viewType == MessagesViewModel.MessagesViewType.TYPE_HEADER) {
            val b = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Headers get no tap handling and only show text.
            return FormAdapter.HeaderViewHolder(b)
        } else {
            // Any type code not matched above becomes a blank row. onBindViewHolder binds nothing
            // to it.
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            return EmptyViewHolder(view)
        }
    }

    /**
     * Each branch casts the item to the subtype its holder needs. An item whose type code does not
     * match its class throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        if (holder is PushNotificationViewHolder)
            // The edit-mode LiveData must already hold a value when a message row is bound, or the
            // !! throws.
            holder.bind(
                model as MessagesViewModel.MessagesViewType.Companion.Message,
                viewModel.isMessageEditMode.value!!
            )
        else if (holder is OfferWideViewHolder)
            holder.bind(model as MessagesViewModel.MessagesViewType.Companion.Offer)
        else if (holder is OfferCardViewHolder)
            holder.bind(model as MessagesViewModel.MessagesViewType.Companion.Offer)
        else if (holder is OfferCourseViewHolder)
            holder.bind(model as MessagesViewModel.MessagesViewType.Companion.Offer)
        else if (holder is FormAdapter.HeaderViewHolder)
            holder.bind(HeaderItem((model as MessagesViewModel.MessagesViewType.Companion.Header).text))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PushNotificationViewHolder(val binding: RvMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessagesViewModel.MessagesViewType.Companion.Message, editMode: Boolean) {
            binding.model = item.message
            binding.editMode = editMode
            // Applies the new values to the views now, not on the next frame, so the row has the
            // right size and content before it is shown.
            binding.executePendingBindings()
        }
    }

    /**
     * The card, course and wide holders all bind the same Offer model and differ only in the
     * layout they inflate.
     */
    inner class OfferCardViewHolder(val binding: RvOfferCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessagesViewModel.MessagesViewType.Companion.Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }

    inner class OfferCourseViewHolder(val binding: RvOfferCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessagesViewModel.MessagesViewType.Companion.Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }

    inner class OfferWideViewHolder(val binding: RvOfferWideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessagesViewModel.MessagesViewType.Companion.Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }
}
