/*
 * Passes the fixed name "NETTO" and the given PlayingSystem to HandicapPlayingSystem.
 */
package cz.seltevex.teetime.model

class NettoPlayingSystem(playingSystem: PlayingSystem) :
    HandicapPlayingSystem("NETTO", playingSystem)
