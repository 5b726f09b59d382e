package cz.seltevex.teetime.ui.reservation.viewmodel

import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationItem
import org.threeten.bp.LocalDateTime

/**
 * Heading row of one reservation in my reservations, above the rows of its golfers; reservvation is
 * the first item of that reservation.
 */
class ReservationHeader {
    lateinit var reservvation: ReservationItem
    var courseName: String? = null
    var start: LocalDateTime? = null
    var gameType: GameType? = null
    var resourceName: String? = null
    var allocation: LocalDateTime? = null
}
