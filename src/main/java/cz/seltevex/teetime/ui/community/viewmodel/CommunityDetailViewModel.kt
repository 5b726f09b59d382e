/*
 * Builds the row list for a community detail screen, showing either the community's tournaments or
 * its members and invitations. The three download methods fetch data for `community` into private
 * live-data lists, and each list has an observer that rebuilds `rows` through `setupForm`. The
 * invite, accept, refuse and delete actions call the API and, on success, re-download the affected
 * lists, which then rebuild the rows. `community` must be set before any download.
 * `showingTournaments` has no observer, so changing it takes an explicit `setupForm` call.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class CommunityDetailViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * While null, every download and the invite and delete actions return without starting
     * loading.
     */
    var community: Community? = null

    private val invitations: MutableLiveDataNonnull<List<CommunityInvitation>> = MutableLiveDataNonnull(emptyList())
    private val members: MutableLiveDataNonnull<List<CommunityGolfer>> = MutableLiveDataNonnull(emptyList())
    private val tournaments: MutableLiveDataNonnull<List<CommunityTournament>> = MutableLiveDataNonnull(emptyList())
    /**
     * Flat list in display order: headers, items, "no data" labels and spacer rows, replaced as a
     * whole on each rebuild.
     */
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    /**
     * Invoked from the members header's add action, which only exists while `invitationId` is
     * null.
     */
    var newInvitationCallback: (() -> Unit)? = null
    var createTournamentCallback: (() -> Unit)? = null
    /**
     * Fires only when the refused id equals `invitationId`, not when some other invitation is
     * refused.
     */
    var refuseInviteCallback: (() -> Unit)? = null

    /**
     * While set, both header actions become plain headers and the members view adds accept and
     * refuse rows.
     */
    var invitationId: Int? = null

    var showingTournaments: Boolean = true

    /**
     * Any later change to invitations, members or tournaments triggers a full rebuild of `rows`.
     */
    init {
        viewModelScope.launch {
            invitations.observeForever { setupForm() }
            members.observeForever { setupForm() }
            tournaments.observeForever { setupForm() }
        }
    }

    fun downloadInvitations() {
        val community = community ?: return
        startLoading()

        ApiCalls.getCommunityInvitations(community.id, {
            // When the response has no data, the previous list stays unchanged, but loading still
            // stops.
            it.data?.let {
                invitations.value = it.filter { it.isWaiting }
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun downloadMembers() {
        val community = community ?: return
        startLoading()

        ApiCalls.getCommunityMembers(community.id, {
            it.data?.let {
                members.value = it
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun downloadTournaments() {
        val community = community ?: return
        startLoading()

        // The date window runs 365 days before and after today; cancelled tournaments are dropped
        // from the result.
        ApiCalls.getCommunityTournaments(community.id, LocalDate.now().minusDays(365), LocalDate.now().plusDays(365), {
            it.data?.let {
                tournaments.value = it.filter { !it.isCancelled }
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun inviteMember(golfer: Golfer) {
        val community = community ?: return
        startLoading()

        // On success this does not stop loading itself; `downloadInvitations` refreshes the list
        // and stops loading when it finishes.
        ApiCalls.addCommunityGolfer(community.id, golfer.id, {
            downloadInvitations()
        }, {
            stopLoading(it)
        })
    }

    fun acceptInvite() {
        val id = invitationId ?: return
        startLoading()

        // `invitationId` is cleared before the refresh, so the rebuilt rows lose the decide row
        // and regain the add actions.
        ApiCalls.acceptCommunityInvitation(id, {
            invitationId = null
            downloadMembers()
            downloadInvitations()
        }, {
            stopLoading(it)
        })
    }

    fun refuseInvite() {
        // Does nothing when no invitation is pending.
        refuseInvite(invitationId ?: return)
    }

    fun refuseInvite(id: Int) {
        startLoading()

        ApiCalls.refuseCommunityInvitation(id, {
            // The check must run before `invitationId` is cleared on the next line, or the
            // callback could never fire.
            if (id == invitationId) refuseInviteCallback?.invoke()
            invitationId = null
            downloadInvitations()
        }, {
            stopLoading(it)
        })
    }

    fun deleteMember(golfer: Golfer) {
        val community = community ?: return
        startLoading()

        ApiCalls.deleteCommunityMember(community.id, golfer.id, {
            downloadMembers()
        }, {
            stopLoading(it)
        })
    }

    fun setupForm() {
        // A date counts as past only when its day is before today; missing dates are not past
        fun isPast(time: LocalDateTime?): Boolean {
            val now = LocalDate.now()
            // Only the day is compared, so a tournament later today, or earlier today, still
            // counts as future.
            return time?.let { now.isAfter(it.toLocalDate()) } ?: false
        }

        val rows = ArrayList<ViewType>()

        if (showingTournaments) {
            // Tournaments with a null `nextDate` are not past and land in the future list, where
            // `sortedBy` puts nulls first.
            val tournaments = this.tournaments.value

            // Future tournament views
            val futureTournamentViews = tournaments
                    .filter { !isPast(it.nextDate) }
                    .sortedBy { it.nextDate }

            // Past tournament views
            val pastTournamentViews = tournaments
                    .filter { isPast(it.nextDate) }
                    .sortedByDescending { it.nextDate }

            // Tournaments
            if (invitationId != null) {
                rows += ViewType.HeaderViewType(localized(R.string.FUTURE_TOURNAMENTS))
            } else {
                // Without a pending invitation, the header gets an add icon that calls
                // `createTournamentCallback`.
                rows += ViewType.HeaderActionViewType(localized(R.string.FUTURE_TOURNAMENTS), { createTournamentCallback?.invoke() }, R.drawable.ic_add)
            }

            if (futureTournamentViews.isNotEmpty()) {
                for (futureTournamentView in futureTournamentViews) {
                    rows += ViewType.TournamentViewType(futureTournamentView)
                }
            } else {
                // An empty future section still shows its header, followed by a "no data" label.
                rows += ViewType.LabelViewType(localized(R.string.NO_DATA))
            }

            // Tournaments
            if (pastTournamentViews.isNotEmpty()) {
                rows += ViewType.HeaderViewType(localized(R.string.PAST_TOURNAMENTS))
                for (pastTournamentView in pastTournamentViews) {
                    rows += ViewType.TournamentViewType(pastTournamentView)
                }
            }
            rows += ViewType.EmptyViewType()
        } else {
            // Invitation
            if (invitationId != null) {
                rows += ViewType.HeaderViewType(localized(R.string.YOUR_INVITATION))
                // The accept and refuse lambdas act on `invitationId`; refusing through this row
                // can also fire `refuseInviteCallback`.
                rows += ViewType.DecideViewType({ acceptInvite() }, { refuseInvite() })
                rows += ViewType.EmptyViewType()
            }

            // Members
            if (invitationId != null) {
                rows += ViewType.HeaderViewType(localized(R.string.COMMUNITY_MEMBERS))
            } else {
                rows += ViewType.HeaderActionViewType(localized(R.string.COMMUNITY_MEMBERS), { newInvitationCallback?.invoke() }, R.drawable.ic_add)
            }
            // Members are shown in the order the API returned them.
            if (members.value.isNotEmpty()) {
                for (member in members.value) {
                    rows += ViewType.MemberViewType(member)
                }
            } else {
                rows += ViewType.LabelViewType(localized(R.string.NO_DATA))
            }

            // Invitations
            if (invitations.value.isNotEmpty()) {
                rows += ViewType.HeaderViewType(localized(R.string.SENT_INVITATIONS))
                for (invitation in invitations.value) {
                    rows += ViewType.InvitationViewType(invitation)
                }
            }
            rows += ViewType.EmptyViewType()
        }
        // Assigning a new list replaces the previous rows completely.
        this.rows.value = rows
    }

    /**
     * `type` gives the numeric row kind used to tell rows apart; tournament rows carry
     * `TYPE_RADIO`.
     */
    sealed class ViewType(val type: Int) {
        class InvitationViewType(val value: CommunityInvitation) : ViewType(TYPE_INVITATION)
        class MemberViewType(val value: CommunityGolfer) : ViewType(TYPE_MEMBER)
        class TournamentViewType(val value: CommunityTournament) : ViewType(TYPE_RADIO)
        class HeaderViewType(val header: String) : ViewType(TYPE_HEADER)
        /**
         * `action1Icon` is a drawable resource id, such as `R.drawable.ic_add`, shown beside the
         * header.
         */
        class HeaderActionViewType(val header: String, val action1: () -> Unit, val action1Icon: Int) : ViewType(TYPE_HEADER_ACTION)
        class LabelViewType(val value: String) : ViewType(TYPE_LABEL)
        class DecideViewType(val actionAccept: () -> Unit, val actionRefuse: () -> Unit) : ViewType(TYPE_DECIDE)
        /**
         * Spacer row added at the end of each view.
         */
        class EmptyViewType() : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_INVITATION = 1
            val TYPE_MEMBER = 2
            val TYPE_DECIDE = 3

            val TYPE_HEADER = 10
            val TYPE_HEADER_ACTION = 11
            val TYPE_LABEL = 12

            val TYPE_EMPTY = 99

            val TYPE_BUTTON = 100
            val TYPE_RADIO = 111
        }
    }
}
