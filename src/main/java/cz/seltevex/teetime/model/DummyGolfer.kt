package cz.seltevex.teetime.model

/**
 * Stands for an empty place in a startlist flight.
 */
class DummyGolfer(name: String, id: Int) : Golfer(name, id)
