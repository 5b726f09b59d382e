/*
 * A form row for choosing a course, with a title that follows the selector's state. Its image and
 * description depend on which view types are in the list. If the list holds cgk, that branch wins
 * over csob. With neither, the row shows a plain course icon and no description.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.isDarkMode
import kotlin.math.roundToInt

class CourseItem(
  override var selector: ListableFormItem<Course>,
  val viewType: List<CourseViewType>
) :
  ListableItem<Course>(selector) {
  override val title: String?
    get() {
      // The no-data text needs both an empty list and no selection. Otherwise, a missing selection
      // shows the choose-course prompt.
      return if (this.noData() && this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
      } else if (this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COURSE)
      } else {
        super.title
      }
    }

  override fun noData(): Boolean {
    return selector.items.isEmpty()
  }

  override val image: ImageData?
    get() {
      return if (viewType.contains(CourseViewType.cgk)) {
        selector.selected?.cgkData?.let {
          // This return leaves the getter directly. A positive count picks the icon by category:
          // only "P" gets ic_cgk_p, and any other value gets ic_cgk_e.
          return if (it.count > 0) {
            when (it.category) {
              "P" -> ImageData(R.drawable.ic_cgk_p, isDarkImage = isDarkMode(TeeTimeApplication.applicationContext()))
              else -> ImageData(R.drawable.ic_cgk_e, isDarkImage = isDarkMode(TeeTimeApplication.applicationContext()))
            }
          } else {
            ImageData(R.drawable.ic_cgk, isDarkImage = isDarkMode(TeeTimeApplication.applicationContext()))
          }
        } ?: ImageData(R.drawable.ic_course)
      } else if (viewType.contains(CourseViewType.csob)) {
        ImageData(R.drawable.csob_logo)
      } else {
        ImageData(R.drawable.ic_course)
      }
    }

  override val description: String? get() {
    return if (viewType.contains(CourseViewType.cgk)) {
      // The count is rounded before the check, so 2.6 becomes 3 and reads "3x", while 0.4 rounds
      // to 0 and gives no description.
      selector.selected?.cgkData?.count?.roundToInt()?.let {
        if (it > 0) {
          it.toString() + "x"
        } else null
      }
    } else if (viewType.contains(CourseViewType.csob)) {
      selector.selected?.note
    } else null
  }

}

typealias CourseListener = (courseItem: CourseItem) -> Unit
