/*
 * Hole-count choices, each with its string value; unselected uses "?".
 */
package cz.seltevex.teetime.model

enum class HoleType(val value: String) {
    unselected("?"),
    nine("9"),
    eighteen("18")
}
