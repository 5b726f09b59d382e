/*
 * Lists the three overview periods, each with a localized label from toString and a fixed
 * uppercase apiValue.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

enum class ManagerOverviewType {
    day, month, year;

    override fun toString() = when (this) {
        day   -> localized(R.string.DAY)
        month -> localized(R.string.MONTH)
        year  -> localized(R.string.YEAR)
    }

    /**
     * Unlike the localized toString, this never varies, so month always gives "MONTH".
     */
    val apiValue get() = when (this) {
        day   -> "DAY"
        month -> "MONTH"
        year  -> "YEAR"
    }
}
