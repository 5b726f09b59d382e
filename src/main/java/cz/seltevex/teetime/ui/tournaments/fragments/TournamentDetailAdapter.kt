/*
 * Shows a tournament's details as a RecyclerView list of ViewType rows. setData replaces the whole
 * list, getItemViewType maps each row to its numeric type, onCreateViewHolder picks a holder class
 * for that type and onBindViewHolder fills it from the row. Header and empty rows split the list
 * into sections, and getListPosition tells each bound row whether it is first, middle, last or
 * alone in its section so the row can style itself. Clicks on button and clickable-round rows go
 * back through clickListener with the row's ViewType.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.databinding.RvTournCategoryItemBinding
import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextViewHolder
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_BUTTON
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_CATEGORY
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_CLICKABLE_ROUND
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_HEADER
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_HTML
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_LABEL
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_LABEL_VALUE
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_TEE
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.Companion.TYPE_TEXT
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.categories
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.empty
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.header
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.html
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.label
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.refreshmentsButton
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.registerButton
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.round
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.roundClickable
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.teamCategories
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.tees
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.text
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.topInfo
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType.unregisterButton
import cz.seltevex.teetime.utils.compactString
import cz.seltevex.teetime.utils.setGroupedStyle
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

/**
 * context is used only to inflate the fallback empty row; every other holder inflates from the
 * parent's context.
 */
class TournamentDetailAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position lookup reads this list. Changing it directly does not notify the
     * RecyclerView; setData does.
     */
    var items: ArrayList<ViewType> = ArrayList()

    /**
     * Clears, then copies, so the caller's list object is not kept. notifyDataSetChanged rebinds
     * every visible row, because no finer change events are sent.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Example with rows [header, A, B, header, C]: A has a header before it and B after it, so it
     * is FIRST. B has A before it and a header after it, so it is LAST. C has a header before it
     * and nothing after it, so it is STANDALONE.
     */
    fun getListPosition(currentPosition: Int) = when {
        isFirstInSection(currentPosition) && isLastInSection(currentPosition) -> ListPosition.STANDALONE
        isFirstInSection(currentPosition) -> ListPosition.FIRST
        isLastInSection(currentPosition) -> ListPosition.LAST
        else -> ListPosition.MIDDLE
    }

    /**
     * && binds tighter than ||, so position 0 (or below) is always first. Any other position is
     * first only when the row before it is a header or empty.
     */
    private fun isFirstInSection(currentPosition: Int) =
            currentPosition > 0
                    && (items[currentPosition.dec()] is header || items[currentPosition.dec()] is empty)
                    || currentPosition <= 0

    /**
     * Mirrors isFirstInSection: the last row of the list is always last, and any other row is last
     * when the next row is a header or empty.
     */
    private fun isLastInSection(currentPosition: Int) = currentPosition.inc().let {
        (it < items.size)
                && (items[it] is header || items[it] is empty)
                || it >= items.size
    }

    /**
     * Each ViewType supplies its own type code. A code not matched in onCreateViewHolder falls
     * back to an empty row.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Holders are chosen by type code here but matched by holder class in onBindViewHolder, so
     * several codes can share one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The callback looks up items[pos] when the click happens, so it reports the row shown at
        // that moment.
        TYPE_BUTTON -> ButtonViewHolder(RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
        // Clickable rounds use the radio layout, and their clicks are routed the same way as
        // buttons.
        TYPE_CLICKABLE_ROUND -> RadioViewHolder(RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
        TYPE_HEADER -> HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TYPE_LABEL_VALUE -> LabelValueViewHolder(RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Text and html rows share one holder, and both are bound the same way: item.text wrapped
        // in a SpannableString.
        TYPE_TEXT, TYPE_HTML -> TextViewHolder(RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TYPE_CATEGORY -> CategoryInfoViewHolder(RvTournCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TYPE_TEE -> TeeInfoViewHolder(RvTournTeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Label rows reuse the label-value layout; onBindViewHolder passes an empty value.
        TYPE_LABEL -> LabelValueViewHolder(RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
    }

    /**
     * Category and tee holders cast the row without checking, so their type codes must only ever
     * come from categories and tees rows, or the cast throws. Register, unregister and
     * refreshments buttons must carry a non-null title, because the !! throws otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Holder classes not listed here, such as the empty row, get no binding.
        when (holder) {
            is CategoryInfoViewHolder -> holder.bind(item as categories, getListPosition(position))
            is TeeInfoViewHolder -> holder.bind((item as tees).tee, false, getListPosition(position))
            is HeaderViewHolder -> if (item is header) holder.bind(HeaderItem(item.text, item.action1, action1Icon = item.action1Icon))
            is ButtonViewHolder -> holder.bind(
                    ButtonItem(when (item) {
                        is registerButton -> item.title!!
                        is unregisterButton -> item.title!!
                        is refreshmentsButton -> item.title!!
                        else -> ""
                    }),
                    object : BasicClickListener {
                        // This listener holds the row captured at bind time, unlike the listen
                        // callbacks, which look the row up by position.
                        override fun onClick() {
                            clickListener.onClick(item)
                        }
                    })
            is RadioViewHolder -> if (item is roundClickable) holder.bind(LabelValueItem(
                    "#${item.round.roundNuber} ${item.round.courseName}",
                    item.round.date?.compactString() ?: "", null, isItemHighlighted = true),
                    getListPosition(position))
            is LabelValueViewHolder -> when (item) {

                is topInfo -> holder.bind(item.label, item.value, null, getListPosition(position))
                is teamCategories -> holder.bind(
                        item.categoryInfo.name,
                        item.categoryInfo.playingSystem.title,
                        null,
                        getListPosition(position))
                is round -> holder.bind(
                        "#${item.round.roundNuber} ${item.round.courseName}",
                        item.round.date?.compactString() ?: "",
                        null,
                        getListPosition(position))
                is label -> holder.bind(item.text, "", null, getListPosition(position))
                else -> {}
            }
            is TextViewHolder -> when (item) {
                is text -> holder.bind(SpannableString(item.text), listPosition = getListPosition(position))
                is html -> holder.bind(SpannableString(item.text), listPosition = getListPosition(position))
                else -> {}
            }
        }
    }

    /**
     * The count comes from items, so it changes only after setData or a direct change to the list.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Inner class so it can live next to the adapter; it reads no adapter state.
     */
    inner class CategoryInfoViewHolder(val binding: RvTournCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cat: categories, listPosition: ListPosition) {
            // Grouped styling goes first, so the row's background matches its section position
            // before the data is shown.
            binding.root.setGroupedStyle(listPosition)
            binding.model = cat.categoryInfo
            // INVISIBLE, not GONE, keeps the correction field's space in team mode, so the layout
            // does not shift.
            binding.catCorrectionTextView.visibility = if (cat.teamMode) View.INVISIBLE else View.VISIBLE
            // Applies the new model now, not on the next frame, so a recycled row never briefly
            // shows the previous category.
            binding.executePendingBindings()
        }
    }
}
