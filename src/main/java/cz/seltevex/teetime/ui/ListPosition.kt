/*
 * Where a row sits in its section, used for grouped row styling.
 */
package cz.seltevex.teetime.ui

enum class ListPosition {
    STANDALONE,
    FIRST,
    LAST,
    MIDDLE
}
