package cz.seltevex.teetime.utils.formitems

/**
 * A button row; text is its label.
 */
class ButtonItem(val text: String) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_BUTTON

    override val title: String?
        get() = text
}
