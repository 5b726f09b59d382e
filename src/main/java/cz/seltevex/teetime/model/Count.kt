package cz.seltevex.teetime.model

/**
 * A number offered in a segmented control, e.g. the flight size.
 */
data class Count(val number: Int) {
    override fun toString() = number.toString()
}
