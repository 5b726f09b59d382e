/*
 * Gson-mapped tournament summary with registration flags, round count, course, federation and
 * start time. It adds a two-line date label for display.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.utils.tinyDateNoYear
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle

class Tournament {

    @Expose
    @SerializedName("IdTournament")
    val id: Int = 0

    @Expose
    @SerializedName("Name")
    var name: String = ""

    @Expose
    @SerializedName("OpenedReg")
    var isOpenedRegistration: Boolean = false

    @Expose
    @SerializedName("Registered")
    val registered: Boolean = false

    @Expose
    @SerializedName("Date")
    val date: LocalDateTime? = null

    @Expose
    @SerializedName("NumRounds")
    val numberOfRounds: Int = 0

    @Expose
    @SerializedName("CourseName")
    val courseName: String = ""

    @Expose
    @SerializedName("Federation")
    val federation: String = ""

    /**
     * Null when there is no date. Otherwise it is the tinyDateNoYear text, a newline, then the
     * short weekday name in the default locale plus a period; for example, a Monday in an English
     * locale ends with "Mon.".
     */
    val dateFormatted: String?
        get() {
            this.date?.let {
                // The time of day is dropped, so only the calendar date feeds both lines.
                val date: LocalDate = this.date.toLocalDate()
                val tinyDateNoYear: String = date.tinyDateNoYear()

                return "$tinyDateNoYear\n${date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())}."
            }

            return null
        }

}
