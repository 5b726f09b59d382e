package cz.seltevex.teetime.utils.formitems

import org.threeten.bp.LocalDate

/**
 * The today / tomorrow / other date selector row, showing date.
 */
class DaySelectorItem(val date: LocalDate) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_DAY
}
