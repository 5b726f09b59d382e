package cz.seltevex.teetime.utils.formitems

/**
 * A row showing placeholder and the current text; tapping it asks for a new text in a dialog
 * (BasicFragment.showInputAlert) with the given android.text.InputType.
 */
class PopupTextInputItem(
    val text: String?,
    val placeholder: String?,
    val inputType: Int
) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_TEXT_ENTRY_POPUP

    override val title: String?
        get() = placeholder

    override val description: String?
        get() = text

    override fun showAction(): Boolean {
        return true
    }
}
