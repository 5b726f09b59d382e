/*
 * Read-only view of a reservation entry; gameType and the id are never null.
 */
package cz.seltevex.teetime.model

import org.threeten.bp.LocalDateTime

interface IReservationItem {
    val courseName: String?
    val time: LocalDateTime?
    val gameType: GameType
    val idReservationItem: Int
}
