package cz.seltevex.teetime.utils.formitems

/**
 * A section header. action1 is shown as a button with the action1Icon drawable, action2 as the
 * delete button; a header without actions shows only its text.
 */
class HeaderItem(
    val headerText: String,
    val action1: (() -> Unit)? = null,
    val action2: (() -> Unit)? = null,
    val action1Icon: Int? = null
) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_HEADER

    override val title: String?
        get() = headerText
}
