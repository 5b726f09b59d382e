package cz.seltevex.teetime.model

/**
 * Community members are plain golfers.
 */
typealias CommunityGolfer = Golfer
