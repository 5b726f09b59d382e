package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

/**
 * Before the flight opens, the user may tick favourite golfers as playmates. The ticked golfers
 * fill the flight's places after the user's own, in the order they were ticked.
 */
class FlightPreselectionViewModel(application: Application) : BasicViewModel(application, false) {

    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_HEADER = 0
            val TYPE_GOLFER = 1
        }

        class header(val title: String) : ViewType(TYPE_HEADER)
        class golfer(val golfer: Golfer, val selected: Boolean) : ViewType(TYPE_GOLFER)
        class empty : ViewType(TYPE_EMPTY)
    }

    val provider = ReservationProvider.shared
    val golfers = MutableLiveData<List<Golfer>?>(null)
    val selected: MutableList<Int> = mutableListOf()
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    /** Places left for playmates: the flight's chosen places less the user's own. */
    val freePlaces: Int
        get() = (provider.players.size - 1).coerceAtLeast(0)

    init {
        // Room is read off the main thread; the rows are rebuilt once the favourites arrive.
        scopeIO.launch {
            val favorites = FriendsProvider.favorites
            scopeMainThread.launch {
                golfers.value = favorites
                reload()
            }
        }
    }

    fun reload() {
        // Ticks beyond the free places drop the earliest ones.
        while (selected.size > freePlaces) {
            selected.removeAt(0)
        }
        val list = mutableListOf<ViewType>()
        list.add(ViewType.header(localized(R.string.CHOOSE_PLAYMATES)))
        golfers.value.orEmpty().forEachIndexed { index, golfer ->
            list.add(ViewType.golfer(golfer, selected.contains(index)))
        }
        list.add(ViewType.empty())
        noData.value = golfers.value.isNullOrEmpty()
        rows.value = list
    }

    fun submit() {
        val golfers = golfers.value.orEmpty()
        selected.forEachIndexed { order, golferIndex ->
            golfers.getOrNull(golferIndex)?.let { golfer ->
                if (order + 1 < provider.players.size) {
                    provider.setPlayer(order + 1, golfer)
                }
            }
        }
    }
}
