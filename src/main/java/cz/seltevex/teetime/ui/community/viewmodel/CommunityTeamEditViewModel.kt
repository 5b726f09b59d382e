/*
 * Backs a screen that creates or edits a community team within a tournament and exposes its
 * content as a list of typed rows. Setting tournamentId fetches the golfers not yet on any team,
 * and setting teamId fetches the team's members and category. Both results pass through
 * displayUnassignedRegistrations, which writes `registered`. Any change to registered, name or
 * teamMembers rebuilds `cells` through setupRows. submitTeam then creates the team when teamId is
 * null or updates it otherwise, with the loading state kept through startLoading and stopLoading.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.CommunityTeamResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.formitems.TournamentCategoryItem

import kotlinx.coroutines.launch

class CommunityTeamEditViewModel(application: Application) :
    BasicViewModel(application, false) {

    /**
     * Every assignment starts a new fetch, even when the value is unchanged; assigning null issues
     * no request because downloadRegs exits on null.
     */
    var tournamentId: Int? = null
        set(value) {
            field = value
            downloadRegs()
        }
    /**
     * As with tournamentId, each assignment refetches the team, and a null value makes
     * downloadTeam a no-op.
     */
    var teamId: Int? = null
        set(value) {
            field = value
            downloadTeam()
        }

    /**
     * Selected category, filled from the first category of the fetched team; submitTeam does
     * nothing while this is null.
     */
    var category: TournamentCategory? = null
    /**
     * Choices for the category row; setupRows leaves that row out entirely while this is null.
     */
    var categories: List<TournamentCategory>? = null

    /**
     * Lists are edited in place here (removeAll, add), which does not notify observers, so the
     * rows refresh only when `registered` is reassigned afterwards.
     */
    val teamMembers = MutableLiveDataNonnull(arrayListOf<Golfer>())
    /**
     * Each assignment recomputes `registered`, so appending with `+` refreshes the unassigned list
     * and, through its observer, the rows.
     */
    var allRegistrations: List<Golfer> = listOf()
        set(value) {
            field = value
            displayUnassignedRegistrations()
        }

    val name = MutableLiveData<String?>(null)

    /**
     * Registrations whose id is not among teamMembers, sorted by name.
     */
    val registered = MutableLiveDataNonnull(arrayListOf<Golfer>())

    val cells = MutableLiveDataNonnull<List<ViewType>>(arrayListOf())

    /**
     * The three sources each trigger a full rebuild, so the rows stay consistent no matter which
     * one changes.
     */
    init {
        viewModelScope.launch {
            registered.observeForever {
                setupRows()
            }
            name.observeForever {
                setupRows()
            }
            teamMembers.observeForever {
                setupRows()
            }
        }
    }

    /**
     * Builds the rows in a fixed order: spacer, info header, name input, optional category,
     * spacer, then members and unassigned sections only when non-empty, then two trailing spacers.
     */
    fun setupRows() {
        val newRows = mutableListOf<ViewType>()

        newRows += ViewType.empty()

        newRows += ViewType.plainHeader("Info")

        // Without an entered name, suggest one built from the members' names
        val name = this.name.value.orEmpty()
        // Only members with a positive id count; e.g. an empty name and members Ann(5), Bob(7) and
        // X(-1) give "Ann + Bob", while a single counted member falls back to the localized
        // prompt.
        val placeholderName =
            if (name.isEmpty() && teamMembers.value.filter { it.id > 0 }.size > 1) {
                teamMembers.value.filter { it.id > 0 }.map { it.name }.joinToString(" + ")
            } else localized(R.string.ENTER_TEAM_NAME)

        newRows += ViewType.name(TextInputItem(this.name, placeholderName, false, 1))

        categories?.let {
            newRows += ViewType.category(TournamentCategoryItem(ListableFormItem(category, it, false)))
        }

        newRows += ViewType.empty()

        if (teamMembers.value.isNotEmpty()) {
            newRows += ViewType.plainHeader(localized(R.string.MEMBERS))

            teamMembers.value.forEach {
                newRows += ViewType.golfer(it)
            }
        }

        if (registered.value.isNotEmpty()) {
            newRows += ViewType.empty()

            newRows += ViewType.plainHeader(localized(R.string.UNASSIGNED_GOLFERS))

            registered.value.forEach {
                newRows += ViewType.unassigned(it)
            }
        }

        newRows += ViewType.empty()
        newRows += ViewType.empty()

        // Assigning the new list is what notifies observers of `cells`; the rows are never patched
        // individually.
        cells.value = newRows
    }

    /**
     * Replaces teamMembers with a new ArrayList of the fetched members, so later in-place edits do
     * not touch the response list, then recomputes the unassigned golfers; loading stops on
     * success even when data is null.
     */
    fun downloadTeam() {
        teamId?.let {
            startLoading()

            ApiCalls.getTeamGolfers(
                it,
                success = { result: GeneralObjectResponse<CommunityTeamResponse> ->
                    result.data?.categories?.firstOrNull()?.let {
                        category = it
                    }
                    result.data?.members?.let {
                        // Assigning a new list notifies the teamMembers observer, which rebuilds
                        // the rows.
                        teamMembers.value = ArrayList(it)
                        displayUnassignedRegistrations()
                    }
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * A successful response with data replaces allRegistrations, whose setter already refreshes
     * `registered`.
     */
    fun downloadRegs() {
        tournamentId?.let {
            startLoading()

            ApiCalls.getTeamUnassignedGolfers(
                idTournament = it,
                success = { result: GeneralArrayResponse<Golfer> ->
                    result.data?.let {
                        allRegistrations = it
                        displayUnassignedRegistrations()
                    }
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * Does nothing, and never calls callback, unless both category and tournamentId are set;
     * callback runs only after the server reports success.
     */
    fun submitTeam(callback: () -> Unit) {
        category?.let { category ->
            tournamentId?.let { tournamentId ->
                var name = this.name.value ?: teamMembers.value.filter { it.id > 0 }
                    .map { it.name }
                    .joinToString(" + ")

                // A null name falls back to the joined member names for both paths; an empty
                // string is replaced only when creating, while an update sends it unchanged.
                if (teamId == null) {
                    if(name.isEmpty()) name = teamMembers.value.filter { it.id > 0 }
                        .map { it.name }
                        .joinToString(" + ")

                    ApiCalls.createCommunityTeam(
                        idTournament = tournamentId,
                        name = name,
                        members = teamMembers.value.filter { it.id > 0 }.map { it.id },
                        categories = listOf(category.id),
                        success = {
                            stopLoading()
                            callback()
                        },
                        error = {
                            stopLoading(it)
                        }
                    )
                } else {
                    startLoading()

                    ApiCalls.updateCommunityTeam(
                        idTeam = teamId!!,
                        idTournament = tournamentId,
                        name = name,
                        categories = listOf(category.id),
                        success = {
                            stopLoading()
                            callback()
                        },
                        error = {
                            stopLoading(it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Updates local state first and, for an existing team, tells the server afterwards; on a
     * server error the golfer is put back into teamMembers unless it is already there, and the
     * lists are refreshed.
     */
    fun removeGolferFromTeam(golfer: Golfer) {
        // This removal alone does not notify observers; the refresh below is what rebuilds the
        // rows.
        teamMembers.value.removeAll { it.id == golfer.id }
        if (allRegistrations.none { it.id == golfer.id })
            allRegistrations = allRegistrations + golfer

        displayUnassignedRegistrations()

        teamId?.let {
            startLoading()

            ApiCalls.removeGolferFromTeam(
                idTeam = it,
                idGolfer = golfer.id,
                success = {
                    stopLoading()
                },
                error = {
                    stopLoading(it)

                    if (teamMembers.value.none { member -> member.id == golfer.id })
                        teamMembers.value.add(golfer)
                    displayUnassignedRegistrations()
                }
            )
        }
    }

    /**
     * Matches by id only, so two Golfer objects with the same id count as the same member.
     */
    private fun starlistContainsId(model: CommunityTeamEditViewModel, id: Int) =
        model.teamMembers.value.firstOrNull { it.id == id } != null

    /**
     * Example: registrations Cyd(3), Ann(1), Bob(2) with member Bob(2) give [Ann, Cyd].
     */
    private fun displayUnassignedRegistrations() {
        registered.value = ArrayList(allRegistrations.filter {
            !starlistContainsId(this, it.id)
        }.sortedBy { it.name })
    }

    /**
     * The golfer is never added to teamMembers here, so the unassigned list and rows reflect
     * whatever teamMembers already holds; without a teamId only the local refresh happens.
     */
    fun addGolferToTeam(golfer: Golfer) {
        displayUnassignedRegistrations()
        setupRows()
        teamId?.let {
            ApiCalls.addGolferToTeam(
                idTeam = it,
                idGolfer = golfer.id,
                success = {
                    stopLoading()
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * Each row kind carries a fixed integer type that tells the kinds apart, and TYPE_EMPTY is -1
     * while the other kinds use 0 to 5.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_GOLFER = 0
            val TYPE_EMPTY = -1
            val TYPE_ASSIGN_PLACEHOLDER = 4
            val TYPE_CATEGORY = 1
            val TYPE_NAME = 2
            val TYPE_UNASSIGNED = 3
            val TYPE_HEADER = 5
        }

        class empty : ViewType(TYPE_EMPTY)
        class golfer(val golfer: Golfer) : ViewType(TYPE_GOLFER)
        class category(val item: TournamentCategoryItem) : ViewType(TYPE_CATEGORY)
        class name(val item: TextInputItem) : ViewType(TYPE_NAME)
        class unassigned(val golfer: Golfer) : ViewType(TYPE_UNASSIGNED)
        class assignPlaceholder : ViewType(TYPE_ASSIGN_PLACEHOLDER)
        class plainHeader(val text: String) : ViewType(TYPE_HEADER)
    }
}
