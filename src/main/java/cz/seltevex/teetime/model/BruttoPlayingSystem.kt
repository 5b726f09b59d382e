/*
 * Handicap playing system labelled BRUTTO that wraps the given playing system.
 */
package cz.seltevex.teetime.model

class BruttoPlayingSystem(playingSystem: PlayingSystem) : HandicapPlayingSystem("BRUTTO", playingSystem)
