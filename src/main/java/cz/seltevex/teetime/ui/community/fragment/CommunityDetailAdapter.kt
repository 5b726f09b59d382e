/*
 * Renders the community detail screen from a flat list of view-model ViewType items, where each
 * item's type picks both the layout and the view holder. setData replaces the whole list and
 * redraws it. onCreateViewHolder inflates a row per type and routes clicks on radio, member and
 * invitation rows to the shared click listener, then redraws that row. onBindViewHolder fills a
 * holder only when the item's subclass matches that holder. getListPosition and the two section
 * tests mark each row as first, middle, last or standalone within runs bounded by header and empty
 * items, so grouped rows can be drawn as one block.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvTwoButtonsItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class CommunityDetailAdapter(
        val viewModel: CommunityDetailViewModel,
        val clickListener: ClickListener<CommunityDetailViewModel.ViewType>,
        val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutated in place by setData; its order decides both the view types and where sections begin
     * and end.
     */
    var items = arrayListOf<CommunityDetailViewModel.ViewType>()

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * don't show up here, and every row is rebound because no diff is computed.
     */
    fun setData(items: List<CommunityDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The item's own type value doubles as the RecyclerView view type, so onCreateViewHolder
     * branches on the same constants.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == CommunityDetailViewModel.ViewType.TYPE_BUTTON -> {
                val binding =
                        RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.ButtonViewHolder(binding)
            }
            viewType == CommunityDetailViewModel.ViewType.TYPE_LABEL -> {
                val binding =
                        RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.LabelValueViewHolder(binding)
            }
            viewType == CommunityDetailViewModel.ViewType.TYPE_DECIDE -> {
                val binding =
                        RvTwoButtonsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TwoButtonsViewHolder(binding)
            }
            viewType == CommunityDetailViewModel.ViewType.TYPE_RADIO -> {
                val binding =
                        RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The position supplied by listen is used to look up the current item, which is
                // passed to the listener; the row is then rebound so it reflects whatever the
                // listener changed.
                FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            viewType == CommunityDetailViewModel.ViewType.TYPE_MEMBER -> {
                val binding =
                        RvGolferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GolferViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            // Invitations reuse the radio layout and holder, and onBindViewHolder tells them apart
            // from tournament rows only by the item's subclass.
            viewType == CommunityDetailViewModel.ViewType.TYPE_INVITATION -> {
                val binding =
                        RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            // Both header types share one holder; at bind time only HeaderActionViewType supplies
            // an action and icon.
            viewType == CommunityDetailViewModel.ViewType.TYPE_HEADER || viewType == CommunityDetailViewModel.ViewType.TYPE_HEADER_ACTION -> {
                val binding =
                        RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.HeaderViewHolder(binding)
            }
            else -> {
                // Any type not matched above gets a placeholder row, inflated with the adapter's
                // context rather than the parent's.
                val view =
                        LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Each branch checks the item's subclass as well as the holder, so an item whose type value
     * doesn't match its class is left unbound instead of failing a cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TwoButtonsViewHolder -> {
                if (item is CommunityDetailViewModel.ViewType.DecideViewType) {
                    val buttons = Pair(
                            localized(R.string.ACCEPT_INVITATION),
                            localized(R.string.REFUSE_INVITATION)
                    )
                    // The accept and refuse actions come from the item itself, so the adapter does
                    // nothing of its own on these clicks.
                    holder.bind(buttons.first, buttons.second, item.actionAccept, item.actionRefuse)
                }
            }
            is FormAdapter.HeaderViewHolder -> {
                when (item) {
                    is CommunityDetailViewModel.ViewType.HeaderActionViewType ->
                        holder.bind(HeaderItem(item.header, item.action1, action1Icon = item.action1Icon))
                    is CommunityDetailViewModel.ViewType.HeaderViewType ->
                        holder.bind(HeaderItem(item.header))
                    else -> {}
                }
            }
            is FormAdapter.LabelValueViewHolder -> {
                when (item) {
                    is CommunityDetailViewModel.ViewType.LabelViewType ->
                        holder.bind(item.value, "", null, getListPosition(position))
                    else -> {}
                }
            }
            is GolferViewHolder -> {
                when (item) {
                    is CommunityDetailViewModel.ViewType.MemberViewType ->
                        holder.bind(item.value, getListPosition(position))
                    else -> {}
                }
            }
            is FormAdapter.RadioViewHolder -> {
                when (item) {
                    is CommunityDetailViewModel.ViewType.InvitationViewType ->
                        holder.bind(
                                LabelValueItem(
                                        item.value.golfer,
                                        "",
                                        item.value.createdAt?.let { date -> date.shortDate() },
                                        item.value.image,
                                        viewModel.invitationId == null
                                ), getListPosition(position)
                        )
                    is CommunityDetailViewModel.ViewType.TournamentViewType ->
                        holder.bind(
                                LabelValueItem(
                                        item.value.name,
                                        null,
                                        image = item.value.image,
                                        enabled = true
                                ), getListPosition(position)
                        )
                    else -> {}
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TwoButtonsViewHolder(val binding: RvTwoButtonsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(
                itemAccept: String,
                itemRefuse: String,
                actionAccept: () -> Unit,
                actionRefuse: () -> Unit
        ) {
            // Both listeners are set again on every bind, so a recycled holder calls the actions
            // of the item it now shows; executePendingBindings applies the new text at once rather
            // than on a later frame.
            binding.textAccept = itemAccept
            binding.textRefuse = itemRefuse
            binding.accept.setOnClickListener { actionAccept() }
            binding.refuse.setOnClickListener { actionRefuse() }
            binding.executePendingBindings()

        }
    }

    /**
     * For items [Header, Label, Label, Header, Member], position 1 is FIRST and position 2 is LAST
     * because a header follows it. Position 4 is STANDALONE because a header precedes it and it is
     * the final item.
     */
    fun getListPosition(currentPosition: Int): ListPosition {
        val isFirst = isFirstInSection(currentPosition)
        val isLast = isLastInSection(currentPosition)
        return when {
            isFirst && isLast -> {
                ListPosition.STANDALONE
            }
            isFirst -> {
                ListPosition.FIRST
            }
            isLast -> {
                ListPosition.LAST
            }
            else -> {
                ListPosition.MIDDLE
            }
        }
    }

    // A section starts after a header or an empty item
    fun isFirstInSection(currentPosition: Int): Boolean {
        // Position 0 has no item before it, so it always starts a section.
        return if (currentPosition > 0) {
            when (items[currentPosition - 1]) {
                is CommunityDetailViewModel.ViewType.HeaderViewType,
                is CommunityDetailViewModel.ViewType.HeaderActionViewType,
                is CommunityDetailViewModel.ViewType.EmptyViewType -> true
                else -> false
            }
        } else {
            true
        }
    }

    // A section ends before a header or an empty item
    fun isLastInSection(currentPosition: Int): Boolean {
        // The final item has no successor, so it always ends a section.
        return if ((currentPosition + 1) < items.size) {
            when (items[currentPosition + 1]) {
                is CommunityDetailViewModel.ViewType.HeaderViewType,
                is CommunityDetailViewModel.ViewType.HeaderActionViewType,
                is CommunityDetailViewModel.ViewType.EmptyViewType -> true
                else -> false
            }
        } else {
            true
        }
    }
}
