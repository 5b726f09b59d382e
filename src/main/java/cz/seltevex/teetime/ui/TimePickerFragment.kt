/*
 * Shows a 24-hour time picker seeded from a LocalDateTime and returns that value with its hour and
 * minute replaced. Both directions go through a UTC Calendar, so the LocalDateTime's fields are
 * read and written unchanged whatever the device zone is. Callers must use the secondary
 * constructor so that date and listener are set before the dialog is created.
 */
package cz.seltevex.teetime.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.TimeZone
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

@SuppressLint("ValidFragment")
class TimePickerFragment() : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    lateinit var date: LocalDateTime
    lateinit var listener: TimePickerDialogListener

    constructor(date: LocalDateTime, listener: TimePickerDialogListener) : this() {
        this.date = date
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system re-creates a shown dialog without its caller's values, so that one closes.
        if (!::listener.isInitialized) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val calendar = Calendar.getInstance()
        calendar.time = DateTimeUtils.toDate(date.toInstant(ZoneOffset.UTC))
        // Switching the zone after setting the instant makes HOUR_OF_DAY read the UTC hour, which
        // equals the hour of date. A date at 14:30 opens the picker at 14:30.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        return TimePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = DateTimeUtils.toDate(date.toInstant(ZoneOffset.UTC))
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        // Only hour and minute change; the day, seconds and milliseconds of date are kept. So
        // 09:15:20 set to 10:05 returns 10:05:20.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        listener.onSelected(
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(calendar.time.time),
                ZoneOffset.UTC
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs when the dialog closes after onTimeSet, so the listener sees onSelected
        // followed by onDismissed.
        listener.onDismissed()
    }
}
