/*
 * Shows the settings rows as a RecyclerView list. setData replaces the rows, getItemViewType maps
 * each ViewType to a holder kind, and onBindViewHolder turns the row into the form item that
 * holder draws. Checkbox, selector, link and external-identity rows report taps through the
 * holder's listener, and button rows through a listener passed at bind time. Both paths hand the
 * ViewType row itself to clickListener.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

/**
 * Rows of the settings screen. Every tap reports the row itself; the fragment and view model tell
 * the rows apart by their class.
 */
class SettingsAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData copies into it rather than keeping the caller's list.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    /**
     * Tap listeners are attached once per holder here and look the row up by adapter position at
     * tap time, so they follow rebinding. Any unknown type gets an empty placeholder row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            ViewType.TYPE_CHECKBOX -> CheckboxViewHolder(RvFormCheckboxLabeledItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            // These three types share the radio-style holder, and onBindViewHolder picks what it
            // shows by the row's class.
            ViewType.TYPE_SELECTOR, ViewType.TYPE_LINK, ViewType.TYPE_EXTERNAL_IDENTITY ->
                FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                    .listen { pos, _ -> clickListener.onClick(items[pos]) }
            // Buttons get their listener in onBindViewHolder, because ButtonViewHolder.bind takes
            // one.
            ViewType.TYPE_BUTTON -> FormAdapter.ButtonViewHolder(RvFormButtonItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((item as ViewType.header).text))
            is CheckboxViewHolder -> {
                // A null title shows as an empty label, and the checked state comes from the row's
                // selected flag.
                holder.bind(CheckBoxItem(item.title ?: "", isSelected(item)))
                // The channel rows follow the push switch.
                holder.binding.root.isEnabled = isEnabled(item)
            }
            is FormAdapter.RadioViewHolder -> when (item) {
                is ViewType.countrySelector -> holder.bind(CountryItem(item.selector))
                is ViewType.changeEmail -> holder.bind(LinkItem(item.value))
                is ViewType.changePhone -> holder.bind(LinkItem(item.value))
                is ViewType.facebookPair -> holder.bind(LinkItem("Facebook", value = item.item.email))
                is ViewType.googlePair -> holder.bind(LinkItem("Google", value = item.item.email))
                else -> {}
            }
            is FormAdapter.ButtonViewHolder -> {
                // Only the password and delete-account rows carry a label; any other button row
                // shows an empty one.
                val label = when (item) {
                    is ViewType.changePassword -> item.label
                    is ViewType.deleteAccount -> item.label
                    else -> ""
                }
                // A new listener is made on each bind and captures this row, so a recycled holder
                // reports the row it now shows.
                holder.bind(ButtonItem(label), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
        }
    }

    /**
     * Only the five toggle rows have a checked state; any other row reads as unchecked.
     */
    private fun isSelected(item: ViewType): Boolean = when (item) {
        is ViewType.allowPush -> item.selected
        is ViewType.infoEmails -> item.selected
        is ViewType.friendActivty -> item.selected
        is ViewType.favoriteCoursesInfo -> item.selected
        is ViewType.newsletter -> item.selected
        else -> false
    }

    /**
     * The three notification-channel rows are enabled only while their allowPush copy is true, so
     * infoEmails with allowPush false is drawn disabled. All other rows stay enabled.
     */
    private fun isEnabled(item: ViewType): Boolean = when (item) {
        is ViewType.infoEmails -> item.allowPush
        is ViewType.friendActivty -> item.allowPush
        is ViewType.favoriteCoursesInfo -> item.allowPush
        else -> true
    }
}
