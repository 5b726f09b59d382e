/*
 * Binds filter form rows, giving course items whose selector has no options a special binding: the
 * row is bound as a radio row with a visible trash icon and an enabled item view, while every
 * other item goes through the parent adapter.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem

class FilterAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val formItem = items[position]
        if (formItem is CourseItem) {
            if(!formItem.selector.items.isEmpty()) {
                super.onBindViewHolder(holder, position)
            } else {
                (holder as FormAdapter.RadioViewHolder).apply {
                    bind(formItem, getListPosition(position))
                    binding.actionView.apply{
                        setImageResource(R.drawable.ic_trash)
                        visibility = View.VISIBLE
                    }
                    itemView.isEnabled = true
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

}
