/*
 * Holds one app-wide constant, a default course id of -1.
 */
package cz.seltevex.teetime

object AppConfiguration {
    val defaultCourseId = -1
}
