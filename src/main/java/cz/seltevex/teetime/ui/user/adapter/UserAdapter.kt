/*
 * Shows a user screen as a mixed list of link, header, unread-messages, friend and bio rows, each
 * described by a ViewType entry from the view model. setData replaces the whole list,
 * getItemViewType reads each entry's type code, onCreateViewHolder picks a layout and holder for
 * that code, and onBindViewHolder casts the entry to the subtype the holder expects. Row clicks go
 * back to the given listener with the clicked entry, and taps on the bio row's picture reach the
 * picker callback on the same listener.
 */
package cz.seltevex.teetime.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.databinding.RvMessagesItemBinding
import cz.seltevex.teetime.databinding.RvUserBioItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.ui.user.viewmodel.UserViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

class UserAdapter(val clickListener: UserClickListerner, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows; setData mutates it in place, and the click lambdas read
     * it when a click happens, so they see the current list.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    /**
     * Copies the given entries rather than keeping the caller's list, then asks RecyclerView to
     * rebind every row.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // This code becomes the viewType passed to onCreateViewHolder, so each entry's code must
        // match the subtype cast in onBindViewHolder.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_LINK -> {
                val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Link rows reuse the form adapter's radio holder, but the click passes the
                // ViewType entry at the clicked position, not a form item.
                FormAdapter
                        .RadioViewHolder(binding).listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            ViewType.TYPE_HEADER -> {
                val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.HeaderViewHolder(binding)
            }
            ViewType.TYPE_MESSAGES -> {
                val binding = RvMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MessagesViewHolder(binding)
                        .listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            ViewType.TYPE_FRIEND -> {
                val binding = RvGolferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GolferViewHolder(binding)
                        .listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            ViewType.TYPE_BIO -> {
                val binding = RvUserBioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserBioViewHolder(binding)
            }
            else -> {
                // Any unknown code gets an empty placeholder row, which onBindViewHolder leaves
                // unbound because no branch matches it; this inflater uses the adapter's context
                // rather than the parent's.
                val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]

        // Dispatch is by holder class, not by entry; for example, a TYPE_FRIEND entry gets a
        // GolferViewHolder here and must be a favoriteGolfer, otherwise the cast throws
        // ClassCastException.
        when (holder) {
            is UserAdapter.MessagesViewHolder -> {
                holder.bind((type as ViewType.messages).count)
            }
            is GolferViewHolder -> {
                holder.bind((type as ViewType.favoriteGolfer).golfer)
            }
            is UserBioViewHolder -> {
                holder.bind((type as ViewType.topBasic).profile)
            }
            is FormAdapter.RadioViewHolder -> {
                // A null name becomes empty text, and the entry's description is shown as the
                // link's value.
                holder.bind(LinkItem(type.name ?: "", type.icon, value = type.description))
            }
            is FormAdapter.HeaderViewHolder -> {
                holder.bind(HeaderItem(type.name ?: ""))
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MessagesViewHolder(val binding: RvMessagesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Passes the unread count to the layout's binding and applies it at once.
         */
        fun bind(unread: Int) {
            binding.unread = unread
            binding.executePendingBindings()
        }
    }

    inner class UserBioViewHolder(val binding: RvUserBioItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reattaches the picture click handler on every bind; a tap on the picture goes to
         * openProfilePicturePicker rather than to onClick.
         */
        fun bind(item: IGolfer) {
            binding.model = item
            binding.executePendingBindings()
            binding.profilePicture.setOnClickListener { clickListener.openProfilePicturePicker() }
        }
    }

    /**
     * Besides onClick, which receives the clicked ViewType entry, the listener must handle the bio
     * row's picture tap.
     */
    interface UserClickListerner : ClickListener<ViewType> {
        fun openProfilePicturePicker()
    }
}
