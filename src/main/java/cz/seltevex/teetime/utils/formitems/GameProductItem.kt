/*
 * A selector row for a game product. The image is always the resource icon, and the description is
 * the selected product's value, or null when nothing is selected.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.ui.ImageData

class GameProductItem(override var selector: ListableFormItem<GameProduct>) :
  ListableItem<GameProduct>(selector) {
  override val title: String?
    get() {
      // An empty item list alone gives the no-data text. With items but no selection, the title is
      // the create label.
      return if (this.noData()) {
        TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
      } else if (this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.CREATE)
      } else {
        super.title
      }
    }

  override fun noData(): Boolean {
    return selector.items.isEmpty()
  }

  override val image: ImageData
    get() = ImageData(R.drawable.ic_resource)

  override val description: String? get() {
    return selector.selected?.value
  }

}

typealias GameProductListener = (gameProduct: GameProduct?) -> Unit
