/*
 * A selector row for a game discount. The image is the selected discount's own image or a default
 * icon, and the description is the discount's value.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.ui.ImageData

class GameDiscountItem(override var selector: ListableFormItem<GameDiscount>) :
  ListableItem<GameDiscount>(selector) {
  override val title: String?
    get() {
      // An empty item list alone gives the no-data text, even when something is selected, unlike
      // the country and course rows, which also check the selection.
      return if (this.noData()) {
        TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
      } else if (this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_DISCOUNT)
      } else {
        super.title
      }
    }

  override fun noData(): Boolean {
    return selector.items.isEmpty()
  }

  override val image: ImageData
    get() = selector.selected?.image ?: ImageData(R.drawable.ic_discount)

  override val description: String? get() {
    return selector.selected?.value
  }

}

typealias GameDiscountListener = (gameDiscount: GameDiscount?) -> Unit
