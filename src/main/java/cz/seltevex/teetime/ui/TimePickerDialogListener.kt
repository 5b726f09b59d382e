/*
 * Receives the date-time picked in a time dialog, or notice that the dialog closed.
 */
package cz.seltevex.teetime.ui

import org.threeten.bp.LocalDateTime

public interface TimePickerDialogListener {
    fun onSelected(date: LocalDateTime)
    fun onDismissed()
}
