/*
 * Dialog that picks a start time and a flight size for generating a start list and reports them to
 * a CommunityStartlistGenerateListener. The caller supplies the round's date and the listener
 * through the secondary constructor. The picker shows the date's hour with minutes at 0, and
 * selectedDate holds date with the chosen hour and minute. Submit sends selectedDate and the
 * flight size, and cancel reports a dismissal.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.DialogGenerateStartlistBinding
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

class CommunityStartlistGenerateFragment() : DialogFragment() {

    lateinit var date: LocalDateTime
    lateinit var listener: CommunityStartlistGenerateListener

    constructor(date: LocalDateTime, listener: CommunityStartlistGenerateListener) : this() {
        this.date = date
        this.listener = listener
    }

    var selectedDate: LocalDateTime? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The system re-creates a shown dialog without its caller's values, so that one closes.
        if (!::listener.isInitialized) return null.also { dismiss() }
        val binding =
            DataBindingUtil.inflate<DialogGenerateStartlistBinding>(
                inflater, R.layout.dialog_generate_startlist, container, false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        binding.cancelButton.setOnClickListener {
            dismiss()
            // Only the cancel button reports onDismissed; submitting reports onSelected instead.
            listener.onDismissed()
        }

        val cal = Calendar.getInstance()
        // Treating date as UTC and reading the calendar in UTC makes HOUR_OF_DAY equal the date's
        // own hour, whatever the device zone; for 09:45 the picker starts at 9:00.
        cal.time = DateTimeUtils.toDate(date.toInstant(ZoneOffset.UTC))
        cal.timeZone = TimeZone.getTimeZone("UTC")

        binding.timePicker.setIs24HourView(true)
        binding.timePicker.setHour(cal.get(Calendar.HOUR_OF_DAY))
        binding.timePicker.setMinute(0)
        // Each change rebuilds from date, so the day and seconds of date are kept and only the
        // hour and minute are replaced; picking 14:30 for a date of 09:45 gives 14:30 on the same
        // day.
        binding.timePicker.setOnTimeChangedListener { _, hrs, minutes ->
            val newCal = Calendar.getInstance()
            newCal.time = DateTimeUtils.toDate(date.toInstant(ZoneOffset.UTC))
            newCal.timeZone = TimeZone.getTimeZone("UTC")
            newCal[Calendar.HOUR_OF_DAY] = hrs
            newCal[Calendar.MINUTE] = minutes
            selectedDate =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(newCal.time.time), ZoneOffset.UTC)
        }
        cal.time = DateTimeUtils.toDate(date.toInstant(ZoneOffset.UTC))
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal[Calendar.MINUTE] = 0
        // Default when the picker is never touched. The round trip through UTC gives back date
        // with its minutes set to 0, matching the picker.
        selectedDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(cal.time.time), ZoneOffset.UTC)

        binding.submitButton.setOnClickListener {
            dismiss()
            val date = selectedDate
            if (date != null) {
                // Flight size is 2, 3 or 4 from the checked option, and 1 when none of those is
                // checked.
                val flightSize = if (binding.count2.isChecked) {
                    2
                } else if (binding.count3.isChecked) {
                    3
                } else if (binding.count4.isChecked) {
                    4
                } else {
                    1
                }
                listener.onSelected(date, flightSize)
            }
        }
        return view
    }
}
