/*
 * Downloads the user's friend invitations and turns them into a flat list of typed rows for a list
 * screen. Construction starts the first download. On success the invitations are stored and reload
 * rebuilds rows, which observers of rows then receive. invite sends an invitation and then
 * downloads again, so the list refreshes only after the server accepts it.
 */
package cz.seltevex.teetime.ui.invitation

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class InvitationViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * The type number lets an adapter tell row kinds apart; empty rows act as spacers.
     */
    sealed class ViewType(val type: Int) {
        class button(val text: String) : ViewType(TYPE_BUTTON)
        class invitation(val data: FriendInvitation) : ViewType(TYPE_INVITATION)
        class empty : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_BUTTON = 0
            val TYPE_EMPTY = -1
            val TYPE_INVITATION = 1
        }
    }

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    var invitations: List<FriendInvitation>? = null

    init {
        download()
    }

    /**
     * The rows are a spacer plus one row per invitation, added only when invitations is non-null,
     * then always two spacers and the new-invitation button. With two invitations that gives
     * 1+2+2+1 = 6 rows; before any download it gives 3.
     */
    fun reload() {
        val rows = mutableListOf<ViewType>()
        invitations?.let {
            rows.add(ViewType.empty())
            it.forEach {
                rows.add(ViewType.invitation(it))
            }
        }
        rows.add(ViewType.empty())
        rows.add(ViewType.empty())
        rows.add(ViewType.button(R.string.NEW_INVITATION.localized()))
        this.rows.value = rows
    }

    fun download() {
        ApiCalls.friendInvitations({
            // If the response has no data, the stored invitations and rows stay as they were, but
            // loading still stops.
            it.data?.let {
                invitations = it
                reload()
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun invite(email: String) {
        startLoading()
        ApiCalls.inviteFriend(email, {
            download()
        }, {
            stopLoading(it)
        })
    }
}
