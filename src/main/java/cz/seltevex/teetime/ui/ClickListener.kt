package cz.seltevex.teetime.ui

/**
 * Receives the value of a tapped list row.
 */
interface ClickListener<T> {
    fun onClick(value: T)
}
