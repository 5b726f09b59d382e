/*
 * Shows the editable rows of a community team as one flat RecyclerView list: a name input,
 * category radios, plain headers, member golfers, a drop placeholder and unassigned golfers.
 * setData replaces the whole row list, getItemViewType picks a holder in onCreateViewHolder, and
 * onBindViewHolder casts each row to the subclass its holder expects. Taps on category, member and
 * unassigned rows are looked up by position and passed to the click listener. Rounded grouping
 * comes from getListPosition, which treats empty rows and plain headers as section borders.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemStartlistDummyBinding
import cz.seltevex.teetime.databinding.RvHeaderStartlistPlainItemBinding
import cz.seltevex.teetime.databinding.RvStartlistRegItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTeamEditViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.getAsPX
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.setGroupedStyle

class CommunityTeamEditAdapter(
    val clickListener: ClickListener<CommunityTeamEditViewModel.ViewType>,
    val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * requireContext throws if the fragment is not attached, so the adapter must be built while it
     * is.
     */
    val context = fragment.requireContext()
    var items = ArrayList<CommunityTeamEditViewModel.ViewType>()

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list
     * have no effect, then redraws every row without item animations.
     */
    fun setData(items: List<CommunityTeamEditViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The row's type code must match a case in onCreateViewHolder; any other code gets the blank
     * holder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CommunityTeamEditViewModel.ViewType.TYPE_NAME -> {
                val binding = RvTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.TextInputViewHolder(binding)
            }
            CommunityTeamEditViewModel.ViewType.TYPE_CATEGORY -> {
                val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.RadioViewHolder(binding)
                    .listen { position, _ ->
                        try {
                            // The position is read at click time; if it no longer indexes items,
                            // the exception is caught below, printed, and the click is dropped.
                            val item = items[position]
                            clickListener.onClick(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            CommunityTeamEditViewModel.ViewType.TYPE_GOLFER -> {
                val binding = RvStartlistRegItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GolferStartlistViewHolder(binding)
                    .listen { position, _ ->
                        try {
                            val item = items[position]
                            clickListener.onClick(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            CommunityTeamEditViewModel.ViewType.TYPE_ASSIGN_PLACEHOLDER -> {
                val binding = RvGolferItemStartlistDummyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DropPlaceholderViewHolder(binding)
            }
            CommunityTeamEditViewModel.ViewType.TYPE_UNASSIGNED -> {
                // Unassigned golfers share the member row layout but use their own holder, so only
                // the action icon and tint differ.
                val binding = RvStartlistRegItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RegistrationViewHolder(binding)
                    .listen { position, _ ->
                        try {
                            val item = items[position]
                            clickListener.onClick(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            CommunityTeamEditViewModel.ViewType.TYPE_HEADER -> {
                val binding = RvHeaderStartlistPlainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlainHeaderViewHolder(binding)
            }
            else -> {
                // Unknown type codes render a blank row instead of failing.
                EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Dispatch is by holder class, and the casts assume the holder and the row subclass agree;
        // a mismatch throws a ClassCastException, except for radios, where the row is checked
        // first and left unbound if it does not match.
        when (holder) {
            is FormAdapter.RadioViewHolder -> {
                if (item is CommunityTeamEditViewModel.ViewType.category) {
                    holder.bind(item.item, getListPosition(position))
                }
            }
            is GolferStartlistViewHolder -> {
                holder.bind((item as CommunityTeamEditViewModel.ViewType.golfer).golfer, getListPosition(position))
            }
            is RegistrationViewHolder -> {
                holder.bind((item as CommunityTeamEditViewModel.ViewType.unassigned).golfer, getListPosition(position))
            }
            is FormAdapter.TextInputViewHolder -> {
                holder.bind((item as CommunityTeamEditViewModel.ViewType.name).item, getListPosition(position))
            }
            is PlainHeaderViewHolder -> {
                holder.bind((item as CommunityTeamEditViewModel.ViewType.plainHeader).text)
            }
            is DropPlaceholderViewHolder -> {
                // The placeholder ignores its row and always shows the same localized prompt.
                holder.bind(localized(R.string.DRAG_NEW_MEMBER_HERE))
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * For rows [plainHeader, golferA, golferB, empty], golferA follows a header rather than an
     * empty row, so it is not first and gets MIDDLE. golferB is followed by empty and gets LAST.
     * The header styles itself FIRST, so the three rows draw as one group.
     */
    fun getListPosition(currentPosition: Int): ListPosition {
        val isFirst = isFirstInSection(currentPosition)
        val isLast = isLastInSection(currentPosition)

        return when {
            isFirst && isLast -> ListPosition.STANDALONE
            isFirst -> ListPosition.FIRST
            isLast -> ListPosition.LAST
            else -> ListPosition.MIDDLE
        }
    }

    /**
     * Position 0 always starts a section; otherwise only an empty row directly above starts one.
     */
    private fun isFirstInSection(currentPosition: Int): Boolean {
        if (currentPosition > 0) {
            return items[currentPosition - 1] is CommunityTeamEditViewModel.ViewType.empty
        }
        return true
    }

    /**
     * The final row always closes its section, as does any row directly before a header or an
     * empty row.
     */
    private fun isLastInSection(currentPosition: Int): Boolean {
        if (currentPosition + 1 < items.size) {
            return items[currentPosition + 1] is CommunityTeamEditViewModel.ViewType.plainHeader ||
                    items[currentPosition + 1] is CommunityTeamEditViewModel.ViewType.empty
        }
        return true
    }

    /**
     * Holder for a team member row, showing a red trash icon as its action.
     */
    class GolferStartlistViewHolder(val binding: RvStartlistRegItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IGolfer, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            binding.actionView.visibility = View.VISIBLE
            binding.actionView.setImageResource(R.drawable.ic_trash)
            ImageViewCompat.setImageTintList(
                binding.actionView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red
                    )
                )
            )
            // Style and icon are set before the model is bound. Executing the bindings at once
            // makes a recycled view show the new golfer immediately instead of on the next frame.
            bind(item)
        }

        fun bind(item: IGolfer) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    /**
     * Holder for an unassigned golfer, showing an accent-tinted add icon instead of the trash
     * icon.
     */
    class RegistrationViewHolder(val binding: RvStartlistRegItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IGolfer, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            binding.actionView.visibility = View.VISIBLE
            binding.actionView.setImageResource(R.drawable.ic_add)
            ImageViewCompat.setImageTintList(
                binding.actionView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorAccent
                    )
                )
            )
            bind(item)
        }

        fun bind(item: IGolfer) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    class PlainHeaderViewHolder(val binding: RvHeaderStartlistPlainItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            // A header is always styled FIRST because it opens the group that the rows after it
            // continue.
            binding.root.setGroupedStyle(ListPosition.FIRST)
            binding.titleView.text = item
            binding.executePendingBindings()
        }
    }

    class DropPlaceholderViewHolder(val binding: RvGolferItemStartlistDummyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            // The placeholder is always styled LAST and closes its group. Its height is forced to
            // 50 passed through getAsPX, whatever the layout file sets.
            binding.root.setGroupedStyle(ListPosition.LAST)
            binding.textView.text = item
            val layoutParams = binding.root.layoutParams
            layoutParams.height = 50.getAsPX()
            // The params are assigned back to the view so the changed height takes effect in the
            // next layout pass.
            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }
    }
}
