package cz.seltevex.teetime.ui

/**
 * Receives a tap that carries no value, such as a button in a list row.
 */
interface BasicClickListener {
    fun onClick()
}
