/*
 * Builds the form rows for the team categories of the tournament in tournamentId.
 * downloadCategories fetches them, keeps them in categories and rebuilds formItems through
 * setupForm. removeCategory deletes one, posts a CategoriesEditedEvent with true and downloads the
 * list again. Edit and delete come from callbacks the screen sets, and each header calls them with
 * its own category. Both network methods return without doing anything while tournamentId is null.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.localized

/**
 * The team categories of one community tournament: each one is a header with edit and delete
 * actions, followed by its playing system.
 */
class CommunityTournamentTeamCategoriesViewModel(application: Application) : FormViewModel(application) {

    var tournamentId: Int? = null

    private var categories: List<CommunityTournamentCategory> = listOf()

    /**
     * Both stay null until set; header actions tapped earlier do nothing.
     */
    private var deleteCategoryCallback: ((CommunityTournamentCategory) -> Unit)? = null
    private var editCategoryCallback: ((CommunityTournamentCategory) -> Unit)? = null

    fun setDeleteCategoryCallback(callback: (CommunityTournamentCategory) -> Unit) {
        deleteCategoryCallback = callback
    }

    fun setEditCategoryCallback(callback: (CommunityTournamentCategory) -> Unit) {
        editCategoryCallback = callback
    }

    fun downloadCategories() {
        val tournamentId = tournamentId ?: return
        startLoading()
        ApiCalls.getCommunityTournamentTeamCategories(tournamentId, {
            // A missing payload counts as no categories and leads to the single no-data row.
            categories = it.data ?: listOf()
            setupForm()
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun removeCategory(category: CommunityTournamentCategory) {
        val tournamentId = tournamentId ?: return
        startLoading()
        ApiCalls.deleteCommunityTournamentTeamCategory(category.id, {
            // The true flag marks this as a team categories change; the other categories screen
            // posts false.
            BusProvider.postEvent(CategoriesEditedEvent(tournamentId, true))
            // The reload starts loading again and stops it once the new list is set. A failed
            // delete leaves the rows unchanged.
            downloadCategories()
        }, {
            stopLoading(it)
        })
    }

    override fun setupForm() {
        val items = ArrayList<FormItem>()
        items.add(EmptyItem())
        if (categories.isEmpty()) {
            items.add(LabelValueItem(localized(R.string.NO_DATA), ""))
        }
        categories.forEach { category ->
            items.add(HeaderItem(category.name,
                action1 = { editCategoryCallback?.invoke(category) },
                action2 = { deleteCategoryCallback?.invoke(category) },
                action1Icon = R.drawable.ic_adjust))
            // Only the system's title is shown here, under the game system label, without netto,
            // brutto or rules.
            items.add(LabelValueItem(localized(R.string.GAME_SYSTEM), category.playingSystem.title))
            items.add(EmptyItem())
        }
        formItems.value = items
    }
}
