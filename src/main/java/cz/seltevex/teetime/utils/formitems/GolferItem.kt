/*
 * A selector row for a golfer that sets its type to the golfer code. Its title and image come from
 * the selected golfer and are null when none is chosen, and the row counts as empty when the item
 * list is empty.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ImageData

class GolferItem(override var selector: ListableFormItem<Golfer>) : ListableItem<Golfer>(selector) {
  override val title: String?
    get() {
      return selector.selected?.fullNameReversed
    }

  override fun noData(): Boolean {
    return selector.items.isEmpty()
  }

  override val image: ImageData?
    get() = selector.selected?.image

  override val type: Int
    get() = FormItem.TYPE_GOLFER

}

typealias GolferListener = ((id: Long, selected: Golfer, showViewButton: Boolean) -> Unit)
