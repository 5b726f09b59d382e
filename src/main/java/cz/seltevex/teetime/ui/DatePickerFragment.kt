/*
 * Shows a system date picker limited to a range and passes the chosen date, and every dismissal,
 * to a DatePickerDialogListener. The secondary constructor supplies the start date, bounds and
 * listener. The framework's no-argument constructor leaves them unset, which onCreateDialog checks
 * before building the dialog.
 */
package cz.seltevex.teetime.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@Suppress("DEPRECATION")
class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

    lateinit var date: LocalDate
    var minDate: LocalDate? = null
    var maxDate: LocalDate? = null
    lateinit var listener: DatePickerDialogListener

    constructor(
            date: LocalDate,
            minDate: LocalDate? = null,
            maxDate: LocalDate?,
            listener: DatePickerDialogListener) : this() {
        this.date = date
        this.minDate = minDate
        this.maxDate = maxDate
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system re-creates a shown dialog without its caller's values, so that one closes.
        if (!::listener.isInitialized) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val c = Calendar.getInstance().apply {
            // The date's year, month and day are set directly in the device's default time zone.
            set(date.year, date.monthValue - 1, date.dayOfMonth)
        }

        return DatePickerDialog(requireContext(), this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).apply {
            // Without minDate the lower bound is today, so past days can't be picked. Both bounds
            // are midnight in the device zone, as epoch milliseconds.
            datePicker.minDate = (minDate ?: LocalDate.now()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            maxDate?.let {
                datePicker.maxDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
        }
    }

    /**
     * DatePicker months count from 0, so monthOfYear 0 becomes LocalDate month 1, January.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        listener.onSelected(LocalDate.of(year, monthOfYear + 1, dayOfMonth))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener hears about every dismissal, including one after a date was set.
        listener.onDismissed()
    }
}
