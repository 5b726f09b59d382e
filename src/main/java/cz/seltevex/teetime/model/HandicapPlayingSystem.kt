/*
 * Pairs a type with a playing system; toApiString joins them as short_type.
 */
package cz.seltevex.teetime.model

abstract class HandicapPlayingSystem(val type: String, open val playingSystem: PlayingSystem) {
	fun toApiString() = "${playingSystem.short}_${type}"
}
