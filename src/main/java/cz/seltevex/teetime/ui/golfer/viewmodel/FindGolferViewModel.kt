package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import kotlinx.coroutines.launch

/**
 * Golfer search by name. With includeFavorites the user's favourite golfers are listed until the
 * first search; in pickerMode the screen hands the tapped golfer back instead of opening it.
 */
class FindGolferViewModel(application: Application) : BasicViewModel(application) {

    /**
     * The text of the search field (two-way bound in fragment_find_golfer).
     */
    val searchText = MutableLiveDataNonnull("")
    val golfers = MutableLiveDataNonnull<List<Golfer>>(emptyList())

    var pickerMode = false

    private var searched = false

    var includeFavorites = false
        set(value) {
            field = value
            if (value) {
                scopeIO.launch {
                    val favorites = FriendsProvider.getFavorites()
                    scopeMainThread.launch {
                        // A search that already answered keeps its results.
                        if (!searched && golfers.value.isEmpty()) {
                            golfers.value = favorites
                        }
                    }
                }
            }
        }

    fun download() {
        val term = searchText.value.trim()
        if (term.isEmpty()) {
            return
        }
        startLoading()
        ApiCalls.findGolfer(term, {
            val found = it.data.orEmpty()
            searched = true
            golfers.value = found
            noData.value = found.isEmpty()
            stopLoading()
        }, {
            stopLoading(it)
        })
    }
}
