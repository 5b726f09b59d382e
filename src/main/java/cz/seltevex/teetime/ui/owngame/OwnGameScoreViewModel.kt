package cz.seltevex.teetime.ui.owngame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

/**
 * Hole-by-hole scoring of the own game kept in Storage.ownGame. Scores are written into the game's
 * holes as they are entered; save stores the game again, upload sends it and closes it.
 */
class OwnGameScoreViewModel(application: Application) : BasicViewModel(application) {

    sealed class ViewType(val type: Int) {
        companion object {
            const val TYPE_EMPTY = -1
            const val TYPE_HEADER = 1
            const val TYPE_HOLE = 2
            const val TYPE_LABEL_VALUE = 3
            const val TYPE_TEXT_INPUT = 4
        }

        class empty : ViewType(TYPE_EMPTY)
        class header : ViewType(TYPE_HEADER)
        class hole(val data: OwnGameHoleViewModel) : ViewType(TYPE_HOLE)
        class labelValue(val label: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class note(val title: MutableLiveData<String?>) : ViewType(TYPE_TEXT_INPUT)
    }

    val game: OwnGame? = Storage.ownGame
    val note = MutableLiveData<String?>(game?.note)
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    init {
        setupForm()
    }

    fun setupForm() {
        rows.value = mutableListOf<ViewType>().apply {
            game?.let { game ->
                add(ViewType.empty())
                game.name?.let { add(ViewType.labelValue(localized(R.string.NAME), it)) }
                game.courseName?.let { add(ViewType.labelValue(localized(R.string.COURSE), it)) }
                game.date?.let { add(ViewType.labelValue(localized(R.string.DATE), it.shortDate())) }
                add(ViewType.empty())
                add(ViewType.header())
                game.holes.forEach { add(ViewType.hole(OwnGameHoleViewModel(it))) }
                add(ViewType.empty())
                add(ViewType.note(note))
                add(ViewType.empty())
            }
        }
    }

    /**
     * Keeps the game with its scores and note, so it can be continued later.
     */
    fun save() {
        game?.let {
            it.note = note.value
            Storage.ownGame = it
        }
    }

    /**
     * Sends the game; after success it is no longer the game being played.
     */
    fun upload(completion: () -> Unit) {
        val game = game ?: return
        game.note = note.value
        startLoading()
        ApiCalls.postOwnGame(game, {
            stopLoading()
            Storage.ownGame = null
            completion()
        }, {
            stopLoading(it)
        })
    }

    fun deleteGame() {
        Storage.ownGame = null
    }
}
