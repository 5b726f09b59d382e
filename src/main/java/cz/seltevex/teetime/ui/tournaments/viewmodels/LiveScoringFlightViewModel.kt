/*
 * Keeps the live scorecard of one flight in sync with the server and flattens it into a list of
 * typed rows for display. Any change to the flight, hole models, subtotals, money evaluation or
 * signing pairs goes through setupRows, which rebuilds the whole row list. Scores come from
 * downloadScore, which updateData turns into per-hole models and subtotals. A timer can repeat
 * that download every minute, and postData sends edited scores and then downloads again. The mode
 * flags are read when the flight changes, so they must be set before flight is assigned.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.model.SigningPair
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.debt.CommunityHelper
import cz.seltevex.teetime.utils.debt.MoneyEvaluation
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveScoringFlightViewModel(application: Application) : BasicViewModel(application, true) {
    /**
     * When true, currentIdGolfer uses the federation golfer id, the flag goes to every API call,
     * and each change of flight also downloads signing pairs.
     */
    var federationMode: Boolean = false
    /**
     * Enables the close-round rows, the money settlement and sending a skins multiplication with
     * posted scores.
     */
    var skinsMode: Boolean = false
    var nettoMode: Boolean = false
    /**
     * When non-null, currentIdGolfer returns it instead of the logged-in user's id.
     */
    var overrideGolferId: Int? = null

    /**
     * Never partially edited; setupRows replaces the whole list each time.
     */
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    /**
     * Null means no score has loaded yet; downloadScore shows the loading state only while it is
     * null.
     */
    val holes = MutableLiveData<List<LiveScoringHoleViewModel>?>(null)
    val subtotals = MutableLiveData<Map<String, List<String>>?>(null)
    val signingPairs = MutableLiveData<List<SigningPair>?>(null)

    /**
     * Only filled in skins mode, from the golfers' skins balances.
     */
    val moneyEval = MutableLiveData<List<MoneyEvaluation>?>(null)

    val flight = MutableLiveData<ScoringFlight?>(null)

    private var timer: Timer? = null

    /**
     * Each row carries an int code that picks its layout. Player and Players share TYPE_PLAYERS.
     * The private constructor means only the nested classes can extend it.
     */
    abstract class ViewType private constructor(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_HOLE = 0
            val TYPE_SUBTOTAL = 1
            val TYPE_PLAYERS = 2
            val TYPE_EVAL = 3
            val TYPE_HEADER = 4
            val TYPE_BUTTON = 5
            val TYPE_SIGNATURE = 6
            val TYPE_SIGN = 7
        }

        class Player(val player: ScoringGolfer) : ViewType(TYPE_PLAYERS)

        class Players(val players: List<ScoringGolfer>) : ViewType(TYPE_PLAYERS)

        class Empty: ViewType(TYPE_EMPTY)

        class MakeSign(val toSign: ScoringGolfer) : ViewType(TYPE_SIGN)

        class Subtotal(
            val name: String,
            val values: List<String>
        ) : ViewType(TYPE_SUBTOTAL)

        class Hole(val hole: LiveScoringHoleViewModel) : ViewType(TYPE_HOLE)

        class Evaluation(val eval: MoneyEvaluation) : ViewType(TYPE_EVAL)

        class SignatureLine(
            val players: List<ScoringGolfer>,
            val pairs: List<SigningPair>,
            val currentGolferId: Int
        ) : ViewType(TYPE_SIGNATURE)

        class Header(val text: String) : ViewType(TYPE_HEADER)

        class CloseRound(val text: String) : ViewType(TYPE_BUTTON)
    }

    init {
        // Creates the coroutine scope bound to this view model
        viewModelScope

        // Assigning flight rebuilds the rows and, in federation mode, also fetches the signing
        // pairs for the current golfer.
        flight.observeForever {
            setupRows()

            if (federationMode) {
                downloadPairs()
            }
        }
        holes.observeForever { setupRows() }
        subtotals.observeForever { setupRows() }
        moneyEval.observeForever { setupRows() }
        signingPairs.observeForever { setupRows() }
    }

    /**
     * An override wins. Otherwise the id comes from the current user, and the !! throws when no
     * user is logged in.
     */
    val currentIdGolfer: Int
        get() {
            // Pokud je nastaven override -> vždy vrací tento idGolfer
           overrideGolferId?.let { return it }

           return if (federationMode) UserManager.getCurrent()!!.idFederationGolfer
           else UserManager.getCurrent()!!.id
        }

    fun destorySelfcheckinTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Cancels any previous timer first, so only one runs. The first download comes 60 s after the
     * call, then one every 60 s.
     */
    fun createSelfchekinTimer() {
        destorySelfcheckinTimer()
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the download is moved to the main
                // scope, where LiveData values may be set.
                scopeMainThread.launch {
                    downloadScore()
                }
            }
        }, 1000 * 60L, 1000 * 60L)
    }

    /**
     * Does nothing until the flight has both golfers and a round id. On success with no data the
     * holes are cleared, and loading is stopped on both outcomes.
     */
    fun downloadScore() {
        val golfers = flight.value?.golfers?.map { it.getId() }
        val round = flight.value?.roundId
        if (golfers != null && round != null) {
            if (holes.value == null) startLoading()
            ApiCalls.getLiveFlightScore(
                golfers.toMutableList(),
                round,
                nettoMode,
                skinsMode,
                federationMode,
                {
                    val data = it.data
                    if (data != null) {
                        updateData(data)
                    } else {
                        holes.value = null
                    }
                    stopLoading()
                },
                { stopLoading(it) }
            )
        }
    }

    fun updateData(data: List<GolferLiveResult>) {
        val holes = ArrayList<LiveScoringHoleViewModel>()
        val subtotals = mutableMapOf<String, List<String>>()

        // The hole count is taken from the first golfer's result list. If data is empty or that
        // list is null, no hole rows are built.
        val maxHole = data.firstOrNull()?.results?.size
        val golfers = flight.value?.golfers

        // Each result is tagged with its golfer id, because the results of all golfers are mixed
        // together below.
        data.forEach {
            it.results?.forEach { hole ->
                hole.idGolfer = it.idGolfer
            }
        }

        // For every hole number, the results of all golfers for that hole are gathered. For
        // example, 3 golfers with 18 results each give 18 hole models of 3 results each.
        maxHole?.let { maxHole ->
            golfers?.let { golfers ->
                for (i in 1 .. maxHole) {
                    val allresults = mutableListOf<GolferLiveHoleScore>()
                    data.forEach {
                        allresults.addAll(it.results ?: emptyList())
                    }
                    val result = allresults.filter { it.holeNumber == i }

                    holes.add(LiveScoringHoleViewModel(result, golfers, skinsMode, nettoMode))
                }
            }
        }

        // Maps each subtotal name to its values across golfers, in data order. For example, names
        // OUT and IN with two golfers give OUT → [g1, g2] and IN → [g1, g2]. The !! throws if a
        // golfer has no subtotal list or a value is null.
        val subtotalNames =  data.map { it.subtotal!!.map { it.name } }
        subtotalNames.forEach {
            it.forEach { name ->
                subtotals[name] = data.map { it.subtotal!! }.flatten().filter { it.name == name }.map { it.value!! }
            }
        }

        // Writes the balances into the existing golfer objects without assigning flight again. The
        // skins evaluation below reads these balances, so this step must come first.
        data.forEach {
            flight.value?.golfers?.firstOrNull { golfer -> golfer.getId() == it.idGolfer }?.skinsBalance = it.skinsBalance
        }

        if (skinsMode) {
            val golfers = flight.value?.golfers ?: emptyList()
            moneyEval.value = CommunityHelper.getEvaluation(golfers)
        }

        // Each assignment fires setupRows through its observer, so the rows are rebuilt after
        // subtotals and again after holes.
        this.subtotals.value = subtotals
        this.holes.value = holes
    }

    /**
     * Sends one request per score. The send list holds the requests still pending, and each one
     * leaves it on success or failure.
     */
    fun postData(scores: List<GolferLiveHoleScore>, skinsMultiplication: Int) {
        val round = flight.value?.roundId
        val send = scores.toMutableList()

        if (round != null) {
            // The rows are rebuilt from the current values before any request goes out.
            setupRows()

            scores.forEach { score ->
                ApiCalls.postLiveScore(
                    score.idGolfer,
                    round,
                    score,
                    if (skinsMode) skinsMultiplication else null,
                    federationMode,
                    {
                        send.remove(score)
                    },
                    {
                        send.remove(score)
                        stopLoading(it)
                    }
                )
            }
        }

        // Checks every 500 ms, up to 10 times (about 5 s). Fresh scores are downloaded only if
        // every request has returned by then. If there is no round id, nothing is sent, so the
        // list never empties and no download follows.
        scopeIO.launch {
            /*
            - kazdy post spusti nezavisly request -> response
            - z prubehu se odebira ten, co projde
            */

            var attempt = 0
            do {
                delay(500)
                attempt++
            } while (send.count() > 0 && attempt < 10)

            if(send.count() == 0) {
                scopeMainThread.launch {
                    downloadScore()
                }
            }
        }
    }

    /**
     * Row order: players, holes, subtotals, the close-round button between spacers in skins mode,
     * the settlement header and its evaluations, an optional signature line, and a trailing
     * spacer.
     */
    fun setupRows() {
        val rows = ArrayList<ViewType>()

        flight.value?.golfers?.let {
            rows.add(ViewType.Players(it))
        }

        holes.value?.forEach {
            rows.add(ViewType.Hole(it))
        }

        subtotals.value?.forEach {
            rows.add(ViewType.Subtotal(it.key, it.value))
        }

        // TODO: nastylovat
        if (skinsMode) {
            rows.add(ViewType.Empty())
            rows.add(ViewType.CloseRound(localized(R.string.CLOSE_ROUND)))
            rows.add(ViewType.Empty())
        }

        moneyEval.value?.let { evals ->
            if (evals.isNotEmpty()) {
                // The header appears only when there is at least one evaluation.
                rows.add(ViewType.Header(localized(R.string.SETTLEMENT)))
            }

            evals.forEach {
                rows.add(ViewType.Evaluation(it))
            }
        }

        // The signature line needs loaded signing pairs. It appears when the current golfer's
        // signature is open, or when the current golfer marks someone who already has a signature.
        val current = currentIdGolfer
        flight.value?.let { scoringFlight ->
            scoringFlight.golfers?.let { golfers ->
                val golfer = golfers.firstOrNull() { it.id == current }
                var sign = golfer?.signature?.isSignatureOpen ?: false

                signingPairs.value?.let { pairs ->
                    val toSign = pairs.filter { it.idMarker == current }

                    // TODO: Otevřít podpis?
                    toSign.forEach {
                        val markedGolfer = golfers.firstOrNull() { golfer -> golfer.id == it.idGolfer }
                        if (markedGolfer != null && markedGolfer.signature != null) {
                            sign = true
                        }
                    }

                    if (sign) {
                        rows.add(ViewType.SignatureLine(golfers, pairs, currentIdGolfer))
                    }
                }
            }
        }

        rows.add(ViewType.Empty())
        this.rows.value = rows
    }

    fun closeRound() {
        flight.value?.roundId?.let {
            startLoading()
            ApiCalls.closeLiveRound(
                it,
                {
                    // The two localized messages are joined by CRLF into one toast.
                    BusProvider.postEvent(ToastRequestSuccess(localized(R.string.ROUND_CLOSED) + "\r\n" + localized(R.string.ROUND_CLOSED_RESULTS_VISIBLE_IN_LIST)))
                    stopLoading()
                },
                { stopLoading(it) }
            )
        }
    }

    /**
     * If the response has no data, the previous pairs are kept. Setting new pairs rebuilds the
     * rows.
     */
    fun downloadPairs() {
        val id = currentIdGolfer
        val round = flight.value?.roundId

        if (round != null) {
            startLoading()
            ApiCalls.getSigningPairs(id,
                round,
                {
                    it.data?.let { data ->
                        signingPairs.value = data
                    }
                    stopLoading()
                },
                { stopLoading(it) })
        }
    }

    /**
     * The success path does not call stopLoading itself. The follow-up downloadScore ends the
     * loading when its response arrives, and the callback runs before that download starts.
     */
    fun signPlayer(callback: () -> Unit) {
        val id = currentIdGolfer
        val round = flight.value?.roundId

        if (round != null) {
            startLoading()
            ApiCalls.signPlayer(id, round, {
                callback()
                downloadScore()
            }) { stopLoading(it) }
        }
    }

    /**
     * Same flow as signPlayer: the callback runs, then a download refreshes the scores and ends
     * the loading.
     */
    fun unsignPlayer(callback: () -> Unit) {
        val id = currentIdGolfer
        val round = flight.value?.roundId

        if (round != null) {
            startLoading()
            ApiCalls.unsignPlayer(id, round, {
                callback()
                downloadScore()
            }) { stopLoading(it) }
        }
    }

    /**
     * Sends the target golfer's id first and the current golfer's id as the marker. The success
     * path refreshes the same way as signPlayer.
     */
    fun signMarker(target: ScoringGolfer, callback: () -> Unit) {
        val id = currentIdGolfer
        val round = flight.value?.roundId

        if (round != null) {
            startLoading()
            ApiCalls.signMarker(target.id, id, round, {
                callback()
                downloadScore()
            }) { stopLoading(it) }
        }
    }

    /**
     * Mirror of signMarker, with the same argument order and the same refresh on success.
     */
    fun unsignMarker(target: ScoringGolfer, callback: () -> Unit) {
        val id = currentIdGolfer
        val round = flight.value?.roundId

        if (round != null) {
            startLoading()
            ApiCalls.unsignMarker(target.id, id, round, {
                callback()
                downloadScore()
            }) { stopLoading(it) }
        }
    }
}
