/*
 * Builds the row list for a screen that shows either community tournaments or the user's
 * communities with pending invitations. Each download method fetches one list through ApiCalls,
 * stores a filtered copy in private live data and calls setupForm. setupForm rebuilds rows from
 * the lists that match showingTournaments. The plus buttons in the headers invoke the create
 * callbacks, which do nothing while null.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class CommunitiesViewModel(application: Application) : BasicViewModel(application) {
	/**
	 * Each subclass fixes one distinct type code, so a list adapter can choose a layout from the
	 * code alone.
	 */
	sealed class ViewType(val type: Int) {
		companion object {
			val TYPE_COMMUNITY = 0
			val TYPE_INVITATION = 1
			val TYPE_HEADER = 2
			val TYPE_LABEL = 3
			val TYPE_EMPTY = 99
			val TYPE_RADIO = 111
			val TYPE_HEADER_ACTION = 11
		}

		class CommunityViewType(val value: Community) : ViewType(TYPE_COMMUNITY)

		class InvitationViewType(val value: CommunityInvitation) : ViewType(TYPE_INVITATION)

		class TournamentViewType(val value: CommunityTournament) : ViewType(TYPE_RADIO)

		class LabelViewType(val value: String) : ViewType(TYPE_LABEL)

		class HeaderViewType(val header: String) : ViewType(TYPE_HEADER)

		class HeaderActionViewType(
			val header: String,
			val action1: () -> Unit,
			val action1Icon: Int
		) : ViewType(TYPE_HEADER_ACTION)

		class EmptyViewType : ViewType(TYPE_EMPTY)
	}

	private val tournaments: MutableLiveDataNonnull<List<CommunityTournament>> =
		MutableLiveDataNonnull(listOf())
	private val communities: MutableLiveDataNonnull<List<Community>> = MutableLiveDataNonnull(listOf())
	private val invitations: MutableLiveDataNonnull<List<CommunityInvitation>> =
		MutableLiveDataNonnull(listOf())

	/**
	 * Selects the branch in setupForm; changing it does not rebuild rows until setupForm runs
	 * again.
	 */
	var showingTournaments = true
	val rows: MutableLiveDataNonnull<List<ViewType>> = MutableLiveDataNonnull(listOf())

	var createCommunityCallback: (() -> Unit)? = null
	var createTournamentCallback: (() -> Unit)? = null
	fun downloadCommunities() {
		startLoading()
		ApiCalls.getCommunities(
			{ result: GeneralArrayResponse<Community> ->
				val data = result.data
				// When data is null, the previous list and rows stay as they were, but loading
				// still stops.
				if (data != null) {
					communities.value = data
					setupForm()
				}
				stopLoading()
			},
			{ exception: ApiError -> stopLoading(exception) }
		)
	}

	fun downloadInvitations() {
		startLoading()
		ApiCalls.getCommunityInvitations(
			{ result: GeneralArrayResponse<CommunityInvitation> ->
				result.data?.let { r ->
					invitations.value = r.filter { it.isWaiting }
					setupForm()
				}
				stopLoading()
			},
			{ exception: ApiError -> stopLoading(exception) }
		)
	}

	fun downloadTournaments() {
		startLoading()
		// Requests a window from 365 days before today to 365 days after it; cancelled tournaments
		// are dropped.
		ApiCalls.getAllCommunityTournaments(
			LocalDate.now().minusDays(365), LocalDate.now().plusDays(365),
			{ result: GeneralArrayResponse<CommunityTournament> ->
				result.data?.let { tournaments.value = it.filter { !it.isCancelled } }
				// Unlike the other two downloads, this rebuilds rows even when data is null.
				setupForm()
				stopLoading()
			},
			{ exception: ApiError -> stopLoading(exception) }
		)
	}

	fun setupForm() {
		// a tournament is past when its next date lies before today
		fun isPast(time: LocalDateTime?): Boolean {
			val today = LocalDate.now()
			// A null nextDate never counts as past, and a date equal to today is not past. For
			// example, with today the 10th, a nextDate on the 9th is past and one on the 10th is
			// future.
			return if (time != null) today.isAfter(time.toLocalDate()) else false
		}

		val data: MutableList<ViewType> = ArrayList()
		if (showingTournaments) {
			val tournamentList = tournaments.value

			// sortedBy puts tournaments with a null nextDate ahead of the dated future ones.
			val futureTournaments =
				tournamentList.filter { !isPast(it.nextDate) }.sortedBy { it.nextDate }
			val pastTournaments =
				tournamentList.filter { isPast(it.nextDate) }.sortedByDescending { it.nextDate }

			data.add(
				ViewType.HeaderActionViewType(
					localized(R.string.FUTURE_TOURNAMENTS),
					action1 = { createTournamentCallback?.invoke() },
					action1Icon = R.drawable.ic_add
				)
			)

			// An empty section still gets its header, followed by a no-data label.
			if (futureTournaments.isNotEmpty()) {
				futureTournaments.forEach {
					data.add(ViewType.TournamentViewType(it))
				}
			} else {
				data.add(ViewType.LabelViewType(localized(R.string.NO_DATA)))
			}

			if (pastTournaments.isNotEmpty()) {
				data.add(ViewType.HeaderViewType(localized(R.string.PAST_TOURNAMENTS)))

				pastTournaments.forEach {
					data.add(ViewType.TournamentViewType(it))
				}
			}

			// The trailing empty row is added only in the tournament view.
			data.add(ViewType.EmptyViewType())
		} else {
			data += ViewType.HeaderActionViewType(
				localized(R.string.MY_COMMUNITIES),
				action1 = { createCommunityCallback?.invoke() },
				action1Icon = R.drawable.ic_add
			)
			if (communities.value.isNotEmpty()) {
				data.addAll(communities.value.map { ViewType.CommunityViewType(it) })
			} else {
				data.add(ViewType.LabelViewType(localized(R.string.NO_DATA)))
			}
			// The invitations header appears only when at least one invitation exists.
			if (invitations.value.isNotEmpty()) {
				data += ViewType.HeaderViewType(localized(R.string.MY_INVITATIONS))
				data.addAll(invitations.value.map { ViewType.InvitationViewType(it) })
			}
		}

		// The whole list is replaced in one assignment, so observers receive one complete update.
		rows.value = data
	}
}
