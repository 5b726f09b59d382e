package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CourseTargetType

/**
 * Courses offered by the tournament filter.
 */
object TournamentCoursesProvider : CourseProvider(CourseTargetType.tournament)
