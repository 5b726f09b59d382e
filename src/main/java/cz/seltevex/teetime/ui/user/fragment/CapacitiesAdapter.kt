/*
 * Shows a list of courses, each row with seven day buttons covering the week that starts at a
 * given date. setData replaces the items and that start date, then redraws every row.
 * onBindViewHolder hands each overview and the date to the holder, which enables only days from
 * today on and colours them to match. A click passes the day's date and a Course built from the
 * overview to the ClickListener.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvCapacityCourseBinding
import cz.seltevex.teetime.model.CapacityCourseOverview
import cz.seltevex.teetime.model.Course

import org.threeten.bp.LocalDate

class CapacitiesAdapter(val context: Context, val listener: ClickListener) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Owned and filled in place by setData; onBindViewHolder indexes it by adapter position.
     */
    var items = ArrayList<CapacityCourseOverview>()
    /**
     * Read for every bound row; it is unset until setData runs, but while items is still empty no
     * row is bound, so it is never read unset.
     */
    lateinit var date: LocalDate

    /**
     * Copies into the existing list rather than keeping the caller's list. notifyDataSetChanged
     * rebinds all visible rows, so a new week date reaches rows whose course did not change.
     */
    fun setData(items: List<CapacityCourseOverview>, date: LocalDate) {
        this.items.clear()
        this.items.addAll(items)
        this.date = date
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvCapacityCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseCapacityViewHolder(binding,listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val overview = items[position]
        // CourseCapacityViewHolder is the only holder type created, so this check always passes.
        if (holder is CourseCapacityViewHolder) {
            holder.bind(overview,date)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class CourseCapacityViewHolder(val binding: RvCapacityCourseBinding, val listerer: ClickListener) :
        ViewHolder(binding.root) {
        fun bind(item: CapacityCourseOverview, mondayDate: LocalDate) {
            binding.model = item
            // Days already in the past can't be opened
            binding.day1.isEnabled=mondayDate.addDays(0)>=LocalDate.now()
            binding.day2.isEnabled=mondayDate.addDays(1)>=LocalDate.now()
            binding.day3.isEnabled=mondayDate.addDays(2)>=LocalDate.now()
            binding.day4.isEnabled=mondayDate.addDays(3)>=LocalDate.now()
            binding.day5.isEnabled=mondayDate.addDays(4)>=LocalDate.now()
            binding.day6.isEnabled=mondayDate.addDays(5)>=LocalDate.now()
            binding.day7.isEnabled=mondayDate.addDays(6)>=LocalDate.now()
            // Must follow the isEnabled lines, since each colour is picked from the state set just
            // above.
            binding.day1.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day1.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day2.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day2.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day3.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day3.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day4.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day4.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day5.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day5.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day6.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day6.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            binding.day7.setTextColor(ContextCompat.getColor(binding.root.context,if(binding.day7.isEnabled) R.color.colorAccent else R.color.colorTextTertiary))
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this row's item and date. Disabled buttons do not deliver clicks.
            binding.day1.setOnClickListener { openReservation(mondayDate.addDays(0),item) }
            binding.day2.setOnClickListener { openReservation(mondayDate.addDays(1),item) }
            binding.day3.setOnClickListener { openReservation(mondayDate.addDays(2),item) }
            binding.day4.setOnClickListener { openReservation(mondayDate.addDays(3),item) }
            binding.day5.setOnClickListener { openReservation(mondayDate.addDays(4),item) }
            binding.day6.setOnClickListener { openReservation(mondayDate.addDays(5),item) }
            binding.day7.setOnClickListener { openReservation(mondayDate.addDays(6),item) }

            // Applies the model change now rather than on the next frame, so a recycled row does
            // not briefly show the previous course.
            binding.executePendingBindings()
        }


        private fun openReservation(date:LocalDate,item: CapacityCourseOverview){
            // Only id and name are copied into the new Course. courseName must be non-null, or the
            // !! throws when the button is clicked.
            listerer.onClick(date, Course().also { it.id=item.courseId;it.name=item.courseName!! })
        }
    }

    interface ClickListener{
        fun onClick(date:LocalDate,course:Course)
    }
}
