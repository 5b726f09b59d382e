package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * A row with a label (title), a value (description), an optional second line and image. A row
 * that is not enabled shows no action and is drawn disabled.
 */
class LabelValueItem(
    override val title: String?,
    override val description: String?,
    val secondLine: String? = null,
    override val image: ImageData? = null,
    val enabled: Boolean = true,
    val isLarge: Boolean = false,
    val isItemHighlighted: Boolean = false
) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_LABEL_VALUE

    override fun showAction(): Boolean {
        return enabled
    }
}
