/*
 * Shows one course review as a vertical list of mixed rows: a header, a rating, the full review
 * and a photo gallery. Each row is a ReviewDetailViewModel.ViewType whose type number picks the
 * holder in onCreateViewHolder. onBindViewHolder then casts the same row to its matching subclass
 * to feed that holder's data binding. The whole list is replaced at once through setData.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvCourseRatingItemBinding
import cz.seltevex.teetime.databinding.RvCourseReviewFullItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvGalleryItemBinding
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.CourseReview
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem

class ReviewDetailAdapter(
    val clickListener: ClickListener<ReviewDetailViewModel.ViewType>,
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setData copies the given rows into it instead of keeping the
     * caller's list.
     */
    var items = ArrayList<ReviewDetailViewModel.ViewType>()

    fun setData(items: List<ReviewDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is redrawn, because no diff between the old and new rows is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // This number reaches onCreateViewHolder as viewType, so each ViewType subclass must
        // report the constant that matches its cast in onBindViewHolder. For example, a header row
        // reporting TYPE_RATING would get a CourseRatingViewHolder and throw a ClassCastException
        // when bound.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type number outside the four known constants gets a placeholder row from
        // rv_empty_item, which onBindViewHolder leaves untouched.
        return when (viewType) {
            ReviewDetailViewModel.ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ReviewDetailViewModel.ViewType.TYPE_RATING -> CourseRatingViewHolder(RvCourseRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ReviewDetailViewModel.ViewType.TYPE_REVIEW -> CourseReviewViewHolder(RvCourseReviewFullItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ReviewDetailViewModel.ViewType.TYPE_GALLERY -> GalleryViewHolder(RvGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = items[position]
        // The case is chosen by the holder's class, not the item's, so each cast relies on the
        // holder having been created from this same item's type.
        when (holder) {
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((viewType as ReviewDetailViewModel.ViewType.header).text))
            is CourseRatingViewHolder -> holder.bind((viewType as ReviewDetailViewModel.ViewType.rating).rating)
            is CourseReviewViewHolder -> holder.bind((viewType as ReviewDetailViewModel.ViewType.review).review)
            is GalleryViewHolder -> holder.bind((viewType as ReviewDetailViewModel.ViewType.photos).gallery)
            else -> {}
        }
    }

    override fun getItemCount(): Int = items.size


    /**
     * Reuses the shared rating layout, which is always shown expanded here.
     */
    inner class CourseRatingViewHolder(val binding: RvCourseRatingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CourseRating) {
            binding.item = item
            binding.expanded = true
            // The pending bindings are applied before the visibility changes below. This way the
            // GONE values land after anything the layout's binding expressions set.
            binding.executePendingBindings()
            // Hides the action area and the total-rating block of the rating layout in this view.
            binding.actionView.visibility = View.GONE
            binding.totalRatingWrap.visibility = View.GONE
        }
    }

    inner class CourseReviewViewHolder(val binding: RvCourseReviewFullItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CourseReview) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    inner class GalleryViewHolder(val binding: RvGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The photo list of strings goes to the layout binding as is, and an empty list is passed
         * through unchanged.
         */
        fun bind(item: List<String>) {
            binding.items = item
            binding.executePendingBindings()
        }
    }
}
