/*
 * Keeps the state of one tournament's screen: its category list, its favorite flag and the admin
 * and team switches. downloadCategories records the tournament id and reads its favorite status
 * before it does anything else. That makes it the call that must come first: addFavorite and
 * removeFavorite use the id it stores.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import kotlin.properties.Delegates

class TournamentViewModel(application: Application) : BasicViewModel(application, false) {
    var intialized = false
    var teamMode = false
    var adminMode = false
    var communityId: Int? = null
    /**
     * Reading this before downloadCategories has set it throws IllegalStateException, because of
     * the notNull delegate.
     */
    var tournamentId by Delegates.notNull<Int>()
    val categories = MutableLiveData<List<TournamentCategory>>(listOf())
    var isFavorite = false

    fun downloadCategories(tournamentId: Int, force: Boolean = false) {
        this.tournamentId = tournamentId
        isFavorite = TournamentFilterProvider.isFavorite(tournamentId)
        // The list starts out empty, so the first call always downloads. Later calls reuse the
        // loaded categories unless force is true.
        if(!force && categories.value?.isNotEmpty() == true)
            return
        ApiCalls.getTournamentCategories(idTournament = tournamentId,
            withTeam = adminMode,
            success = {
                it.data?.let {
                    // A successful answer with null data leaves the earlier categories in place.
                    categories.value = it
                }
            },
            error = {
                stopLoading(it)
            }
        )
    }

    fun addFavorite() {
        isFavorite = !isFavorite
        TournamentFilterProvider.addFavorite(tournamentId)
    }

    fun removeFavorite() {
        isFavorite = !isFavorite
        TournamentFilterProvider.removeFavorite(tournamentId)
    }
}
