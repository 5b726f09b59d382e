package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData
import org.threeten.bp.LocalDate

/**
 * A date listed in a picker under its text, e.g. a month as "leden 2023".
 */
data class DateValue(val date: LocalDate, val text: String) : IBasicItem {
    override var id: Int = date.hashCode()
    override var name: String = text
    override val value: String? = null
    override val image: ImageData? = null
}
