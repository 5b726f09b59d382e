/*
 * Adapts a list of ReviewsViewModel.ViewType rows to RecyclerView views. setData replaces the
 * contents and redraws the whole list. getItemViewType reports each row's type code,
 * onCreateViewHolder maps that code to a header, rating, review or empty holder, and
 * onBindViewHolder picks the row subclass to cast to by checking the holder's class. Only review
 * rows forward clicks, and they pass the clicked row to the click listener.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvCourseRatingItemBinding
import cz.seltevex.teetime.databinding.RvCourseReviewSimpleItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem

class ReviewsAdapter(val clickListener: ClickListener<ReviewsViewModel.ViewType>, val context : Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<ReviewsViewModel.ViewType>()

    /**
     * The row's type code is the viewType value later handed to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The rows are copied into the adapter's own ArrayList, so later changes to the list that was
     * passed in do not reach the adapter until setData runs again.
     */
    fun setData(items : List<ReviewsViewModel.ViewType>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ReviewsViewModel.ViewType.TYPE_HEADER) {
            val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return FormAdapter.HeaderViewHolder(binding)
        }else if (viewType == ReviewsViewModel.ViewType.TYPE_RATING) {
            val binding = RvCourseRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CourseRatingViewHolder(binding)
        } else if (viewType == ReviewsViewModel.ViewType.TYPE_REVIEW) {
            val binding = RvCourseReviewSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // The callback looks up the row in items at click time, using the position it
            // receives.
            return CourseReviewViewHolder(binding).listen { p, t ->
                clickListener.onClick(items[p])
            }
        }
        // Any other view type, including the empty code, falls through to a blank row inflated
        // with the adapter's context.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)

        return EmptyViewHolder(view)
    }

    /**
     * Empty holders get no binding. Each cast relies on the holder having been created from this
     * same row's type code, and a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        if (holder is FormAdapter.HeaderViewHolder) {
            holder.bind(HeaderItem((type as ReviewsViewModel.ViewType.header).text))

        } else if (holder is CourseRatingViewHolder) {
            holder.bind((type as ReviewsViewModel.ViewType.rating).rating)
        } else if (holder is CourseReviewViewHolder) {
            holder.bind((type as ReviewsViewModel.ViewType.review).review)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }



    inner class CourseRatingViewHolder(val binding : RvCourseRatingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : CourseRating){
            binding.item = item
            binding.expanded = true
            binding.executePendingBindings()

            // This is set after executePendingBindings, so the pending binding updates are applied
            // first and the direct visibility change is the last one made.
            binding.actionView.visibility = View.GONE
        }
    }

    inner class CourseReviewViewHolder(val binding : RvCourseReviewSimpleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : CourseReview){
            binding.item = item
            binding.executePendingBindings()
        }
    }


}
