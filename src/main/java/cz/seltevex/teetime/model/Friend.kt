package cz.seltevex.teetime.model

/**
 * Friends (playmates) are stored as the golfers the profile lists.
 */
typealias Friend = Golfer
