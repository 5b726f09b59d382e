/*
 * A date-and-time form row backed by live data. Its title formats the current value with
 * compactString and is null while no value is set. The image is always null.
 */
package cz.seltevex.teetime.utils.formitems

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.compactString
import org.threeten.bp.LocalDateTime

class DateTimeItem(
  val date: MutableLiveData<LocalDateTime>,
  val minDate: LocalDateTime?,
  val maxDate: LocalDateTime?,
  val placeholder: String?,
) : FormItem {
  override val type: Int
    get() = FormItem.TYPE_DATE_TIME

  override val title: String?
    get() = date.value?.compactString()

  override val image: ImageData? = null

}

typealias DateTimeItemListener = ((date: LocalDateTime?) -> Unit)
