/*
 * Loads the user's favorite golfers once on creation and turns them, plus any external golfers,
 * into a flat list of rows for a selection screen. The chosen golfers are kept as ids in selected
 * and selectedExternal. reload rebuilds rows from those ids, so it must run again after either
 * list changes. submit turns the chosen ids back into Golfer objects, favorites first.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class CommunityTournamentMembersPreselectionViewModel(application: Application) : BasicViewModel(application) {
    val golfers = MutableLiveDataNonnull(listOf<Golfer>())
    val externalGolfers = MutableLiveDataNonnull<MutableList<Golfer>>(arrayListOf())
    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())
    var selected: MutableList<Int> = arrayListOf()
    var selectedExternal: MutableList<Int> = arrayListOf()

    /**
     * Both golfer kinds carry TYPE_GOLFER, so the type value alone does not tell a favorite row
     * from an external one.
     */
    sealed class ViewType(val type: Int) {
        class header(val title: String) : ViewType(TYPE_HEADER)
        class golfer(val golfer: Golfer, val selected: Boolean) : ViewType(TYPE_GOLFER)
        class externalGolfer(val golfer: Golfer, val selected: Boolean) : ViewType(TYPE_GOLFER)
        class empty : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_HEADER = 1
            val TYPE_GOLFER = 0
            val TYPE_EMPTY = -1
        }
    }

    init {
        startLoading()
        scopeIO.launch {
            val favorites = FriendsProvider.getFavorites()
            scopeMainThread.launch {
                stopLoading()
                // Favorites with status HISFAVORITE are dropped before the first reload builds the
                // rows.
                golfers.value = favorites.filter { it.favoriteStatus != FavoriteStatus.HISFAVORITE }
                reload()
            }
        }
    }

    fun reload() {
        rows.value = arrayListOf<ViewType>().apply {
            add(ViewType.header(localized(R.string.FAVORITE_GOLFERS)))
            golfers.value.forEach { golfer ->
                add(ViewType.golfer(golfer, selected.contains(golfer.id)))
            }
            // The "others" header and its section appear only when at least one external golfer
            // exists, and the empty row always comes last.
            if (externalGolfers.value.isNotEmpty()) {
                add(ViewType.header(localized(R.string.OTHERS)))
                externalGolfers.value.forEach { golfer ->
                    add(ViewType.externalGolfer(golfer, selectedExternal.contains(golfer.id)))
                }
            }
            add(ViewType.empty())
        }
    }

    fun submit(): List<Golfer> {
        // Each id must match a golfer in its own list, or first() throws; for example, selected
        // [5] with no golfer 5 in golfers fails.
        return selected.map { id ->
            golfers.value.filter {
                it.id == id
            }.first()
        } + selectedExternal.map { id ->
            externalGolfers.value.filter {
                it.id == id
            }.first()
        }
    }
}
