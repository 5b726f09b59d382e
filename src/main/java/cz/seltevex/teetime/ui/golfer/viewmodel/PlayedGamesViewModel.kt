/*
 * Builds the row list for a screen of a golfer's played games and derives per-hole playing data
 * for turning a played game into an OwnGame. year and activeType are the user-driven inputs: a
 * year change triggers a new download, and both trigger reload(). reload() turns the cached games
 * into rows. downloadProfile() must set idGolfer before downloadGames() can fetch the right
 * golfer's games. prepareOwnGame() chains three steps: fetch the course's stip rounds, fetch the
 * game's hole scores, then distribute playing-handicap strokes over the holes.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HoleResult
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayedGameType
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundParam
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class PlayedGamesViewModel(
    application: Application
) : BasicViewModel(application) {
    /**
     * Starts at the current calendar year and is passed as-is to the personal page and played
     * games requests.
     */
    val year = MutableLiveDataNonnull(LocalDate.now().year)
    /**
     * Selected segment index, matching the order of the items built in reload(): 0 all, 1 official
     * and nonofficial, 2 training and community.
     */
    val activeType = MutableLiveDataNonnull(0)
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    /**
     * Last downloaded games for the selected year; null until the first successful download, and
     * reload() then shows no game rows.
     */
    var games: List<PlayedGame>? = null
    /**
     * Stays -1 until downloadProfile() sets it, so a downloadGames() call before that requests
     * games for -1.
     */
    var idGolfer: Int = -1
    val golfer = MutableLiveData<Golfer?>(null)

    init {
        noDataMessage.value = localized(R.string.NO_GAMES_IN_YEAR)

        viewModelScope.launch {
            // A year change both rebuilds rows right away and refetches games, whereas a segment
            // change only refilters the cached games.
            year.observeForeverFreshly {
                reload()
                downloadGames()
            }
            activeType.observeForeverFreshly {
                reload()
            }
        }
    }

    /**
     * Does nothing unless the game has a tee, course id and stip round id. The callback fires only
     * if the round list, the scores, a round with the game's stip round id and the playing data
     * are all found.
     */
    fun prepareOwnGame(playedGame: PlayedGame, callback: (OwnGame) -> Unit) {
        val courseId = playedGame.courseId
        val teeCode = playedGame.tee
        val stipRoundId = playedGame.stipRoundId

        if (teeCode != null && courseId != null && stipRoundId != null) {
            ApiCalls.getStipRound(
                courseId = courseId,
                success = { response ->
                    response.data?.let { stipRoundsArray ->
                        downloadDetail(playedGame) { score ->
                            val stipRound = stipRoundsArray.firstOrNull {
                                val roundId = it.id
                                stipRoundId != null && roundId == stipRoundId
                            } ?: return@downloadDetail

                            val playingData = calculatePlayingData(
                                round = stipRound,
                                teeCode = teeCode
                            )

                            if (playingData != null) {
                                callback(
                                    OwnGame().apply {
                                        this.courseId = courseId
                                        this.courseName = playedGame.course
                                        this.date = playedGame.date
                                        this.gameId = playedGame.idTournament
                                        this.golferId = golfer.value?.id
                                        this.golferName = golfer.value?.fullName
                                        this.name = playedGame.name
                                        this.note = playedGame.note
                                        this.stipRoundId = playedGame.stipRoundId
                                        this.teeCode = playedGame.tee
                                        this.holes = playingData.map { hole ->
                                            OwnGameHole().apply {
                                                this.distance = hole.length
                                                this.hcpIndex = hole.hcpIndex
                                                this.holeIndex = hole.holeIndex
                                                this.par = hole.par
                                                this.myPar = hole.myPar
                                                // A hole with no matching score entry gets 0 rather
                                                // than being dropped.
                                                this.score = score.find { it.holeIndex == hole.holeIndex }?.score ?: 0
                                                this.holeId = hole.holeId
                                            }
                                        }
                                    }
                                )
                            }
                        }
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
     * Returns null when the round lacks holes, the tee colour, or a param row for this tee and the
     * current user's sex, or when no user sex is known. Otherwise returns one entry per tee hole
     * in hole order, with myPar raised by the playing handicap strokes.
     */
    fun calculatePlayingData(
        round: StipRound,
        teeCode: String
    ): List<StipRoundHoleData>? {
        val courseHoles = round.holes
        val teeHoles = round.tees?.firstOrNull { it.color == teeCode }?.holes
        val sex = UserManager.current?.sex
        val setting = round.params?.firstOrNull { it.teeColor == teeCode && it.norm == sex }

        if (courseHoles != null && teeHoles != null && sex != null && setting != null) {
            val playingHcp = getPlayingHcp(setting, teeHoles)

            // Course holes give hcpIndex and holeId, and the tee holes give length and par. A tee
            // hole with no course match gets hcpIndex 0 and so sorts first and receives strokes
            // first.
            var holesByHcpIndex = teeHoles.map { stipRoundHole ->
                StipRoundHoleData(
                    holeIndex = stipRoundHole.holeIndex,
                    hcpIndex = courseHoles.firstOrNull { it.holeIndex == stipRoundHole.holeIndex }?.hcpIndex ?: 0,
                    holeId = courseHoles.firstOrNull { it.holeIndex == stipRoundHole.holeIndex }?.holeId ?: 0,
                    length = stipRoundHole.length,
                    par = stipRoundHole.par,
                    myPar = stipRoundHole.par
                )
            }.sortedBy { it.hcpIndex }.toMutableList()

            // Strokes go one per hole in hcpIndex order, wrapping for further passes. With 20
            // strokes on 18 holes, every hole gets +1 and the two lowest hcpIndex holes get +2.
            // Zero or negative strokes leave myPar equal to par.
            var strokes = playingHcp

            // Rozdělení úderů hracího HCP postupně po jamkách
            while (strokes > 0) {
                for (i in 0 until holesByHcpIndex.size) {
                    holesByHcpIndex[i].myPar += 1
                    strokes -= 1

                    if (strokes == 0) {
                        break
                    }
                }
            }

            return holesByHcpIndex.sortedBy { it.holeIndex }
        }

        return null
    }

    /**
     * The stored handicap may use a decimal comma, so "12,4" parses as 12.4. A missing or
     * unparsable value yields 0 strokes instead of calling HcpHelper.
     */
    private fun getPlayingHcp(
        setting: StipRoundParam,
        teeHoles: List<StipRoundHole>
    ): Int {
        val playerHcp = UserManager.current?.hcp?.replace(",", ".")?.toDoubleOrNull()

        return if (playerHcp == null) {
            0
        } else {
            HcpHelper.getPlayingHcp(setting, playerHcp, teeHoles)
        }
    }

    /**
     * Looks up results with the signed-in user's id from UserManager, not the idGolfer field. The
     * callback receives only the first result's scores and is skipped when any part of that path
     * is null.
     */
    fun downloadDetail(game: PlayedGame, callback: (scores: List<HoleResult>) -> Unit) {
        val idGolfer = UserManager.current?.id
        val idTournament = game.idTournament

        if (idGolfer != null && idTournament != null) {
            startLoading()

            ApiCalls.getTournamentResultDetail(
                idTournament = idTournament,
                idGolfer = idGolfer,
                usesFederationId = false,
                hideOpenRounds = false,
                success = { response ->
                    stopLoading()

                    response.data?.results?.firstOrNull()?.scores?.let { scores ->
                        callback(scores)
                    }
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * Sets idGolfer before any request so the chained downloadGames() fetches this golfer.
     */
    fun downloadProfile(idGolfer: Int) {
        this.idGolfer = idGolfer
        startLoading()
        ApiCalls.getPersonalPage(idGolfer, year.value, basic = true,
            { r ->
                r.data?.golferInfo?.let {
                    golfer.value = it
                    // Overwrites the id in the received info with the requested id, which
                    // prepareOwnGame later copies into golferId.
                    golfer.value?.id = idGolfer
                }

                // Called whether or not golferInfo came back, so the games load even without
                // profile data. Loading is left running until downloadGames finishes.
                downloadGames()
            },
            { error ->
                stopLoading(error)
            }
        )
    }

    /**
     * Games without an idTournament are ignored. After a successful delete the whole year is
     * refetched instead of removing the row locally.
     */
    fun deleteOwnGame(ownGame: PlayedGame) {
        ownGame.idTournament?.let {
            startLoading()

            ApiCalls.deleteOwnGame(
                id = it,
                success = {
                    downloadGames()
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    fun downloadGames() {
        startLoading()
        ApiCalls.getPlayedGames(
            idGolfer = idGolfer,
            year = year.value,
            { r ->
                r?.data?.let {
                    games = it
                    reload()
                }

                reload()
                stopLoading()
            },
            { error ->
                stopLoading(error)
            }
        )
    }

    /**
     * Row order is fixed: spacer, type selector, spacer, year picker, spacer, the filtered games,
     * trailing spacer. noData is true whenever no game passes the filter, including when games is
     * null.
     */
    fun reload() {
        val mutableListOf = mutableListOf<ViewType>()
        mutableListOf.add(ViewType.empty())
        mutableListOf.add(ViewType.typeSelector(
            SegmentedControlItem(
                text = localized(R.string.GAME_PARAMETERS),
                items = listOf(
                    localized(R.string.ALL),
                    localized(R.string.OFFICIAL_GAMES),
                    localized(R.string.OWN_GAMES)
                ),
                value = activeType.value
            )
        ))
        mutableListOf.add(ViewType.empty())
        mutableListOf.add(ViewType.yearPicker(year.value, getYears()))
        mutableListOf.add(ViewType.empty())

        var listEmpty = true

        games?.forEach { game ->
            if (
                activeType.value == 0 ||
                activeType.value == 1 && (game.type == PlayedGameType.official || game.type == PlayedGameType.nonofficial) ||
                activeType.value == 2 && (game.type == PlayedGameType.training || game.type == PlayedGameType.community)
            ) {
                mutableListOf.add(ViewType.game(game))
                listEmpty = false
            }
        }

        noData.value = listEmpty
        mutableListOf.add(ViewType.empty())
        rows.value = mutableListOf
    }

    /**
     * Returns years from registration to now, newest first; a registration in 2020 with current
     * year 2023 gives [2023, 2022, 2021, 2020]. A registration year after the current year gives
     * an empty list, and no registration date gives only the current year.
     */
    fun getYears(): List<Int> {
        val now = LocalDate.now().year

        golfer.value?.registeredFrom?.let { registered ->
            var index = registered.year
            val years = mutableListOf<Int>()

            if (index <= now) {
                while (true) {
                    years.add(index)

                    if (index == now) {
                        break
                    }

                    index++
                }
            }

            return years.reversed()
        } ?: run {
            return mutableListOf(now).reversed()
        }
    }

    /**
     * Each row subclass carries a fixed integer type code alongside its payload, so rows can be
     * told apart by type without checking the subclass.
     */
    sealed class ViewType(val type: Int) {
        class game(val game: PlayedGame) : ViewType(TYPE_GAME)

        class empty : ViewType(TYPE_EMPTY)

        class yearPicker(val year: Int, val years: List<Int>) : ViewType(TYPE_YEAR_PICKER)

        class typeSelector(val item: SegmentedControlItem) : ViewType(TYPE_SEGMENTER)
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_GAME = 0
            val TYPE_YEAR_PICKER = 1
            val TYPE_SEGMENTER = 2
        }
    }
}
