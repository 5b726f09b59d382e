/*
 * A checkbox form row: its title is its text, its image is the optional image data, and it always
 * reports an action, unlike the interface default.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class CheckBoxItem(
  val text: String,
  val selected: Boolean,
  val label: String? = null,
  val imageData: ImageData? = null,
  val tag: String? = null,
) : FormItem {

  override val title: String?
    get() = text
  override val type: Int
    get() = FormItem.TYPE_CHECKBOX

  override val image: ImageData?
    get() = imageData

  override fun showAction(): Boolean {
    return true
  }

}

typealias CheckBoxItemCallback = ((id: Long?, code: String?, selected: Boolean) -> Unit)
