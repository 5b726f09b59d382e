package cz.seltevex.teetime.utils.formitems

/**
 * Reported by the day selector when the other-date button is tapped, so the screen asks for a date.
 */
class DaySelectorRequestItem : FormItem {
    override val type: Int
        get() = FormItem.TYPE_DAY
}
