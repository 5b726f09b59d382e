/*
 * Backs a form for setting up one round of a community tournament: the user picks a country, a
 * course, one of that course's rounds and a start date and time, and when an existing round is
 * edited, its tees are listed too. The init block observes the view model's own LiveData fields,
 * so each change rebuilds the form through setupForm. setupForm builds the item list off the main
 * thread and publishes it only if no newer rebuild has started since. Changing the country clears
 * the course, and changing the course clears the round and fetches that course's rounds.
 * submitRound checks the date and sends the selection.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateTimeItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The type Community tournament round edit view model.
 *
 * @param application The application
 */
class CommunityTournamentRoundEditViewModel(application: Application) :
    FormViewModel(application) {

    /**
     * The Country.
     */
    val country: MutableLiveData<Country?> = MutableLiveData(null)

    /**
     * The Course.
     */
    val course: MutableLiveData<Course?> = MutableLiveData(null)

    /**
     * The Round.
     */
    val round: MutableLiveData<StipRound?> = MutableLiveData(null)


    /**
     * The Rounds count.
     */
    val roundsCount: MutableLiveDataNonnull<Int> = MutableLiveDataNonnull(1)

    /**
     * The Date.
     */
    val date: MutableLiveDataNonnull<LocalDateTime> =
        MutableLiveDataNonnull(
            LocalDate.now().atStartOfDay().plusHours(8)
        )

    /**
     * The Input complete.
     */
    val inputComplete: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)

    /**
     * The Rounds.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            // Picks the first round of any new list, so a freshly loaded list always has a
            // selection unless it is empty or null.
            field = value
            round.value = value?.firstOrNull()
        }

    /**
     * The Tournament round id.
     */
    var tournamentRoundId: Int? = null

    /**
     * The Initial course id.
     */
    var initialCourseId: Int? = null

    /**
     * The Tournament id.
     */
    var tournamentId: Int? = null

    /**
     * The Initial rounds id.
     */
    var initialRoundsId: Int? = null

    /**
     * The Tees.
     */
    var tees: List<TournamentTee>? = null

    /**
     * One shared instance lets onCleared detach it from both providers; any value they emit just
     * triggers a rebuild.
     */
    private val downloadingObserver = Observer<Any?> { setupForm() }
    /**
     * Incremented by every setupForm call, so only the most recently started rebuild publishes its
     * items.
     */
    private var formGeneration = 0

    init {
        // The default country is read on the IO scope and assigned on the main scope, because
        // LiveData's value setter must run on the main thread.
        scopeIO.launch {
            val defaultCountry = CountryProvider.getDefaultReservationCountry()
            scopeMainThread.launch {
                country.value = defaultCountry
            }
        }
        viewModelScope.launch {
            // A new country always clears the course, which in turn fires the course observer
            // below; the country is also stored as the new default and its courses are requested.
            country.observeForever {
                course.value = null
                if (it != null) {
                    CountryProvider.setDefaultReservationCountry(it)
                    OwnGameCoursesProvider.ensureDownloaded(it.id)
                }
            }

            // The rebuild is started before the round is cleared; clearing the round fires another
            // rebuild, and the generation check discards the older one.
            course.observeForever {
                setupForm()
                round.value = null
                if (it != null) {
                    downloadCourseParams()
                }
            }

            roundsCount.observeForever {
                setupForm()
            }

            round.observeForever {
                setupForm()
            }

            date.observeForever {
                setupForm()
            }

            CountryProvider.isDownloading().observeForever(downloadingObserver)

            OwnGameCoursesProvider.isDownloading().observeForever(downloadingObserver)
        }
        // Builds a first form at once, before the default country or any download arrives.
        setupForm()
    }

    /**
     * The provider LiveData outlive this view model, so the shared observer is removed here before
     * clearing.
     */
    override fun onCleared() {
        CountryProvider.isDownloading().removeObserver(downloadingObserver)
        OwnGameCoursesProvider.isDownloading().removeObserver(downloadingObserver)
        super.onCleared()
    }

    /**
     * Download course params.
     */
    fun downloadCourseParams() {
        // The setter first selects the first round, and then the selection is replaced by the
        // round whose id equals initialRoundsId; if none matches, round ends up null and the user
        // must choose.
        course.value?.let {
            ApiCalls.getStipRound(it.id, {
                rounds = it.data
                round.value = rounds?.firstOrNull {
                    it.id == initialRoundsId
                }
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    override fun setupForm() {
        // Captured before the asynchronous work, so it can be compared with formGeneration when
        // the result is ready.
        val generation = ++formGeneration
        scopeIO.launch {
            val items = arrayListOf<FormItem>()
            val courses = OwnGameCoursesProvider.getCourses(country.value?.id)
            // initialCourseId is used once: it is cleared so later rebuilds don't reselect it, and
            // setting course fires the course observer, which rebuilds, so this pass stops without
            // publishing.
            val initialCourse = courses.find { it.id == initialCourseId }
            if (initialCourse !== null) {
                initialCourseId = null
                scopeMainThread.launch {
                    course.value = initialCourse
                }
                return@launch
            }
            items.add(HeaderItem(localized(R.string.COURSE)))
            items.add(
                CourseItem(
                    ListableFormItem(
                        course.value,
                        courses,
                        OwnGameCoursesProvider.isDownloading().value ?: false
                    ),
                    emptyList()
                )
            )
            items.add(RoundItem(ListableFormItem(round.value, rounds ?: emptyList())))
            // Offers dates from 14 days back to 365 days ahead, but submitRound still rejects any
            // day before today.
            val minDate = LocalDate.now().minusDays(14).atStartOfDay()
            val maxDate = LocalDate.now().plusDays(365).atStartOfDay()
            items.add(DateTimeItem(date, minDate, maxDate, localized(R.string.GAME_DATE)))

            // The tee section appears only when an existing round is being edited.
            if (tournamentRoundId != null) {
                items.add(HeaderItem(localized(R.string.TEES)))
                tees?.forEach { tee ->
                    items.add(WildcardItem(tee))
                }
                items.add(EmptyItem())
                // With tees null, no button is added; an empty list shows ADD_TEE and a non-empty
                // list shows ADD_ANOTHER_TEE.
                tees?.let {
                    if (it.isNotEmpty()) {
                        items.add(
                            ButtonItem(
                                localized(R.string.ADD_ANOTHER_TEE)
                            )
                        )
                    } else {
                        items.add(
                            ButtonItem(
                                localized(R.string.ADD_TEE)
                            )
                        )
                    }
                }
            }

            scopeMainThread.launch {
                // Example: calls with generations 1 and 2 in quick succession leave formGeneration
                // at 2, so the block for generation 1 publishes nothing.
                if (generation == formGeneration) {
                    inputComplete.value = date.value !== null &&
                            course.value !== null &&
                            round.value !== null
                    formItems.value = items
                }
            }
        }
    }

    /**
     * Download rounds.
     */
    fun downloadRounds() {
        // Does nothing without a tournamentId; if no downloaded round has idRound equal to
        // tournamentRoundId, tees becomes null and the tee section shows no button.
        tournamentId?.let {
            ApiCalls.getCommunityTournamentRounds(it, {
                it.data?.let { data ->
                    tees = data.find { d -> d.idRound == tournamentRoundId }?.tees
                    setupForm()
                }
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    /**
     * Delete tee.
     *
     * @param tee The tee
     */
    fun deleteTee(tee: TournamentTee) {
        // Tees without an idRule are ignored; on success, the local list drops every tee with that
        // idRule instead of being downloaded again.
        tee.idRule?.let {
            startLoading()
            ApiCalls.deleteCommunityTournamentRoundTee(it, {
                tees = tees?.filter { t -> t.idRule != tee.idRule }
                setupForm()
                stopLoading()
            }, { error -> stopLoading(error) })
        }
    }

    /**
     * Submit round.
     *
     * @param callback The callback
     */
    fun submitRound(callback: () -> Unit) {
        // These locals snapshot the current values, so the checks and the request use the same
        // data, and Kotlin can smart-cast them to non-null.
        val date = date.value
        val tournamentId = tournamentId
        val course = course.value
        val round = round.value
        // Only the day counts: a time earlier today passes, while any time yesterday is rejected
        // with a client-side error.
        if (date == null || LocalDate.now().isAfter(date.toLocalDate())) {
            this.error.value =
                ApiError(ApiErrorType.CLIENT, localized(R.string.DATE_IN_PAST))
            return
        }
        // If the tournament, course or round is missing, the method returns without an error;
        // tournamentRoundId is passed as it is, null included.
        if (tournamentId != null && course != null && round != null) {
            startLoading()
            ApiCalls.submitCommunityTournamentRound(
                tournamentRoundId,
                tournamentId,
                date,
                course.id,
                round.id,
                false,
                {
                    // The callback runs only after loading has stopped and a rebuild has started.
                    setupForm()
                    stopLoading()
                    callback()
                },
                {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * On selected.
     *
     * @param value the value
     */
    fun onSelected(value: IBasicItem) {
        // Dispatches on the runtime type, and setting a field fires its observer chain; any other
        // IBasicItem is ignored.
        when (value) {
            is Country -> {
                country.value = value
            }
            is Course -> {
                course.value = value
            }
            is StipRound -> {
                round.value = value
            }
            else -> {}
        }
    }
}
