/*
 * Backs a form for setting up a player's own golf game. Each choice is held in a LiveData, and
 * observers registered in init chain the choices together: picking a country clears the course, a
 * course loads its rounds, a round picks a default tee, and most changes rebuild the form.
 * setupForm builds the item list off the main thread and publishes it only if no newer build has
 * started in the meantime. createOwnGame reads the current selections and turns the tee's holes
 * into per-hole data, where personal par is raised by the playing handicap. It then saves the game
 * to Storage and passes it to the callback.
 */
package cz.seltevex.teetime.ui.owngame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.FreshObserver
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class NewOwnGameViewModel(application: Application) : FormViewModel(application) {
    // Parametry tvořící výsledek zadání
    val inputComplete = MutableLiveDataNonnull(false)
    val name = MutableLiveData<String?>(null)
    val date = MutableLiveData<LocalDate>(LocalDate.now())
    val country = MutableLiveData<Country?>(null)
    val course = MutableLiveData<Course?>(null)
    val sex = MutableLiveData<Sex?>(null)
    val round = MutableLiveData<StipRound?>(null)
    val tee = MutableLiveData<StipRoundTee?>(null)
    /**
     * Filled in init from the current user's handicap text. It stays null when the user has no
     * handicap or the text is "PRO".
     */
    val hcp = MutableLiveData<Double?>(null)

    /**
     * Replacing the list also selects its first round, or null for an empty or null list. That
     * fires the round observer, which then picks the tee again.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            field = value
            round.value = value?.firstOrNull()
        }

    /**
     * One instance is attached to both providers' downloading flags, so any change in either
     * download state rebuilds the form. onCleared detaches it from both.
     */
    private val downloadingObserver = Observer<Boolean> { setupForm() }
    /**
     * Incremented by each setupForm call. A build publishes its items only if this still equals
     * the value it took when it started.
     */
    private var formGeneration = 0

    init {
        viewModelScope.launch {
            // The default country and the current user are read on the IO scope, then applied on
            // the main thread, where LiveData values are set.
            scopeIO.launch {
                val defCountry = CountryProvider.getDefaultReservationCountry()
                val currentUser = UserManager.current
                scopeMainThread.launch {
                    country.value = defCountry
                    sex.value = currentUser?.sex
                    // A plus handicap is stored as a negative number, "PRO" leaves the handicap unset
                    currentUser?.hcp?.let { hcpText ->
                        hcpText.replace("+", "-").let {
                            it.replace(",", ".")
                        }.let {
                            if (it != "PRO") {
                                // For example, "+2,5" becomes "-2.5" and parses to -2.5. Text that
                                // still fails to parse falls back to 54.0.
                                hcp.value = it.toDoubleOrNull() ?: 54.0
                            }
                        }
                    }
                }
            }
            CountryProvider.isDownloading().observeForeverFreshly(downloadingObserver)
            OwnGameCoursesProvider.isDownloading().observeForeverFreshly(downloadingObserver)
            name.observeForeverFreshly(Observer {
                checkCompleteness()
            })
            date.observeForeverFreshly(Observer {
                checkCompleteness()
            })
            tee.observeForeverFreshly(Observer {
                setupForm()
            })
            sex.observeForeverFreshly(Observer {
                setupForm()
                checkCompleteness()
            })
            // A new country clears the course first, which fires the course observer and empties
            // rounds. The country is then stored as the default, and its course list is fetched
            // with setupForm passed as the completion callback.
            country.observeForeverFreshly(Observer {
                course.value = null
                if (it != null) {
                    CountryProvider.setDefaultReservationCountry(it)
                    OwnGameCoursesProvider.ensureDownloaded(it.id, false) {
                        setupForm()
                    }
                }
            })
            // Any course change empties rounds, which clears the round and the tee through their
            // observers, before the rounds of the new course are requested.
            course.observeForeverFreshly(Observer {
                rounds = emptyList()
                setupForm()
                if (it != null)
                    downloadCourseParams()
            })
            // Tee choice: yellow for male and red for female. If sex is unset or that color is
            // absent, the round's first tee is used.
            round.observeForeverFreshly(Observer {
                checkCompleteness()
                tee.value = null
                if (it != null) {
                    when(sex.value) {
                        Sex.male -> { it.tees?.firstOrNull{ it.color == "YELLOW" }?.let { tee.value = it }}
                        Sex.female -> {it.tees?.firstOrNull{ it.color == "RED" }?.let { tee.value = it }}
                        else -> {}
                    }

                    if (tee.value == null) {
                        tee.value = it.tees?.firstOrNull()
                    }
                }
            })
        }

        setupForm()
    }

    override fun onCleared() {
        // Each removal wraps the same downloadingObserver in a FreshObserver, the same way it was
        // registered.
        CountryProvider.isDownloading().removeObserver(FreshObserver(downloadingObserver, CountryProvider.isDownloading(), 0))
        OwnGameCoursesProvider.isDownloading().removeObserver(FreshObserver(downloadingObserver, OwnGameCoursesProvider.isDownloading(), 0))
        super.onCleared()
    }

    /**
     * Many observers call this, sometimes in quick succession. Only the build whose generation is
     * still current reaches formItems, so a slower, older build cannot overwrite a newer one.
     */
    public override fun setupForm() {
        // Items are assembled on the IO scope and only handed to formItems on the main thread.
        val generation = ++formGeneration
        scopeIO.launch {
            val items = ArrayList<Any>()
            items.add(HeaderItem(localized(R.string.GAME_INFO)))
            items.add(TextInputItem(name, localized(R.string.ENTER_GAME_NAME), false, 1))
            // The date picker is limited to the range from 365 days ago up to today.
            items.add(
                DateItem(
                    date,
                    addDays(LocalDate.now(), -365),
                    LocalDate.now(),
                    localized(R.string.CHOOSE_GAME_DATE)
                )
            )

            items.add(EmptyItem())
            items.add(HeaderItem(localized(R.string.GAME_PARAMETERS)))
            // An unset downloading flag counts as not downloading.
            items.add(
                CountryItem(
                    ListableFormItem(
                        country.value,
                        CountryProvider.getCountries(),
                        CountryProvider.isDownloading().value ?: false
                    )
                )
            )
            items.add(
                CourseItem(
                    ListableFormItem(
                        course.value,
                        OwnGameCoursesProvider.getCourses(country.value?.id),
                        OwnGameCoursesProvider.isDownloading().value ?: false
                    ),
                    listOf()
                )
            )

            // Until a course's rounds arrive, the round list is empty.
            items.add(RoundItem(ListableFormItem(round.value, rounds ?: listOf())))
            items.add(
                SexItem(
                    ListableFormItem(
                        sex.value?.let { SexClass(it) },
                        listOf(Sex.male, Sex.female).map { SexClass(it) })
                )
            )
            items.add(
                TeeItem(
                    ListableFormItem(
                        tee.value,
                        round.value?.tees ?: listOf()
                    )
                )
            )

            items.add(EmptyItem())

            scopeMainThread.launch {
                if (generation == formGeneration) {
                    // Only entries that are FormItem instances are published.
                    formItems.value = items.filterIsInstance<FormItem>()
                }
            }
        }
    }

    private fun checkCompleteness() {
        inputComplete.value = round.value != null && date.value != null && !name.value.isNullOrEmpty() && sex.value != null
    }

    /**
     * Does nothing when no course is selected. On success, assigning rounds selects the first
     * round. On failure, the failure value is passed to stopLoading.
     */
    fun downloadCourseParams() {
        course.value?.let {
            val id = it.id
            startLoading()
            ApiCalls.getStipRound(id,
                {
                    rounds = it.data
                    stopLoading()
                },
                {
                    stopLoading(it)
                })
        }
    }

    /**
     * The callback gets null when the name, date, course, tee or round is missing, or when
     * calculatePlayingData returns null. Every hole starts with a score of 0, and the game is
     * stored in Storage.ownGame before the callback runs.
     */
    fun createOwnGame(callback: (OwnGame?) -> Unit) {
        val date = date.value
        val gameName = name.value
        val data = calculatePlayingData()
        val course = course.value
        val tee = tee.value
        val round = round.value

        if (!gameName.isNullOrEmpty() && date != null && data != null && course != null && tee != null && round != null) {
            val game = OwnGame()
            game.courseId = course.id
            game.courseName = course.name
            game.golferId = UserManager.current?.id
            game.golferName = UserManager.current?.fullName
            game.date = date
            game.name = gameName
            game.teeCode = tee.color

            game.stipRoundId = round.id
            game.holes = data.map {
                OwnGameHole().apply {
                    this.distance = it.length
                    this.hcpIndex = it.hcpIndex
                    this.holeIndex = it.holeIndex
                    this.par = it.par
                    this.myPar = it.myPar
                    this.score = 0
                    this.holeId = it.holeId
                }
            }

            Storage.ownGame = game
            callback(game)
        } else {
            callback(null)
        }
    }

    /**
     * Returns null unless a round with holes and a tee with holes are selected. Each tee hole is
     * matched by holeIndex to a round hole for its hcpIndex and holeId, using 0 when there is no
     * match. myPar starts equal to par.
     */
    fun calculatePlayingData(): List<StipRoundHoleData>? {
        val round = round.value
        val roundHoles = round?.holes
        val selectedTee = tee.value
        val teeHoles = selectedTee?.holes

        if (roundHoles != null && selectedTee != null && teeHoles != null) {
            val hcpToDivide = getPlayingHcp()
            var remainingHcp = hcpToDivide

            // Překopíruje data tees do struktury pro řazení
            val dataList = teeHoles
                .map { item ->
                    StipRoundHoleData(
                        item.holeIndex,
                        roundHoles.firstOrNull { it.holeIndex == item.holeIndex }?.hcpIndex ?: 0,
                        roundHoles.firstOrNull { it.holeIndex == item.holeIndex }?.holeId ?: 0,
                        item.length,
                        item.par,
                        item.par
                    )
                }
                .sortedBy { it.hcpIndex }
                .toMutableList()

            // Navýší par
            while (remainingHcp > 0 && dataList.isNotEmpty()) {
                // Strokes are handed out one per hole, walking dataList in hcpIndex order, and the
                // pass repeats while strokes remain. teeHoles supplies only the indices, since
                // dataList has the same size. Example with 18 holes and a playing handicap of 20:
                // the first pass raises every hole by 1 and leaves 2 strokes, and the second pass
                // raises the two lowest-hcpIndex holes once more. A zero or negative handicap
                // changes no par. The result is finally reordered by holeIndex.
                teeHoles.forEachIndexed { index, item ->
                    if (remainingHcp-- <= 0) return@forEachIndexed

                    dataList[index].myPar += 1
                }
            }

            // Seřadí v pořadí pro výstupní seznam
            return dataList.sortedBy { it.holeIndex }
        }
        return null
    }

    /**
     * Finds the round parameters matching the selected tee color and sex, then hands them to
     * HcpHelper together with the handicap and the tee holes. Any of these may be null.
     */
    private fun getPlayingHcp(): Int {
        return HcpHelper.getPlayingHcp(
            round.value?.params?.firstOrNull() { it.teeColor == tee.value?.color && it.norm == sex.value },
            hcp.value,
            tee.value?.holes
        )
    }


    /**
     * Routes a picked list entry to the matching LiveData by its type, which starts that field's
     * observer chain. A SexClass is unwrapped to its Sex, and other item types are ignored.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is Course -> course.value = item
            is Country -> country.value = item
            is StipRoundTee -> tee.value = item
            is StipRound -> round.value = item
            is SexClass -> sex.value = item.sex
        }
    }
}
