package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * A tournament tab whose rows of type T are downloaded for the selected category (startlist,
 * results, registrations, teams, leaderboard): TournamentCategoryViewModel plus the rows.
 */
open class CategoryBasedViewModel<T>(application: Application) : TournamentCategoryViewModel(application) {
    val data = MutableLiveData<List<T>>(emptyList())
}
