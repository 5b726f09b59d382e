/*
 * Product row with no image, showing the selected product's value as its description and a title
 * that prompts for a product until one is chosen.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.ui.ImageData

class SaleProductItem(override var selector: ListableFormItem<SaleProduct>) : ListableItem<SaleProduct>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData? = null
    override val title: String?
        get() = when {
            // An empty list with a selection still falls through to super.title and shows the
            // selected name.
            noData() && selector.selected == null -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.CHOOSE_PRODUCT)

            else -> super.title
        }
    override val description: String?
        get() = when {
            else -> selector.selected?.value
        }
}
