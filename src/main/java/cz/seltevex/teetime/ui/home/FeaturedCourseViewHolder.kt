package cz.seltevex.teetime.ui.home

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBinding
import cz.seltevex.teetime.model.CourseLocation

/**
 * Home row of the nearest course: its name and distance.
 */
class FeaturedCourseViewHolder(val binding: RvFeaturedCourseItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(course: CourseLocation) {
        binding.model = course
        binding.executePendingBindings()
    }
}
