/*
 * Binds a SegmentedControlItem to a row that shows its options as a RadioGroup of equal-width
 * buttons without radio circles. Each bind rebuilds the buttons and restores the stored selection.
 * It then attaches a listener that writes the chosen index back into the item and reports the item
 * through the ClickListener.
 */
package cz.seltevex.teetime.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem

class SegmenterViewHolder(val binding: RvFormSegmentedItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(item: SegmentedControlItem, clickListener: ClickListener<FormItem>) {
        binding.setModel(item)
        binding.executePendingBindings()

        val segmetedControl = binding.segmetedControl
        // A recycled holder still has the buttons of an earlier item, so they are removed before
        // the new ones are added.
        segmetedControl.removeAllViews()

        val context = binding.getRoot().getContext()
        val segmented: MutableList<RadioButton> = ArrayList<RadioButton>()
        for (i in item.items) {
            val button = RadioButton(context)
            // The view ID is the option's position, so the group's checked ID is also the index
            // kept in item.selected. For options [A, B, C] with selected 1, B is checked.
            button.setId(item.items.indexOf(i))
            // Zero width with weight 1 splits the row evenly among the buttons.
            button.setLayoutParams(LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
            button.setText(i.toString())
            button.setGravity(Gravity.CENTER)
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radio_segment))
            button.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_radio_segment_text))
            button.setButtonDrawable(null)
            segmented.add(button)
        }
        for (button in segmented) {
            segmetedControl.addView(button)
        }

        val selected = item.selected
        if (selected != null) {
            segmetedControl.clearCheck()
            // The listener created below is not attached yet, so restoring the selection here does
            // not reach it.
            segmetedControl.check(selected)
        }

        segmetedControl.setOnCheckedChangeListener(null)
        segmetedControl.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { segment: RadioGroup?, i: Int ->
            segmetedControl.setOnCheckedChangeListener(null)
            // A cleared group reports -1, which leaves the item unchanged.
            if (i >= 0) {
                item.selected = i
                clickListener.onClick(item)
            }
        })
    }
}
