/*
 * A date form row backed by live data. Its title is the current value formatted with shortDate, or
 * null while no date is set, and its image is always null.
 */
package cz.seltevex.teetime.utils.formitems

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

class DateItem(
  val date: MutableLiveData<LocalDate>,
  val minDate: LocalDate?,
  val maxDate: LocalDate?,
  val placeholder: String?,
  val withTime: Boolean = false,
) : FormItem {
  override val type: Int
    get() = FormItem.TYPE_DATE

  override val title: String?
    get() = date.value?.shortDate()

  override val image: ImageData? = null

}

typealias DateItemListener = ((date: LocalDate?) -> Unit)
