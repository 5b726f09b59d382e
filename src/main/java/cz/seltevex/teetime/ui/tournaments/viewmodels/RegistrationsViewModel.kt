/*
 * Loads a tournament's registrations for the selected category. It exposes the registrations
 * sorted by name, along with their attachments. Its category list omits team categories and puts
 * an "all" entry first.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized

class RegistrationsViewModel(application: Application) : CategoryBasedViewModel<TournamentRegistration>(application) {

    /**
     * This pseudo-category has id -1, which `download` sends to the API like any other category
     * id.
     */
    val allCategory = TournamentCategory.create(R.string.ALL.localized(), -1)

    init {
        noDataMessage.value = R.string.NO_REGISTRATIONS.localized()
    }

    /**
     * Does nothing until both a tournament id and a selected category exist. Names are sorted
     * after `unaccent`, so accented names sort with their base letters. `noData` is set only when
     * both the registrations and the attachments are empty.
     */
    override fun download() {
        val tournamentId = this.tournamentId
        val category = this.category.value?.id
        if (tournamentId != null && category != null) {
            this.startLoading()
            ApiCalls.getTournamentRegistrations(tournamentId, category, {
                this.stopLoading()
                it.data?.let {
                    this.data.value = it.data.sortedBy { StringHelper.unaccent(it.name) }
                    this.attachments.value = it.attachments
                    noData.value = it.attachments.isEmpty() && it.data.isEmpty()
                }
            }, { this.stopLoading(it) })
        }
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        // Only non-team categories are kept, and "all" is inserted at index 0 so it appears first.
        val teams = categories.filter { !it.isTeam }.toMutableList()
        teams.add(0, allCategory)
        super.setCategories(teams)
    }
}
