/*
 * Holds the tournament filter's editable state, seeded from TournamentFilterProvider, and rebuilds
 * the form item list whenever that state changes. setupForm builds the items on an IO coroutine
 * and publishes them on the main thread only if no newer rebuild has started since. Country and
 * date observers, course download updates, checkbox toggles and course picks all lead back to
 * setupForm. submit writes the state back to the provider.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.TournamentCoursesProvider
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.FreshObserver
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicInteger

import org.threeten.bp.LocalDate

class TournamentFilterViewModel(application: Application):
    FormViewModel(application) {

    var onConfirm: (() -> Unit)? = null

    val country = MutableLiveData(TournamentFilterProvider.country)
    /**
     * toMutableList gives a separate list, so edits here reach the provider only through submit. A
     * null provider list starts as empty.
     */
    var courses = TournamentFilterProvider.courses?.toMutableList() ?: mutableListOf()
    val term = MutableLiveData(TournamentFilterProvider.term)
    val dateFrom = MutableLiveData(TournamentFilterProvider.dateFrom)
    val dateTo = MutableLiveData(TournamentFilterProvider.dateTo)

    val confirmButton = ButtonItem(localized(R.string.EXECUTE_FILTER))
    var justFavorite = TournamentFilterProvider.justFavorites
    var justFavoriteCheckBox: CheckBoxItem? = null
    /**
     * Each setupForm call takes the next number. If builds 1 and 2 overlap and build 1 finishes
     * last, 1 != 2, so its stale items are dropped.
     */
    private val formGeneration = AtomicInteger()
    /**
     * Kept in a field so the same instance can be passed again when unregistering in onCleared.
     */
    private val downloadingObserver = Observer<Boolean> {
        // Saved courses found by a finished download are added; courses chosen here are kept.
        TournamentFilterProvider.courses?.filter { c -> courses.none { it.id == c.id } }?.let { courses.addAll(it) }
        setupForm()
    }

    fun submit() {
        // Nothing chosen in this form is saved until this call.
        TournamentFilterProvider.set(
                country.value,
                null,
                courses,
                dateFrom.value,
                dateTo.value,
                term.value,
                justFavorite
        )
    }

    override fun setupForm() {
        val generation = formGeneration.incrementAndGet()
        // Snapshot taken before switching threads, so later edits to courses do not change a build
        // already in flight.
        val selectedCourses = courses.toList()
        scopeIO.launch {
            justFavoriteCheckBox = CheckBoxItem(
                    text = localized(R.string.JUST_FAVORITE_COURSES),
                    selected = justFavorite
            )
            val items = mutableListOf<FormItem>()
            items.add(HeaderItem(localized(R.string.SEARCH_BY_NAME)))
            items.add(TextInputItem(term, localized(R.string.ENTER_TOURNAMENT_NAME_OR_PART), false, 1))
            items.add(HeaderItem(localized(R.string.COURSES)))

            // The checkbox is shown only to logged-in users, but justFavorite still applies while
            // it is hidden.
            if (UserManager.isLogged()) {
                items.add(justFavoriteCheckBox!!)
            }

            // Favorites mode hides both the country picker and the course pickers.
            if (!justFavorite) {
                items.add(CountryItem(ListableFormItem(country.value, CountryProvider.getCountries(),
                        CountryProvider.isDownloading().value!!)
                ))
                val coursesToSelect = TournamentCoursesProvider.getCourses(country.value?.id, null)
                // The course picker appears only when the current country, or no country when the
                // value is null, has courses to offer.
                if (coursesToSelect.isNotEmpty()) {
                    items.add(CourseItem(ListableFormItem<Course>(null,
                            coursesToSelect,
                            TournamentCoursesProvider.isDownloading().value!!), listOf())
                    )
                }
                // Each chosen course becomes its own item with an empty option list, so it is
                // shown rather than picked.
                if (selectedCourses.isNotEmpty()) {
                    selectedCourses.forEach {
                        items.add(CourseItem(ListableFormItem(it, listOf(), false), listOf()))
                    }
                }
            }
            items.add(HeaderItem(localized(R.string.DATE)))
            // The allowed range runs from 3650 days before today to 365 days after.
            items.add(DateItem(dateFrom, LocalDate.now().addDays(-3650), LocalDate.now().addDays(365),
                    localized(R.string.DATE_FROM)))
            items.add(DateItem(dateTo, LocalDate.now().addDays(-3650), LocalDate.now().addDays(365),
                    localized(R.string.DATE_TO)))
            items.add(EmptyItem())
            items.add(confirmButton)
            items.add(EmptyItem())
            scopeMainThread.launch {
                // Discards this result if a newer setupForm call began while it was being built.
                if (generation == formGeneration.get()) {
                    formItems.value = items
                }
            }
        }
    }

    override fun select(type: FormItem) {
        when (type) {
            is CheckBoxItem -> {
                // The checkbox is matched by its text, so any checkbox with the same text toggles
                // the favorites flag.
                when (type.text) {
                    justFavoriteCheckBox?.text -> {
                        justFavorite = !justFavorite
                        setupForm()
                    }
                }
            }
        }
    }

    fun onSelected(item: IBasicItem) {
        when (item) {
            is Country -> {
                country.value = item
                // Setting country.value also fires the country observer in init, which downloads
                // again and rebuilds.
                TournamentCoursesProvider.ensureDownloaded(item.id, false) { }
            }
            is Course -> {
                // A course whose id is already chosen is ignored, with no rebuild.
                if(!courses.any { c -> c.id == item.id }) {
                    courses.add(item)
                    setupForm()
                }
            }
        }
    }

    fun deleteCourse(course: Course) {
        // Removal uses equality, unlike the id checks used when adding.
        courses.remove(course)
        setupForm()
    }

    init {
        viewModelScope.launch {
            // LiveData passes its current value to a new observer at once, so this also runs a
            // build and a download for the starting country.
            country.observeForever {
                it?.let{
                    TournamentCoursesProvider.ensureDownloaded(it.id, false) {
                        setupForm()
                    }
                }
                setupForm()
            }
            dateTo.observeForeverFreshly {
                setupForm()
            }
            dateFrom.observeForeverFreshly {
                setupForm()
            }
            TournamentCoursesProvider.isDownloading().observeForeverFreshly(downloadingObserver)
        }
        // Builds the form immediately, without waiting for the observers launched above to attach.
        setupForm()
    }

    override fun onCleared() {
        // The download observer is removed by wrapping the same instance in FreshObserver.
        TournamentCoursesProvider.isDownloading().removeObserver(FreshObserver(downloadingObserver, TournamentCoursesProvider.isDownloading(), 0))
        super.onCleared()
    }
}
