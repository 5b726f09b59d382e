/*
 * Loads start lists for every round of a category in one request, then shows one round at a time
 * picked by roundNumber. download stores all round responses in allData, fills rounds with 1 to n
 * and sets roundNumber to 1. The observer set up in init reacts to roundNumber by publishing that
 * round's flights into data. setCategories drops team categories and puts a synthetic
 * all-categories entry with id -1 first.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class StartlistViewModel(application: Application) :
    CategoryBasedViewModel<TournamentFlight>(application) {

    var allData: List<TournamentStartlistResponse>? = null
    val allCategory =
        TournamentCategory.create(localized(R.string.ALL), -1)

    val roundNumber = MutableLiveData(1)
    val rounds = MutableLiveData<List<Int>>(listOf())

    init {
        noDataMessage.value = localized(R.string.STARTLIST_NOT_AVAILABLE)
        viewModelScope.launch {
            // roundNumber is 1-based, so round 2 reads allData[1]. A number above the round count
            // only sets noData and keeps the old data; zero, negatives or no download yet change
            // nothing.
            roundNumber.observeForeverFreshly {
                if (it > 0 && allData != null) {
                    if (allData!!.size >= it) {
                        val data = allData!![it - 1].data
                        this@StartlistViewModel.data.value = data
                        noData.value = data.isEmpty()
                    } else {
                        noData.value = true
                    }
                }
            }
        }
    }

    /**
     * Gives an empty list until the first successful download.
     */
    val roundData: List<TournamentStartlistResponse>
        get() = allData ?: listOf()

    override fun download() {
        val id = tournamentId ?: return
        val categoryId = category.value?.id ?: return
        startLoading()
        ApiCalls.getTournamentStartlist(
            id,
            categoryId,
            success = {
                stopLoading()
                it.data?.let {
                    allData = it
                    rounds.value = (1..it.count()).toList()
                    // Setting roundNumber to 1 after every download makes the observer publish
                    // round 1 of the new data.
                    roundNumber.value = 1
                }
            },
            error = { stopLoading(it) },
        )
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        val categories =
            categories.filter { !it.isTeam }.toMutableList()
        // The all-categories entry goes to index 0, and its id -1 becomes the categoryId sent when
        // it is selected.
        categories.add(0, allCategory)
        super.setCategories(categories)
    }
}
