/*
 * Builds and submits a form that either creates a tournament (for a community when communityId is
 * set, otherwise with golfers chosen directly) or renames an existing one when tournamentId is
 * set. Each user choice lives in a LiveData field, and init attaches forever-observers so most
 * changes rebuild the rows through setupForm, which fills them on the IO scope and publishes them
 * on the main scope. Picking a country clears the course, and picking a course clears the round
 * and fetches that course's rounds, whose setter selects the first one. select and onSelected turn
 * taps into field changes, and createGame or updateGame reports the result id through createdId.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BruttoPlayingSystem
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.HandicapPlayingSystem
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.NettoPlayingSystem
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateTimeItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class CreateCommunityTournamentViewModel(application: Application) : FormViewModel(application) {
    /**
     * Assigning an id rebuilds the form in edit mode, which shows only the name and description
     * rows, and relaxes checkInputComplete to require just a name.
     */
    var tournamentId: Int? = null
        set(value) {
            field = value
            setupForm()
        }
    var communityId: Int? = null

    //params
    val country: MutableLiveData<Country?> = MutableLiveData(null)
    val course: MutableLiveData<Course?> = MutableLiveData(null)
    val name: MutableLiveData<String?> = MutableLiveData(null)
    val desc: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * init appends the current user to this existing list once the default country is loaded,
     * rather than assigning a new list.
     */
    val directGolfers: MutableLiveDataNonnull<ArrayList<IGolfer>> = MutableLiveDataNonnull(ArrayList())
    val autoRegister: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(true)
    val gameSkinsNto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)
    val gameSkinsBto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)
    val gameStrokeNto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)
    val gameStrokeBto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)
    val gameStbNto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)
    val gameStbBto: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)

    //course params
    val round: MutableLiveData<StipRound?> = MutableLiveData(null)
    /**
     * Setting the rounds selects the first one, or null for a null or empty list, so the round
     * observer rebuilds the form and rechecks completeness.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            field = value
            round.value = value?.firstOrNull()
        }
    /**
     * Defaults to today at 08:00, which is also the earliest value the date row offers.
     */
    val date = MutableLiveData<LocalDateTime>(LocalDate.now().atStartOfDay().plusHours(8))
    val initialSkinsBet = MutableLiveDataNonnull(ContentRulesProvider.initialSkinsBet)


    val inputComplete = MutableLiveDataNonnull(false)
    val createdId = MutableLiveData<Int?>(null)

    /**
     * A single shared instance, so onCleared can detach it from both providers' download flags.
     */
    private val downloadingObserver = Observer<Any?> { setupForm() }
    /**
     * Incremented on every setupForm call; a run publishes its rows only if no later call has
     * started. Example: calls 3 and 4 overlap and call 3 finishes last, so it sees 4 and drops its
     * rows.
     */
    private var formGeneration = 0


    init {
        // The default country is read on the IO scope, then assigned on the main scope, which
        // fires the country observer below.
        scopeIO.launch {
            val country = CountryProvider.getDefaultReservationCountry()
            scopeMainThread.launch {
                this@CreateCommunityTournamentViewModel.country.value = country
                directGolfers.value.add(UserManager.current!!)
            }
        }

        viewModelScope.launch {
            // A country change clears the course, which in turn clears the round, then stores the
            // country as the default and makes sure its courses are downloaded.
            country.observeForever {
                course.value = null
                it?.let {
                    CountryProvider.setDefaultReservationCountry(it)
                    OwnGameCoursesProvider.ensureDownloaded(it.id)
                }
            }
            // Order matters: rebuild, then clear the old round, then fetch rounds for the new
            // course. A null course only clears.
            course.observeForever {
                setupForm()
                round.value = null
                if (it != null) {
                    downloadCourseParams()
                }
            }
            date.observeForever { setupForm() }
            round.observeForever {
                setupForm()
                checkInputComplete()
            }
            directGolfers.observeForever { setupForm() }
            initialSkinsBet.observeForever { setupForm() }
            // Download flags are observed so the country and course rows are rebuilt when a
            // download starts or finishes.
            CountryProvider.isDownloading.observeForever(downloadingObserver)
            OwnGameCoursesProvider.isDownloading.observeForever(downloadingObserver)
            name.observeForever {
                checkInputComplete()
            }
            gameSkinsBto.observeForever {
                setupForm()
            }
            gameSkinsNto.observeForever {
                setupForm()
            }
            gameStbBto.observeForever {
                setupForm()
            }
            gameStbNto.observeForever {
                setupForm()
            }
            gameStrokeBto.observeForever {
                setupForm()
            }
            gameStrokeNto.observeForever {
                setupForm()
            }
            autoRegister.observeForever {
                setupForm()
            }
        }


        // Builds the first rows straight away, before the default country arrives.
        setupForm()
    }

    /**
     * The course is captured before the request. A reply is applied only if that course is still
     * selected, so a late answer for an earlier course cannot overwrite the rounds. stopLoading
     * runs on success and on error, and this method does not call startLoading itself.
     */
    fun downloadCourseParams() {
        course.value?.let { course ->
            //download rounds if course was selected
            ApiCalls.getStipRound(course.id, {
                if (this@CreateCommunityTournamentViewModel.course.value?.id == course.id) {
                    rounds = it.data
                }
                stopLoading()
            }, ::stopLoading)

        }
    }

    /**
     * In edit mode only a non-empty name is needed. When creating, a course, date and round are
     * also required.
     */
    fun checkInputComplete() {
        val name = name.value
        if (tournamentId != null) {
            inputComplete.value = !name.isNullOrEmpty()
        } else {
            inputComplete.value = !(name.isNullOrEmpty() || course.value == null || date.value == null || round.value == null)
        }
    }

    /**
     * Checks run in the order course, round, playing system, and each failure reports a localized
     * client error. If the date is null, no request is sent and no error is reported. An empty
     * name falls back to the course name plus the short date, for example "Park Course" followed
     * by the formatted day.
     */
    fun createGame() {
        val communityId = communityId
        val name = name.value
        val c = this.course.value
        val r = this.round.value
        val d = this.date.value
        var createName = name ?: ""
        val options = getSelectedPlayingSystems()
        if (c == null) {
            stopLoading(ApiError(ApiErrorType.CLIENT, R.string.CHOOSE_COURSE.localized()))
        } else if (r == null) {
            stopLoading(ApiError(ApiErrorType.CLIENT, R.string.CHOOSE_ROUND.localized()))
        } else if (options.isEmpty()) {
            stopLoading(ApiError(ApiErrorType.CLIENT, R.string.CHOOSE_PLAYING_SYSTEM.localized()))
        } else if (d != null) {
            if (createName.isEmpty()) {
                createName = c.name + " " + d.toLocalDate().shortDate()
            }

            startLoading()
            // The skins bet is sent only if some selected system is skins, brutto or netto;
            // otherwise 0 is sent. The playing systems are collected again here rather than
            // reusing options.
            ApiCalls.createCommunityTournament(createName, desc.value ?: "", d, 1, c.id, communityId, r.id, autoRegister.value, getSelectedPlayingSystems(), directGolfers.value, if (options.any { it.playingSystem.short == PlayingSystem.skiny.short }) initialSkinsBet.value else 0, success = {
                createdId.value = it.data?.idTournament
                stopLoading()
            }, ::stopLoading)
        }
    }

    /**
     * Sends only the name and the description, with an empty string for no description. With no id
     * or an empty name, nothing happens and no error is reported.
     */
    fun updateGame() {
        val tournamentId = tournamentId
        val name = name.value
        if (tournamentId != null && !name.isNullOrEmpty()) {
            startLoading()
            ApiCalls.updateCommunityTournament(tournamentId, name, desc.value
                    ?: "", success = {
                createdId.value = it.data?.idTournament
                stopLoading()
            }, ::stopLoading)
        }
    }

    fun isCommunityMode() = communityId != null

    /**
     * Each enabled flag adds one entry, in the order skins, strokes, Stableford, with brutto
     * before netto. An empty list makes createGame refuse.
     */
    private fun getSelectedPlayingSystems(): List<HandicapPlayingSystem> {
        val result = mutableListOf<HandicapPlayingSystem>()
        if (gameSkinsBto.value) {
            result.add(BruttoPlayingSystem(PlayingSystem.skiny))
        }
        if (gameSkinsNto.value) {
            result.add(NettoPlayingSystem(PlayingSystem.skiny))
        }
        if (gameStrokeBto.value) {
            result.add(BruttoPlayingSystem(PlayingSystem.strokes))
        }
        if (gameStrokeNto.value) {
            result.add(NettoPlayingSystem(PlayingSystem.strokes))
        }
        if (gameStbBto.value) {
            result.add(BruttoPlayingSystem(PlayingSystem.stable))
        }
        if (gameStbNto.value) {
            result.add(NettoPlayingSystem(PlayingSystem.stable))
        }
        return result
    }

    /**
     * The rows list is created on the calling thread and filled on the IO scope, because the
     * course list comes from OwnGameCoursesProvider.getCourses there.
     */
    override fun setupForm() {
        val rows = ArrayList<FormItem>()
        rows.add(EmptyItem())
        val generation = ++formGeneration
        scopeIO.launch {
            val courses = OwnGameCoursesProvider.getCourses(country.value?.id)
            rows.add(TextInputItem(name, R.string.ENTER_TOURNAMENT_NAME.localized(), false, 1))
            // The round setup rows appear only when creating. Community mode offers
            // auto-registration of members, and otherwise a list of golfers.
            if (tournamentId == null) {
                if (isCommunityMode()) {
                    rows.add(CheckBoxItem(R.string.REGISTER_ALL_COMMUNITY_MEMBERS.localized(), autoRegister.value, tag = "AUTOREG"))
                } else {
                    rows.add(WildcardItem(directGolfers.value))
                }

                rows.add(HeaderItem(R.string.FIRST_ROUND_PARAMETERS.localized()))
                // Selectable range runs from today at 08:00 to midnight 365 days ahead.
                rows.add(DateTimeItem(date, LocalDate.now().atStartOfDay().plusHours(8), LocalDate.now().addDays(365).atStartOfDay(), R.string.GAME_DATE.localized()))
                rows.add(CountryItem(ListableFormItem(country.value, CountryProvider.getPrecachedCountries())))
                // The download flag is passed so the course row can show that courses are still
                // loading.
                rows.add(CourseItem(ListableFormItem(course.value, courses, OwnGameCoursesProvider.isDownloading.value), emptyList()))
                rows.add(RoundItem(ListableFormItem(round.value, rounds.orEmpty())))

                rows.add(HeaderItem(R.string.SKINY.localized()))
                rows.add(CheckBoxItem(R.string.SKINY.localized(), gameSkinsNto.value, R.string.WITH_HCP.localized(), tag = "GAME_SKINS_NTO"))
                rows.add(CheckBoxItem(R.string.SKINY.localized(), gameSkinsBto.value, R.string.NO_HCP.localized(), tag = "GAME_SKINS_BTO"))
                // The bet row appears only while one of the two skins variants is checked.
                if (gameSkinsNto.value || gameSkinsBto.value) {
                    rows.add(PopupTextInputItem(initialSkinsBet.value.toString() + R.string.COIN_EMOJI.localized(), R.string.SKINS_BET.localized(), 2))
                }

                rows.add(HeaderItem(R.string.ADD_GAME_FORMAT.localized()))
                rows.add(CheckBoxItem(R.string.STROKES_SYSTEM.localized(), gameStrokeNto.value, R.string.WITH_HCP.localized(), tag = "GAME_STROKE_NTO"))
                rows.add(CheckBoxItem(R.string.STROKES_SYSTEM.localized(), gameStrokeBto.value, R.string.NO_HCP.localized(), tag = "GAME_STROKE_BTO"))
                rows.add(CheckBoxItem(R.string.STABLEFORD.localized(), gameStbNto.value, R.string.WITH_HCP.localized(), tag = "GAME_STB_NTO"))
                rows.add(CheckBoxItem(R.string.STABLEFORD.localized(), gameStbBto.value, R.string.NO_HCP.localized(), tag = "GAME_STB_BTO"))


            }

            rows.add(HeaderItem(R.string.DESCRIPTION.localized()))
            rows.add(TextInputItem(desc, R.string.ENTER_DESCRIPTION.localized(), false, 1))
            rows.add(EmptyItem())
            scopeMainThread.launch {
                // Skips publishing if a newer setupForm call has started since this one.
                if (generation == formGeneration) {
                    refreshRows(rows)
                }
            }
        }

    }

    private fun refreshRows(rows: List<FormItem>) {
        formItems.value = rows
    }

    /**
     * Only the shared download observer is detached here, from both providers.
     */
    override fun onCleared() {
        CountryProvider.isDownloading.removeObserver(downloadingObserver)
        OwnGameCoursesProvider.isDownloading.removeObserver(downloadingObserver)
        super.onCleared()
    }

    /**
     * Checkboxes are told apart by their tag strings, which must match those set in setupForm. The
     * two skins variants exclude each other: with netto on, tapping brutto turns netto off and
     * brutto on. The stroke and Stableford boxes toggle independently. Each change fires an
     * observer that rebuilds the form.
     */
    override fun select(type: FormItem) {
        if (type is CheckBoxItem) {
            if (type.tag == "AUTOREG") {
                autoRegister.value = !autoRegister.value
            } else {
                if (type.tag == "GAME_SKINS_NTO") {
                    gameSkinsBto.value = false
                    gameSkinsNto.value = !gameSkinsNto.value
                }
                if (type.tag == "GAME_SKINS_BTO") {
                    gameSkinsNto.value = false
                    gameSkinsBto.value = !gameSkinsBto.value
                }
                if (type.tag == "GAME_STB_NTO") {
                    gameStbNto.value = !gameStbNto.value
                }
                if (type.tag == "GAME_STB_BTO") {
                    gameStbBto.value = !gameStbBto.value
                }
                if (type.tag == "GAME_STROKE_NTO") {
                    gameStrokeNto.value = !gameStrokeNto.value
                }
                if (type.tag == "GAME_STROKE_BTO") {
                    gameStrokeBto.value = !gameStrokeBto.value
                }
            }
        }
    }

    /**
     * Routes a picked list item to its field by type, and any other type is ignored. A new country
     * or course then triggers the clearing chain set up in init.
     */
    fun onSelected(value: IBasicItem) {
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
        }
    }

}
