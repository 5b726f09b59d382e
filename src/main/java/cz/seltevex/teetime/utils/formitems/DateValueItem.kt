/*
 * A selector row whose title is always the localized date label, while the chosen value's text
 * goes in the description.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class DateValueItem(
  override var selector: ListableFormItem<DateValue>
) :
  ListableItem<DateValue>(selector) {
  override val title: String?
    get() = localized(R.string.DATE)

  override val description: String? get() {
    return selector.selected?.text
  }

  /**
   * This never reports empty, whatever the selector holds.
   */
  override fun noData(): Boolean {
    return false
  }

  override fun showAction(): Boolean {
    return true
  }

  override val image: ImageData?
    get() = null

}

typealias DateValueListener = ((id: Long, value: DateValue?) -> Unit)
