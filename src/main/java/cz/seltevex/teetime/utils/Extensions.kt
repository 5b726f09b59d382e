/*
 * Collects small extension helpers for views, unit conversion, number and date formatting,
 * hashing, bundles and navigation results. The formatting helpers build on each other:
 * formatted(currency) and Int.formatted both end in the two-decimal DecimalFormat path, and the
 * JvmName wrappers give Java callers plain static entry points. The navigation helpers work as a
 * pair. setNavigationResult writes into the previous back stack entry, and that destination reads
 * the same key from its own current entry once it is shown again.
 */
package cz.seltevex.teetime.utils

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ListPosition
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

fun Button.leftDrawable(id: Int = 0, sizeRes: Int) {
    val drawable = ContextCompat.getDrawable(context, id)
    val size = resources.getDimensionPixelSize(sizeRes)
    // Bounds must be set because setCompoundDrawables draws the drawable at its bounds; here it
    // becomes a size by size square.
    drawable?.setBounds(0, 0, size, size)
    this.setCompoundDrawables(drawable, null, null, null)
}

fun View.horizontalPadding(sizeRes: Int) {
    val size = resources.getDimensionPixelSize(sizeRes)
    setPadding(size,
        this.paddingTop,
        size,
        this.paddingBottom)
}

fun View.setGroupedStyle(position: ListPosition) {
    // ListPosition picks which corners are rounded, and any position other than the three named
    // ones gets the square middle cell.
    background = when {
        position == ListPosition.STANDALONE -> ContextCompat.getDrawable(context,
            R.drawable.cell_all_rounded)
        position == ListPosition.FIRST -> ContextCompat.getDrawable(context, R.drawable.cell_top_rounded)
        position == ListPosition.LAST -> ContextCompat.getDrawable(context, R.drawable.cell_bottom_rounded)
        else -> ContextCompat.getDrawable(context, R.drawable.cell_middle)
    }
    context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin).let {
        setMargin(it, null, it, null)
    }
}

fun View.setMargin(leftMargin: Int? = null, topMargin: Int? = null, rightMargin: Int? = null, bottomMargin: Int? = null) {
    // Throws ClassCastException if the layout params carry no margins. A null argument keeps the
    // current margin on that side.
    val params = (layoutParams as ViewGroup.MarginLayoutParams)
    params.setMargins(leftMargin ?: params.leftMargin,
            topMargin ?: params.topMargin,
            rightMargin ?: params.rightMargin,
            bottomMargin ?: params.bottomMargin)
    // Assigning the params back makes the view request a new layout, so the new margins take
    // effect.
    layoutParams = params
}

val Int.asDP: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        // Divides by density relative to 160 dpi and truncates: at 480 dpi, 100.asDP is 100 / 3.0
        // = 33. It uses system metrics, not a context's.
        return (this / (metrics.densityDpi / 160f)).toInt()
    }

val Int.asPX: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this * (metrics.densityDpi / 160f)).toInt()
    }

@JvmName("intGetAsPX")
fun Int.getAsPX(): Int = asPX

fun convertDpToPixel(dp: Float, context: Context? = null): Float {
    // Uses the context's density when one is given, otherwise system metrics; at 320 dpi, 10 dp
    // gives 10 * 2.0 = 20 px.
    return dp * ((if (context != null) context.resources.displayMetrics.densityDpi.toFloat() else Resources.getSystem().displayMetrics.densityDpi.toFloat()) / 160)
}

@JvmName("floatConvertDpToPixel")
fun Float.convertDpToPixel(context: Context? = null): Float = convertDpToPixel(this, context)

fun Double.format(digits: Int) = java.lang.String.format("%.${digits}f", this)

/**
 * JvmName avoids a JVM signature clash with Double.format, which also compiles to a static
 * format(double, int).
 */
@JvmName("formatValue")
fun format(value: Double, digits: Int) = value.format(digits)

fun Double.formatted(digits: Int = 2): String {
    // Only 1 and 2 keep decimals; any other value, including 0 and 3, formats with none. Trailing
    // zeros are dropped, so 3.10 with 2 gives 3.1, and grouping follows the default locale.
    return when (digits) {
        1 -> DecimalFormat("#,###.#").format(this)
        2 -> DecimalFormat("#,###.##").format(this)
        else -> DecimalFormat("#,###").format(this)
    }
}
fun Double.formatted(currency: String?): String {
    val formatted = this.formatted(2)
    return if (currency != null) "$formatted $currency" else formatted
}

@JvmName("formattedValue")
fun formatted(value: Double, currency: String?) = value.formatted(currency)

fun Int.formatted() = this.toDouble().formatted(2)

fun String.asMD5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Signum 1 keeps the number positive. BigInteger drops leading zeros, so padStart restores the
    // full 32 hex characters.
    val result = BigInteger(1, bytes).toString(16)
    return result.padStart(32, '0')
}

fun LocalDate.monthName(): String {
    val locale = Locale.getDefault()
    return month.getDisplayName(TextStyle.SHORT_STANDALONE, locale)
}

fun LocalDate.tinyDate(): String =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .format(this)
        .replace(" ", "")

/**
 * Compares against today in the system default zone.
 */
fun LocalDate.isToday() = this == LocalDate.now()

fun LocalDate.tinyDateNoYear(): String =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(Locale.getDefault())
        .format(this)
        .replace(" ", "")
        .dropLast(5)

@JvmName("tinyDateNoYearOf")
fun tinyDateNoYear(date: LocalDate) = date.tinyDateNoYear()

fun LocalDate.shortDate(): String =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(Locale.getDefault())
        .format(this)

@JvmName("shortDateOf")
fun shortDate(date: LocalDate) = date.shortDate()

fun LocalDate.longDate(): String =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        .withLocale(Locale.getDefault())
        .format(this)

fun LocalDateTime.fullString(): String {
    // The same LocalDateTime feeds both formatters, and each one takes only its date or its time
    // fields.
    val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        .withLocale(Locale.getDefault())
        .format(this)

    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .format(this)

    return "$date, $time"
}

fun LocalDateTime.compactString(): String {
    val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(Locale.getDefault())
        .format(this)

    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .format(this)

    return "$date, $time"
}

fun localized(resource: Int): String = StringHelper.localized(resource)
/**
 * JvmName keeps Int.localized from clashing with localized(Int) above, since both compile to a
 * static localized(int).
 */
@JvmName("localizedResource")
fun Int.localized(): String = StringHelper.localized(this)
fun english(resource: Int):String = StringHelper.english(resource)

fun Bundle.getIntOptional(key: String): Int? {
    // containsKey separates a missing key from a stored 0, which getInt alone returns in both
    // cases.
    return if (containsKey(key)) {
        getInt(key)
    } else {
        null
    }
}

/**
 * Use this if you want to navigate with a result to a previous destination.
 */

fun <T> Fragment.getNavigationResult(key : String) : T? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.get(
        key
    )
}

fun <T> Fragment.getNavigationResultLiveData(key : String) : MutableLiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(
        key
    )
}

fun <T> Fragment.resetNavigationResultLiveData(key: String) : T? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.remove(key)
}

fun <T> Fragment.setNavigationResult(result: T, key : String) {
    // Writes to the previous entry, so the fragment below receives the value and reads it with
    // getNavigationResult once it is current again.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
