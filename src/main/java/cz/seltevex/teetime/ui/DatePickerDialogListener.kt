package cz.seltevex.teetime.ui

import org.threeten.bp.LocalDate

/**
 * Receives the date picked in DatePickerFragment, and a call whenever the dialog closes.
 */
interface DatePickerDialogListener {
    fun onSelected(date: LocalDate)
    fun onDismissed()
}
