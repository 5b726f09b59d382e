/*
 * Renders a list of FormItem rows in a RecyclerView, picking a view holder from each item's
 * numeric type code and binding it from the item. Rows fall into sections separated by HeaderItem
 * or EmptyItem rows, and most holders get a ListPosition so that setGroupedStyle can style the
 * first, middle, last or lone row of a section. User actions leave through the single
 * clickListener: whole-row clicks come through the listen extension, and button and day-selector
 * clicks come from inside holders. Date and date-time holders instead write picker results
 * straight into their item. The fragment supplies the context and the fragment manager that hosts
 * those picker dialogs.
 */
package cz.seltevex.teetime.ui

import android.app.TimePickerDialog
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.databinding.RvDateItemBinding
import cz.seltevex.teetime.databinding.RvDatetimeItemBinding
import cz.seltevex.teetime.databinding.RvDayItemBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormHyperlinkItemBinding
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvPopupTextInputItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.utils.setGroupedStyle
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.DateTimeItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.DaySelectorRequestItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.GolferItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import java.util.Calendar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Installs a row click handler and returns the same holder, so it can be chained after
 * construction. Position and view type are read when the click happens, not when the handler is
 * installed, so a recycled holder reports the row it currently shows. A holder that is no longer
 * in the adapter reports -1.
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        event.invoke(adapterPosition, itemViewType)
    }
    return this
}

