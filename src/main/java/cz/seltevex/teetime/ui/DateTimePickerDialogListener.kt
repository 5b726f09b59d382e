/*
 * Receives a picked LocalDateTime through onSelected, or notice through onDismissed that the
 * picker closed.
 */
package cz.seltevex.teetime.ui

import org.threeten.bp.LocalDateTime

interface DateTimePickerDialogListener {
    fun onSelected(date: LocalDateTime)
    fun onDismissed()
}
