/*
 * Builds a handicap form where the golfer picks country, course, round, sex and tee and types a
 * handicap, then shows par, personal par, total length and a per-hole stroke table. The LiveData
 * fields are watched from init, and each change either resets the choices below it or rebuilds the
 * form. A country change clears the course, a course change clears the round and fetches rounds,
 * and a round picks a tee. setupForm builds items on the IO scope and publishes them on the main
 * thread only if no newer build has started. calculatePlayingData and getPlayingHcp derive the
 * summary from hcp, tee, round and sex.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.FreshObserver
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import kotlin.math.abs

class PlayingHcpViewModel(application: Application) : FormViewModel(application) {
    val country = MutableLiveData<Country?>(null)
    val course = MutableLiveData<Course?>(null)

    val sex = MutableLiveData<Sex?>(null)
    val round = MutableLiveData<StipRound?>(null)
    val tee = MutableLiveData<StipRoundTee?>(null)
    val hcp = MutableLiveData<String?>(null)

    /**
     * Assigning a list also selects its first round, or clears the round when the list is null or
     * empty.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            round.value = value?.firstOrNull()
            field = value
        }

    /**
     * One observer is shared by both providers' downloading flags, so a change in either rebuilds
     * the form.
     */
    private val downloadingObserver = Observer<Boolean> { setupForm() }
    /**
     * Each setupForm call takes the next number, and only the build holding the latest number is
     * published, so a slow older build cannot overwrite a newer one.
     */
    private var formGeneration = 0

    init {
        viewModelScope.launch {
            // Defaults are read on the IO scope, then applied on the main thread, where the
            // LiveData values are set.
            scopeIO.launch {
                val defCountry = CountryProvider.getDefaultReservationCountry()
                val currentUser = loadCurrentUser()
                scopeMainThread.launch {
                    country.value = defCountry
                    sex.value = currentUser?.sex
                    // The stored handicap is normalised the same way getPlayingHcp expects, e.g.
                    // "+2,5" becomes "-2.5"; the value "PRO" leaves hcp unset.
                    currentUser?.hcp?.replace("+", "-")?.replace(",", ".")?.let {
                        if (it != "PRO") {
                            hcp.value = it
                        }
                    }
                }
            }

            CountryProvider.isDownloading().observeForeverFreshly(downloadingObserver)
            OwnGameCoursesProvider.isDownloading().observeForeverFreshly(downloadingObserver)
            tee.observeForeverFreshly {
                setupForm()
            }

            // Once the chosen country's courses are ready, a pending courseToSet is prepared;
            // otherwise the form is just rebuilt.
            country.observeForeverFreshly { country ->
                this@PlayingHcpViewModel.course.value = null
                country?.let {
                    CountryProvider.setDefaultReservationCountry(it)
                    OwnGameCoursesProvider.ensureDownloaded(it.id, false) {
                        courseToSet?.let { courseId ->
                            prepareForCourse(courseId)
                        } ?: setupForm()
                    }
                }
            }

            sex.observeForeverFreshly {
                setupForm()
            }

            // The old round is cleared first; the fetched rounds later reselect one through the
            // rounds setter.
            course.observeForeverFreshly {
                round.value = null
                it?.let {
                    downloadCourseParams()
                }
            }

            round.observeForeverFreshly {
                it?.let {
                    // The default tee follows sex: YELLOW for male, RED for female. If that colour
                    // is missing or sex is unset, the previously chosen tee stays if this round has it.
                    when (sex.value) {
                        Sex.male -> {
                            it.tees?.firstOrNull { it.color == "YELLOW" }?.let {
                                tee.value = it
                            }
                        }
                        Sex.female -> {
                            it.tees?.firstOrNull { it.color == "RED" }?.let {
                                tee.value = it
                            }
                        }
                        else -> {
                        }
                    }

                    // The first tee is used when no tee of this round has been selected.
                    if (tee.value == null || it.tees?.contains(tee.value) != true) {
                        tee.value = it.tees?.firstOrNull()
                    }
                }
            }

            hcp.observeForeverFreshly {
                setupForm()
            }
        }
    }

    /**
     * The downloading observers are removed by wrapping the same downloadingObserver in new
     * FreshObserver instances.
     */
    override fun onCleared() {
        CountryProvider.isDownloading().removeObserver(FreshObserver(downloadingObserver, CountryProvider.isDownloading(), 0))
        OwnGameCoursesProvider.isDownloading().removeObserver(FreshObserver(downloadingObserver, OwnGameCoursesProvider.isDownloading(), 0))
        super.onCleared()
    }

    override fun setupForm() {
        val generation = ++formGeneration
        scopeIO.launch {
            // The list holds Any, and the final filter keeps only FormItem entries for the
            // published form.
            val formItems = arrayListOf<Any>()

            formItems.add(EmptyItem())
            formItems.add(HeaderItem(localized(R.string.GAME_PARAMETERS)))

            formItems.add(
                CountryItem(
                    ListableFormItem(
                        country.value,
                        CountryProvider.getCountries(),
                        CountryProvider.isDownloading().value!!,
                    )
                )
            )

            formItems.add(
                CourseItem(
                    ListableFormItem(
                        course.value,
                        OwnGameCoursesProvider.getCourses(country.value?.id),
                        OwnGameCoursesProvider.isDownloading().value!!,
                    ),
                    listOf()
                )
            )

            formItems.add(
                RoundItem(
                    ListableFormItem(
                        round.value,
                        rounds ?: listOf()
                    )
                )
            )

            formItems.add(
                SexItem(
                    ListableFormItem(
                        sex.value?.let { SexClass(it) },
                        listOf(Sex.male, Sex.female).map { SexClass(it) },
                    )
                )
            )

            formItems.add(
                TeeItem(
                    ListableFormItem(
                        tee.value,
                        round.value?.tees ?: listOf(),
                    )
                )
            )

            formItems.add(EmptyItem())
            formItems.add(
                PopupTextInputItem(
                    hcp.value,
                    localized(R.string.ENTER_HCP),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                )
            )
            formItems.add(EmptyItem())

            // The summary appears only when the round and the tee both have hole data. Its lines
            // beyond the header also need round params matching the tee colour and the selected
            // sex.
            calculatePlayingData()?.let {
                formItems.add(HeaderItem(localized(R.string.SUMMARY)))
                tee.value?.let { selectedTee ->
                    round.value?.let { selectedRound ->
                        selectedRound.params?.firstOrNull {
                            it.teeColor == selectedTee.color && it.norm == sex.value
                        }?.let { teeParams ->
                            formItems.add(LabelValueItem("PAR", teeParams.par.toString()))

                            // A zero playing handicap shows just "0" without a total. Otherwise
                            // the sign and the resulting score are shown, e.g. par 72 with 18
                            // gives "+18 … (90)" and with -2 gives "-2 … (70)".
                            getPlayingHcp().let { playingHcp ->
                                if (playingHcp == 0) {
                                    formItems.add(
                                        LabelValueItem(
                                            localized(R.string.PERSONAL_PAR),
                                            "$playingHcp ${localized(R.string.ADDITIONAL_SHOTS)}"
                                        )
                                    )
                                } else {
                                    formItems.add(
                                        LabelValueItem(
                                            localized(R.string.PERSONAL_PAR),
                                            "${if (playingHcp > 0) "+" else "-"}${abs(playingHcp)} ${localized(R.string.ADDITIONAL_SHOTS)} (${teeParams.par + playingHcp})"
                                        )
                                    )
                                }
                            }

                            formItems.add(
                                LabelValueItem(
                                    localized(R.string.TOTAL_LENGTH),
                                    "${selectedTee.holes?.map { it.length }?.sum()!!}m"
                                )
                            )

                            formItems.add(EmptyItem())
                            // The per-hole stroke table from calculatePlayingData is placed last.
                            formItems.add(WildcardItem(it))
                        }
                    }
                }
            }

            scopeMainThread.launch {
                if (generation == formGeneration) {
                    this@PlayingHcpViewModel.formItems.value = formItems.filterIsInstance<FormItem>()
                }
            }
        }
    }

    /**
     * Without a selected course id nothing is fetched. On success the rounds setter also picks the
     * first round; on failure the error goes to stopLoading.
     */
    fun downloadCourseParams() {
        course.value?.id?.let {
            startLoading()
            ApiCalls.getStipRound(it, {
                rounds = it.data
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * Returns null when the round has no holes, no tee is selected or the tee has no holes. Each
     * tee hole takes the hcpIndex of the round hole with the same holeIndex, or 0 if there is
     * none. Holes are ranked by that index, and the playing handicap is spread as extra strokes on
     * myPar. The list is then returned in holeIndex order.
     */
    fun calculatePlayingData(): List<StipRoundHoleData>? {
        return round.value?.holes?.let { holes ->
            tee.value?.let { selectedTee ->
                selectedTee.holes?.let { selectedHoles ->
                    var strokesLeft = getPlayingHcp()

                    (selectedHoles.map { teeHole ->
                        StipRoundHoleData(
                            teeHole.holeIndex,
                            holes.firstOrNull { it.holeIndex == teeHole.holeIndex }?.hcpIndex ?: 0,
                            0,
                            teeHole.length,
                            teeHole.par,
                            teeHole.par
                        )
                    }.sortedBy { it.hcpIndex }.toMutableList()).let { holesByHcp ->
                        // Spread the playing handicap over the holes one stroke at a time
                        while (strokesLeft > 0) {
                            // One pass adds a stroke to each hole from the lowest hcpIndex upward,
                            // and the while loop starts another pass while strokes remain. E.g. 20
                            // strokes on 18 holes give every hole one extra and the two
                            // lowest-index holes two. A zero or negative handicap adds nothing.
                            for (i in holesByHcp.indices) {
                                val holeData = holesByHcp[i]
                                holeData.myPar += 1
                                strokesLeft -= 1
                                if (strokesLeft == 0) {
                                    // Stops mid-pass as soon as the strokes run out, so only the
                                    // lowest-index holes get the remainder.
                                    break
                                }
                            }
                        }

                        return@let holesByHcp.sortedBy { it.holeIndex }
                    }
                }
            }
        }
    }

    private fun getPlayingHcp(): Int {
        // No handicap entered means a playing handicap of 0. Otherwise "+" becomes "-" and a
        // decimal comma becomes a point before parsing; text that does not parse is passed on as
        // null.
        val hcpValue = hcp.value?.replace("+", "-")?.replace(",", ".") ?: return 0
        return HcpHelper.getPlayingHcp(
            golferHcp = hcpValue.toDoubleOrNull(),
            teeHoles = tee.value?.holes,
            param = round.value?.params?.firstOrNull {
                // Only params for the selected tee colour and sex apply; if none match, null is
                // passed.
                it.teeColor == tee.value?.color && it.norm == sex.value
            }
        )
    }

    /**
     * Routes a picked list entry to the matching LiveData by its type, and its observers then
     * cascade the changes. Items of any other type are ignored.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is Course -> {
                this.course.value = item
            }
            is Country -> {
                country.value = item
            }
            is StipRoundTee -> {
                tee.value = item
            }
            is StipRound -> {
                round.value = item
            }
            is SexClass -> {
                sex.value = item.sex
            }
        }
    }

    /**
     * Runs prepareCourse on the IO scope for the given course id, with this view model.
     */
    fun prepareForCourse(courseId: Int) {
        scopeIO.launch {
            prepareCourse(courseId, this@PlayingHcpViewModel)
        }
    }

    /**
     * Read whenever a country's courses are ready. If it holds an id, that course is prepared
     * instead of just rebuilding the form. Nothing here resets it.
     */
    var courseToSet: Int? = null
}
