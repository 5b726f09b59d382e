/*
 * Adds small ThreeTenBP helpers: strict yyyy-MM-dd parsing that yields null instead of throwing,
 * day and minute offsets taking Int counts, and minute differences returned as Int.
 */
package cz.seltevex.teetime

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

// Returns null when the text is not a valid yyyy-MM-dd date
fun String.parseYYYYMMDD(): LocalDate? {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    var date: LocalDate? = null
    try {
        date = LocalDate.parse(this, formatter)
    } catch (e: Exception) {
    }
    return date
}

fun LocalDate.addDays(days: Int): LocalDate {
    return plusDays(days.toLong())
}

/**
 * The extension above already compiles to a static addDays(LocalDate, int), so this renamed JVM
 * name avoids a clashing bytecode signature.
 */
@JvmName("addDaysTo")
fun addDays(date: LocalDate, days: Int): LocalDate = date.addDays(days)


fun LocalDateTime.addMinutes(mins: Int): LocalDateTime {
    return plusMinutes(mins.toLong())
}

/**
 * Counts whole minutes only, so 10:00 to 10:59:30 gives 59, and an earlier target gives a negative
 * result.
 */
fun LocalDateTime.minutesTill(another: LocalDateTime): Int {
    return until(another, ChronoUnit.MINUTES).toInt()
}
