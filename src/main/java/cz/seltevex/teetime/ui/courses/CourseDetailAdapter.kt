/*
 * Renders course detail rows in a RecyclerView from a list of ViewType items. getItemViewType
 * reads each item's type code, onCreateViewHolder maps that code to a layout binding and holder,
 * reusing the FormAdapter holders for button, header, label-value and text rows, and
 * onBindViewHolder dispatches on the holder class and casts the item to the matching ViewType
 * subtype. Button and review rows report taps to clickListener with the item at the tapped
 * position. Type codes not handled by any branch get an empty row.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvCourseRatingItemBinding
import cz.seltevex.teetime.databinding.RvCourseReviewSimpleItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGalleryItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.courses.CourseDetailViewModel.ViewType
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

class CourseDetailAdapter(val clickListener: ClickListener<ViewType>, val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<ViewType>()

    /**
     * Copies the items into the adapter's own list, then redraws every row without diffing.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type code decides which holder onCreateViewHolder builds, so each code must
        // match the subtype that onBindViewHolder later casts to.
        return items.get(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The if/else chain is the returned expression; branches that use return exit directly
        // with the same result.
        return if (viewType == ViewType.TYPE_BUTTON) {
            val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The item is looked up by position when the tap happens, so it reflects the list at
            // that moment rather than at creation.
            return FormAdapter.RadioViewHolder(binding).listen { position, _ ->
                clickListener.onClick(items.get(position))
            }
        }
        else if (viewType == ViewType.TYPE_HEADER) {
            val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.HeaderViewHolder(binding)
        }
        else if (viewType == ViewType.TYPE_LABEL_VALUE) {
            val binding = RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.LabelValueViewHolder(binding)
        }
        else if (viewType == ViewType.TYPE_SPANNABLE || viewType == ViewType.TYPE_TEXT) {
            val binding = RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.TextViewHolder(binding)
        }
        else if (viewType == ViewType.TYPE_GALLERY) {
            val binding = RvGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GalleryViewHolder(binding)
        }
        else if (viewType == ViewType.TYPE_RATING) {
            val binding = RvCourseRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CourseRatingViewHolder(binding)
        }
        else if (viewType == ViewType.TYPE_REVIEW) {
            val binding = RvCourseReviewSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CourseReviewViewHolder(binding).listen { position, _ ->
                clickListener.onClick(items.get(position))
            }
        }
        else {
            // Inflated with the adapter's context instead of the parent's.
            val v = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            EmptyViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        if (holder is FormAdapter.RadioViewHolder) {
            // The button row reuses the radio layout, fed a LinkItem built from the item's name
            // and image.
            holder.bind(LinkItem(item.name, item.image))
        }
        else if (holder is FormAdapter.HeaderViewHolder) {
            // The cast throws ClassCastException if a header holder is ever given an item that is
            // not a header.
            holder.bind(HeaderItem((item as ViewType.header).title))
        }
        else if (holder is FormAdapter.LabelValueViewHolder) {
            // An item of another subtype binds nothing, so a recycled holder keeps showing its
            // previous label and value.
            if (item is ViewType.labelValue) {
                holder.bind(item.label, item.value)
            }
        }
        else if (holder is FormAdapter.TextViewHolder) {
            if (item is ViewType.attributedText) {
                holder.bind(item.data)
            }
            else if (item is ViewType.text) {
                holder.bind(item.data)
            }
        }
        else if (holder is GalleryViewHolder) {
            holder.bind((item as ViewType.photos).gallery)
        }
        else if (holder is CourseRatingViewHolder) {
            holder.bind((item as ViewType.rating).rating)
        }
        else if(holder is CourseReviewViewHolder) {
            holder.bind((item as ViewType.golferReview).review)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Shows a course rating that can be expanded and collapsed by tapping its action view.
     */
    inner class CourseRatingViewHolder(val binding: RvCourseRatingItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The expanded flag lives on the holder, not the rating, so a rating bound to a recycled
         * holder inherits that holder's last state.
         */
        var expanded = false
        fun bind(item: CourseRating) {
            binding.item = item
            binding.expanded = expanded
            binding.executePendingBindings()
            // The listener is set again on every bind; each tap flips the flag and pushes it
            // straight to the layout.
            binding.actionView.setOnClickListener {
                expanded = !expanded
                binding.expanded = expanded
                binding.executePendingBindings()
            }
        }
    }

    inner class CourseReviewViewHolder(val binding: RvCourseReviewSimpleItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CourseReview) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    inner class GalleryViewHolder(val binding: RvGalleryItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: List<String>) {
            // The list of strings goes directly into the gallery layout's binding.
            binding.items = item
            binding.executePendingBindings()
        }
    }

}
