/*
 * Form row that always shows its action and never reports missing data, passing text, value and
 * img through as its title, description and image.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class LinkItem(
    val text: String,
    val img: ImageData? = null,
    var args: Any? = null,
    val value: String? = null
) : FormItem {
    override val type = 3
    override fun noData() = false
    override fun showAction() = true
    override val title get() = text
    override val description get() = value
    override val image get() = img
}
