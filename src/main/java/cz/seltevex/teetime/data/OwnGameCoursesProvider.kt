package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CourseTargetType

/**
 * Courses offered for own games, community rounds and the playing handicap.
 */
object OwnGameCoursesProvider : CourseProvider(CourseTargetType.owngame)