open class FormAdapter(
    val clickListener: ClickListener<FormItem>,
    val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so the fragment must already be attached by then; requireContext
     * throws otherwise. Only the fallback empty row inflates with it; every other row uses the
     * parent's context.
     */
    val context: Context = fragment.requireContext()

    /**
     * onBindViewHolder and the click handlers index into this list by adapter position. A direct
     * change to it reaches the views only after a notify call.
     */
    var items: ArrayList<FormItem> = ArrayList()

    /**
     * Replaces the contents of the existing list rather than the reference, then redraws every
     * row. An empty list leaves an empty adapter.
     */
    fun setData(items: List<FormItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The type code alone picks the holder in onCreateViewHolder. Item classes that share a code
     * therefore share a holder, and onBindViewHolder must be able to cast each of them to what
     * that holder expects.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown type codes fall through to an empty row instead of failing. Codes 10, 12 and 13
        // share the label-value layout, and of these only 13 forwards row clicks. Codes 0 and 3
        // share the radio layout.
        return when (viewType) {
            9 -> {
                val itemBinding = RvDateItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // The date holders open their dialogs on the parent fragment manager of the
                // adapter's fragment.
                DateViewHolder(itemBinding, fragment.parentFragmentManager)
            }
            14 -> {
                val itemBinding = RvDatetimeItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DateTimeViewHolder(itemBinding, fragment.parentFragmentManager)
            }
            10 -> {
                val itemBinding = RvLabelValueItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                LabelValueViewHolder(itemBinding)
            }
            12 -> {
                val itemBinding = RvLabelValueItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                LabelValueViewHolder(itemBinding)
            }
            13 -> {
                val itemBinding = RvLabelValueItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                LabelValueViewHolder(itemBinding)
                    .listen { position, _ ->
                        try {
                            // A click while the holder has no position (-1) makes items[position]
                            // throw. The catch prints that failure, or one thrown by the listener,
                            // and the click is dropped; the other clickable rows wrap their
                            // handlers the same way.
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            11 -> {
                val itemBinding = RvPopupTextInputItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                PopupTextInputViewHolder(itemBinding)
                    .listen { position, _ ->
                        try {
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            8 -> {
                val itemBinding = RvTextInputItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                TextInputViewHolder(itemBinding)
            }
            7 -> {
                val itemBinding = RvDayItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DaySelectorViewHolder(itemBinding)
            }
            6 -> {
                val itemBinding = RvGolferItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GolferViewHolder(itemBinding)
                    .listen { position, _ ->
                        try {
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            5 -> {
                val itemBinding = RvFormButtonItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(itemBinding)
            }
            4 -> {
                val itemBinding = RvFormSegmentedItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SegmenterViewHolder(itemBinding)
            }
            1 -> {
                val itemBinding = RvFormCheckboxLabeledItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(itemBinding)
                    .listen { position, _ ->
                        try {
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            2 -> {
                val itemBinding = RvFormHeaderItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(itemBinding)
            }
            0, 3 -> {
                val itemBinding = RvFormRadioItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RadioViewHolder(itemBinding)
                    .listen { position, _ ->
                        try {
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.rv_empty_item,
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Combines the two section checks. For items [Header, A, B, Empty, C], the header is FIRST
     * because it starts the list and A follows it. A is FIRST, B is LAST, Empty is MIDDLE, and C
     * is STANDALONE because an Empty precedes it and the list ends after it.
     */
    fun getListPosition(currentPosition: Int): ListPosition {
        val isFirst = isFirstInSection(currentPosition)
        val isLast = isLastInSection(currentPosition)

        when {
            isFirst && isLast -> return ListPosition.STANDALONE
            isFirst -> return ListPosition.FIRST
            isLast -> return ListPosition.LAST
            else -> return ListPosition.MIDDLE
        }
    }

    // A section starts at the top of the list or right after a header / empty row
    private fun isFirstInSection(currentPosition: Int): Boolean {
        // Zero and any negative position count as first, so no index below zero is read.
        if (currentPosition <= 0) {
            return true
        } else {
            val prevPosition = currentPosition - (1)
            val prevRow = items[prevPosition]
            return prevRow is HeaderItem || prevRow is EmptyItem
        }
    }

    // A section ends at the bottom of the list or right before a header / empty row
    private fun isLastInSection(currentPosition: Int): Boolean {
        val nextPosition = currentPosition + (1)
        // This also holds for the last index, so a one-item list gives STANDALONE.
        if (nextPosition >= items.size) {
            return true
        } else {
            val nextRow = items[nextPosition]
            return nextRow is HeaderItem || nextRow is EmptyItem
        }
    }

    /**
     * Dispatches on the holder's class, not on the item. Each cast assumes the type code gave an
     * item of the matching class; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is DateViewHolder -> {
                holder.bind(item as DateItem, getListPosition(position))
            }
            is DateTimeViewHolder -> {
                holder.bind(item as DateTimeItem, getListPosition(position))
            }
            is LabelValueViewHolder -> {
                // A LabelValueItem needs a non-null title or the !! throws, and a null description
                // shows as an empty string. A SpinnerItem passes its text as the value with no
                // second line. Any other item leaves the holder as it was last bound.
                if (item is LabelValueItem) {
                    holder.bind(
                        item.title!!,
                        item.description ?: "",
                        item.secondLine,
                        getListPosition(position)
                    )
                } else if (item is SpinnerItem) {
                    // listPosition is passed by name because the defaulted secondLine comes before
                    // it in the signature.
                    holder.bind(
                        item.title,
                        item.text ?: "",
                        listPosition = getListPosition(position)
                    )
                }
            }
            is PopupTextInputViewHolder -> {
                holder.bind(item as PopupTextInputItem, getListPosition(position))
            }
            is TextInputViewHolder -> {
                holder.bind(item as TextInputItem, getListPosition(position))
            }
            is GolferViewHolder -> {
                // The golfer row needs a selected value that is an IGolfer; a null selection
                // throws at the !!.
                holder.bind(
                    (item as GolferItem).selector.selected!! as IGolfer,
                    getListPosition(position)
                )
            }
            is DaySelectorViewHolder -> {
                // Day selector, button, segmented and header rows get no grouped style. They still
                // count as ordinary neighbours when other rows work out their section position,
                // since only HeaderItem and EmptyItem end a section.
                holder.bind(item as DaySelectorItem)
            }
            is ButtonViewHolder -> {
                // Adapts the holder's argument-free callback so the adapter's listener still
                // receives the clicked ButtonItem.
                holder.bind(item as ButtonItem, object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
            is SegmenterViewHolder -> {
                holder.bind(item as SegmentedControlItem, clickListener)
            }
            is CheckboxViewHolder -> {
                holder.bind(item as CheckBoxItem, getListPosition(position))
            }
            is HeaderViewHolder -> {
                holder.bind(item as HeaderItem)
            }
            is RadioViewHolder -> {
                // Radio rows take the item as a plain FormItem, so both type codes 0 and 3 bind
                // without a cast.
                holder.bind(item, getListPosition(position))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Acts as its own date picker listener. The chosen date therefore goes to whichever item the
     * holder was last bound to when the choice arrives.
     */
    class DateViewHolder(
        val binding: RvDateItemBinding,
        val parentFragmentManager: FragmentManager
    ) : RecyclerView.ViewHolder(binding.root), DatePickerDialogListener {
        /**
         * Set in bind, before the click listener that opens the picker is installed.
         */
        lateinit var item: DateItem

        /**
         * The two-argument form adds section styling; the one-argument form only binds the data
         * and wires the click.
         */
        fun bind(item: DateItem, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(item)
        }

        fun bind(item: DateItem) {
            this.item = item
            // executePendingBindings applies the new item to the views at once, so a recycled row
            // does not briefly show its previous item.
            this.binding.item = item
            this.binding.executePendingBindings()

            // Opens at the item's current date, or today when it has none, limited by the item's
            // optional min and max dates.
            binding.dateField.setOnClickListener {
                DatePickerFragment(
                    item.date.value ?: LocalDate.now(),
                    item.minDate,
                    item.maxDate,
                    this
                ).show(parentFragmentManager, "datePicker")
            }
        }

        override fun onSelected(date: LocalDate) {
            // Writes the selection into the item itself; nothing passes through the adapter's
            // clickListener.
            item.date.value = date
        }

        /**
         * A dismissal leaves the item unchanged.
         */
        override fun onDismissed() {}
    }

    /**
     * Works like DateViewHolder, except that a chosen day is followed by a time dialog before
     * anything is stored.
     */
    class DateTimeViewHolder(
        val binding: RvDatetimeItemBinding,
        val parentFragmentManager: FragmentManager
    ) : RecyclerView.ViewHolder(binding.root), DatePickerDialogListener {

        lateinit var item: DateTimeItem

        fun bind(item: DateTimeItem, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(item)
        }

        fun bind(item: DateTimeItem) {
            this.item = item
            this.binding.item = item
            this.binding.executePendingBindings()

            binding.dateField.setOnClickListener {
                // The picker works on dates only, so the value and both limits are cut to their
                // date parts. For example, a max of some day at 18:00 still allows that whole day.
                val date = item.date.value?.toLocalDate() ?: LocalDate.now()
                val min = item.minDate?.toLocalDate()
                val max = item.maxDate?.toLocalDate()
                DatePickerFragment(
                    date, min, max, this
                ).show(parentFragmentManager, "datePicker")
            }
        }

        /**
         * Calendar months start at 0, hence monthValue - 1. The calendar starts at the current
         * moment, and its hour, minute and second are replaced once a time is picked.
         */
        override fun onSelected(date: LocalDate) {
            val cal = Calendar.getInstance()
            cal.set(date.year, date.monthValue - 1, date.dayOfMonth)
            val time = item.date.value
            // The time dialog opens in 24-hour mode at the item's current hour and minute, or
            // 00:00 when it has no value. Cancelling it stores nothing, so the chosen day is
            // dropped as well.
            TimePickerDialog(binding.root.context, { _, hourOfDay, minute ->
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.SECOND, 0)
                // Calendar and ZoneId.systemDefault both use the device zone, so picking 14:30 on
                // a chosen day yields that day at 14:30 as a LocalDateTime.
                item.date.value = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(cal.timeInMillis),
                    ZoneId.systemDefault()
                )
            }, time?.hour ?: 0, time?.minute ?: 0, true).show()
        }

        override fun onDismissed() {}
    }

    class LabelValueViewHolder(val binding: RvLabelValueItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            label: String,
            value: String,
            secondLine: String? = null,
            listPosition: ListPosition
        ) {
            binding.root.setGroupedStyle(listPosition)
            bind(label, value, secondLine)
        }

        fun bind(label: String, value: String, secondLine: String? = null) {
            binding.label = label
            binding.secondLine = secondLine
            binding.value = value
            binding.executePendingBindings()
        }
    }

    class PopupTextInputViewHolder(
        val binding: RvPopupTextInputItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: PopupTextInputItem, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(value)
        }

        fun bind(value: PopupTextInputItem) {
            binding.item = value
            binding.executePendingBindings()
        }
    }

    class TextInputViewHolder(
        val binding: RvTextInputItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: TextInputItem, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(value)
        }

        fun bind(value: TextInputItem) {
            binding.item = value
            binding.executePendingBindings()
        }
    }

    /**
     * Binds either a Spannable or a plain String into separate binding variables, each with or
     * without section styling.
     */
    class TextViewHolder(
        val binding: RvTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Spannable, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(value)
        }

        fun bind(value: String, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(value)
        }

        fun bind(value: Spannable) {
            binding.spannable = value
            binding.executePendingBindings()
        }

        fun bind(value: String) {
            binding.value = value
            binding.executePendingBindings()
        }
    }

    class GPayButtonViewHolder(
        val binding: RvGpayButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets no binding variable; it flushes pending bindings and wires the included button's
         * root view to the callback.
         */
        fun bind(clickListener: BasicClickListener) {
            binding.executePendingBindings()
            binding.googlePayButton.root.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    /**
     * Same binding and click wiring as ButtonViewHolder, on the hyperlink layout.
     */
    class HyperlinkViewHolder(
        val binding: RvFormHyperlinkItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.text = item.text
            binding.executePendingBindings()
            binding.button.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    /**
     * Same binding and click wiring as ButtonViewHolder, on the large button layout.
     */
    class LargeButtonViewHolder(
        val binding: RvFormLargeButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.text = item.text
            binding.executePendingBindings()
            binding.button.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    class RadioViewHolder(
        val binding: RvFormRadioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormItem, listPosition: ListPosition) {
            binding.root.setGroupedStyle(listPosition)
            bind(item)
        }

        fun bind(item: FormItem) {
            binding.model = item
            // A row whose item's showAction() returns false is shown disabled.
            binding.root.isEnabled = item.showAction()
            binding.executePendingBindings()
        }
    }

    class ButtonViewHolder(
        val binding: RvFormButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the inner button reacts, not the whole row. The callback carries no item, so the
         * caller adds it, as onBindViewHolder does.
         */
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.text = item.text
            binding.executePendingBindings()
            binding.button.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    /**
     * Declared inner so the button handlers can reach the adapter's clickListener. It reports a
     * new DaySelectorItem for today or tomorrow, or a DaySelectorRequestItem for any other day. It
     * changes no item itself, so the checked button moves only when the listener supplies new
     * data.
     */
    inner class DaySelectorViewHolder(
        val binding: RvDayItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DaySelectorItem) {
            val date = item.date
            // Today and tomorrow are worked out at bind time. Any other date, past ones included,
            // checks the date button and shows that date on it.
            when (date) {
                LocalDate.now() -> binding.daySelector.daySelector.check(R.id.todayButton)
                addDays(LocalDate.now(), 1) -> binding.daySelector.daySelector.check(R.id.tomorrowButton)
                else -> {
                    binding.daySelector.daySelector.check(R.id.dateButton)
                    binding.daySelector.dateButton.text = shortDate(date)
                }
            }
            // Each handler computes today when clicked, so a row bound before midnight reports the
            // new day.
            binding.daySelector.todayButton.setOnClickListener {
                clickListener.onClick(DaySelectorItem(LocalDate.now()))
            }
            binding.daySelector.tomorrowButton.setOnClickListener {
                clickListener.onClick(
                    DaySelectorItem(
                        addDays(
                            LocalDate.now(),
                            1
                        )
                    )
                )
            }
            binding.daySelector.dateButton.setOnClickListener {
                clickListener.onClick(DaySelectorRequestItem())
            }
        }
    }

    class HeaderViewHolder(
        val binding: RvFormHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A missing action makes the edit or delete button do nothing when tapped.
         */
        fun bind(item: HeaderItem) {
            binding.model = item
            binding.editButton.setOnClickListener { item.action1?.invoke() }
            binding.deleteButton.setOnClickListener { item.action2?.invoke() }
            binding.executePendingBindings()
        }
    }
}
