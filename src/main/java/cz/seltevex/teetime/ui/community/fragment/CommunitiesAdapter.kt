/*
 * Shows a flat list of CommunitiesViewModel view types in a RecyclerView, creating a holder for
 * each item's type code and sending taps on community, invitation and radio rows to the click
 * listener. setData replaces the whole list and rebinds every row. While binding, each row's place
 * within its section is worked out from its neighbours, and the grouped style uses that place. Any
 * type code not handled falls back to an empty placeholder holder.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.setGroupedStyle
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class CommunitiesAdapter(val clickListener: ClickListener<CommunitiesViewModel.ViewType>, val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click callbacks look up rows here by adapter position, so this list must match what the
     * adapter last reported to the RecyclerView.
     */
    var items: ArrayList<CommunitiesViewModel.ViewType> = arrayListOf()

    fun setData(items: List<CommunitiesViewModel.ViewType>) {
        // The given items are copied into this adapter's own list, so later changes to the
        // caller's list are not seen until setData is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the Int returned by getItemViewType, which is the item's type code; the
        // first branch whose constant matches wins.
        return when (viewType) {
            CommunitiesViewModel.ViewType.TYPE_LABEL -> {
                val binding = RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.LabelValueViewHolder(binding)
            }

            CommunitiesViewModel.ViewType.TYPE_COMMUNITY -> {
                val binding = RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The position passed to the callback is read against the current items at tap
                // time, not at creation time.
                CommunityViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }

            CommunitiesViewModel.ViewType.TYPE_INVITATION -> {
                val binding = RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InvitationViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }

            // Both header codes share one holder; onBindViewHolder tells them apart by the item's
            // subclass.
            CommunitiesViewModel.ViewType.TYPE_HEADER,
            CommunitiesViewModel.ViewType.TYPE_HEADER_ACTION -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // This code comes from CommunityDetailViewModel, so it must differ from the
            // CommunitiesViewModel codes above, or an earlier branch would take it.
            CommunityDetailViewModel.ViewType.TYPE_RADIO -> {
                val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    // Rebinds the tapped row so that any state the listener changed shows up at
                    // once.
                    notifyItemChanged(pos)
                }
            }

            else -> {
                // Inflates with the adapter's own context rather than parent.context.
                val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each holder was chosen from the item's type code, so the casts below assume every code
        // maps to exactly one subclass; a mismatch throws ClassCastException.
        when (holder) {
            is FormAdapter.RadioViewHolder -> {
                // Only tournament items are drawn in the radio holder, as a large label with an
                // image and no value.
                if (item is CommunitiesViewModel.ViewType.TournamentViewType) {
                    holder.bind(LabelValueItem(item.value.name, null,
                            image = item.value.image, isLarge = true), getListPosition(position))
                }
            }
            is FormAdapter.LabelValueViewHolder -> holder.bind((item as CommunitiesViewModel.ViewType.LabelViewType).value, "", null, getListPosition(position))
            is CommunityViewHolder -> holder.bind((item as CommunitiesViewModel.ViewType.CommunityViewType).value,
                    getListPosition(position))
            is InvitationViewHolder -> holder.bind((item as CommunitiesViewModel.ViewType.InvitationViewType).value,
                    getListPosition(position))
            is FormAdapter.HeaderViewHolder -> {
                item.apply {
                    // An action header also passes its action text and icon, while a plain header
                    // passes only its title.
                    if (this is CommunitiesViewModel.ViewType.HeaderActionViewType) {
                        holder.bind(HeaderItem(header, action1, action1Icon = action1Icon))
                    } else if (this is CommunitiesViewModel.ViewType.HeaderViewType) {
                        holder.bind(HeaderItem(header))
                    }
                }
            }
        }
    }

    /**
     * Example: for [Header, A, B, Header, C], A is FIRST, B is LAST and C is STANDALONE, because C
     * follows a header and is also the end of the list.
     */
    fun getListPosition(currentPosition: Int): ListPosition {
        return when {
            isFirstInSection(currentPosition) && isLastInSection(currentPosition) -> ListPosition.STANDALONE
            isFirstInSection(currentPosition) -> ListPosition.FIRST
            isLastInSection(currentPosition) -> ListPosition.LAST
            else -> ListPosition.MIDDLE
        }
    }

    // A section starts after a header or an empty item
    fun isFirstInSection(currentPosition: Int): Boolean {
        // Position 0 has no predecessor, so it always opens a section.
        return if (currentPosition > 0) {
            return items[currentPosition - 1].let {
                it is CommunitiesViewModel.ViewType.HeaderViewType
                        || it is CommunitiesViewModel.ViewType.EmptyViewType
                        || it is CommunitiesViewModel.ViewType.HeaderActionViewType
            }
        } else {
            true
        }
    }

    fun isLastInSection(currentPosition: Int): Boolean {
        // A row closes its section when the next row is a header, an action header or an empty
        // item, or when it is the last row in the list.
        return if (currentPosition + 1 < items.size) {
            return items[currentPosition + 1].let {
                it is CommunitiesViewModel.ViewType.HeaderViewType
                        || it is CommunitiesViewModel.ViewType.EmptyViewType
                        || it is CommunitiesViewModel.ViewType.HeaderActionViewType
            }
        } else {
            true
        }
    }

    override fun getItemCount() = items.size
    /**
     * The type code returned here is what onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * This is an inner class, so it keeps a reference to the adapter.
     */
    inner class CommunityViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Community, lp: ListPosition) {
            binding.root.setGroupedStyle(lp)
            binding.model = item
            // Applies the new binding at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    inner class InvitationViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommunityInvitation, lp: ListPosition) {
            binding.root.setGroupedStyle(lp)
            binding.model = item
            // The second line is the localized invited-by label followed by the inviter's name.
            binding.secondLine = "${R.string.INVITED_BY.localized()} ${item.invitedBy}"
            binding.executePendingBindings()
        }
    }
}
