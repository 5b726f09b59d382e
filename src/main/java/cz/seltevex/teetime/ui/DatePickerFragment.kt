package cz.seltevex.teetime.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@Suppress("DEPRECATION")
class DatePickerFragment(
        val date: LocalDate,
        val minDate: LocalDate? = null,
        val maxDate: LocalDate?,
        val listener: DatePickerDialogListener) : DialogFragment(), DatePickerDialog.OnDateSetListener {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance().apply {
            // The date is taken as midnight UTC and read back in the device's default time zone.
            time = DateTimeUtils.toDate(Instant.ofEpochSecond(date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
        }

        return DatePickerDialog(requireContext(), this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).apply {
            // Picker limits are epoch milliseconds. Without minDate, days before today cannot be
            // picked.
            datePicker.minDate = (minDate ?: LocalDate.now()).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
            maxDate?.let {
                datePicker.maxDate = it.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
            }
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth)
            // monthOfYear is zero-based, matching Calendar.
            listener.onSelected(Instant.ofEpochMilli(time.time).atOffset(ZoneOffset.UTC).toLocalDate())
        }
    }

    /**
     * The listener is told on every dismissal, including after a date is chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed()
    }
}
