/*
 * Maps each course target kind to the uppercase string kept in type.
 */
package cz.seltevex.teetime.model

enum class CourseTargetType(val type: String) {
    reservation("RESERVATION"),
    csobReservation("RESERVATION_CSOB"),
    tournament("TOURNAMENT"),
    owngame("OWNGAME"),
    indoor("INDOOR")
}
