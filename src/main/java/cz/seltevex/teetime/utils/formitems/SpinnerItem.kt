package cz.seltevex.teetime.utils.formitems

/**
 * A row showing placeholder and the current text; tapping it offers items on a wheel
 * (BasicFragment.showSpinnerAlert / showHcpAlert).
 */
class SpinnerItem(
    val text: String?,
    val items: List<String>,
    val placeholder: String?
) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_SPINNER

    override val title: String
        get() = placeholder ?: ""

    override val description: String?
        get() = text

    override fun showAction(): Boolean {
        return true
    }
}
