/*
 * Receives the start-list dialog's chosen time and flight size, or its cancellation.
 */
package cz.seltevex.teetime.ui.community.fragment

import org.threeten.bp.LocalDateTime

interface CommunityStartlistGenerateListener {
    fun onSelected(time: LocalDateTime, flightSize: Int)
    fun onDismissed()
}
