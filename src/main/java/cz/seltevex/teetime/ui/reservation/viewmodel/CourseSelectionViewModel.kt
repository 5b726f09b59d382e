/*
 * Holds the state of a course picker and rebuilds its form rows whenever the search text, country,
 * region, course list or download state changes. Picking a country clears the region, stores the
 * country as the reservation default and starts a download of its courses. Courses are read for
 * the country and optional region on the IO scope, then assigned on the main scope. setupForm then
 * filters them by view type and search text. initWithViewType must be called to load the countries
 * and preset the country, which drives the first course load.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

/**
 * Course list for a reservation or for browsing: country and region pickers, then the courses of
 * the chosen country (and region) of the kinds asked for (indoor, outdoor, CGK), narrowed by the
 * search text. For Austria a button leads to golf.at's login for foreign golfers.
 */
class CourseSelectionViewModel(application: Application) : FormViewModel(application) {

    val searchMode = MutableLiveDataNonnull(false)
    val searchText = MutableLiveData<String?>(null)
    val country = MutableLiveData<Country?>(null)
    val region = MutableLiveData<Region?>(null)
    /**
     * Set by initWithViewType. indoor keeps only indoor courses and outer keeps only outer ones;
     * with both present no course passes, and other values do not filter.
     */
    var viewType: List<CourseViewType> = emptyList()

    private var countries: List<Country> = emptyList()
    private var courses: List<Course> = emptyList()

    /**
     * Shows loading while the provider downloads, and reads the courses again as soon as any
     * download finishes.
     */
    private val downloadingObserver = Observer<Boolean> { isDownloading ->
        if (isDownloading) startLoading() else {
            stopLoading()
            loadCourses()
        }
    }

    init {
        viewModelScope.launch {
            searchText.observeForeverFreshly { setupForm() }
            country.observeForeverFreshly { country ->
                region.value = null
                country?.let {
                    // The choice is stored so that initWithViewType presets it next time.
                    CountryProvider.setDefaultReservationCountry(it)
                    downloadCourses(it)
                }
            }
            region.observeForeverFreshly { loadCourses() }
            ReservationCoursesProvider.isDownloading.observeForever(downloadingObserver)
        }
    }

    override fun onCleared() {
        ReservationCoursesProvider.isDownloading.removeObserver(downloadingObserver)
        super.onCleared()
    }

    fun initWithViewType(viewType: List<CourseViewType>) {
        this.viewType = viewType
        scopeIO.launch {
            countries = CountryProvider.getCountries()
            // The stored default wins and the first country is the fallback. With no countries the
            // preset is null and only the form is rebuilt.
            val preset = CountryProvider.getDefaultReservationCountry() ?: countries.firstOrNull()
            scopeMainThread.launch {
                // The country is set only when it differs, because setting it triggers a new
                // download; otherwise the form is just rebuilt for the new view type and
                // countries. The instance taken from the loaded list is preferred, so the picker's
                // value is one of its entries.
                if (preset != null && country.value?.id != preset.id) {
                    country.value = countries.firstOrNull { it.id == preset.id } ?: preset
                } else {
                    setupForm()
                }
            }
        }
    }

    private fun downloadCourses(country: Country) {
        // Courses are read right away from whatever is stored for the country, and again when
        // ensureDownloaded calls back.
        ReservationCoursesProvider.ensureDownloaded(country.id) {
            loadCourses()
        }
        loadCourses()
    }

    private fun loadCourses() {
        // Country and region are captured before switching to IO, so the query matches the
        // selection at the moment of the call.
        val countryId = country.value?.id
        val regionId = region.value?.id
        scopeIO.launch {
            val list = if (countryId != null) ReservationCoursesProvider.getCourses(countryId, regionId) else emptyList()
            scopeMainThread.launch {
                // courses is written only on the main scope, the same place setupForm reads it.
                courses = list
                setupForm()
            }
        }
    }

    private fun matchesViewType(course: Course): Boolean {
        if (viewType.contains(CourseViewType.indoor) && course.type != CourseType.indoor) return false
        if (viewType.contains(CourseViewType.outer) && course.type != CourseType.outer) return false
        return true
    }

    override fun setupForm() {
        val country = country.value
        // The search text and each course name both pass through StringHelper.unaccent and
        // lowercase, so the match is a case-insensitive substring test on the converted text.
        // Blank text shows every course that passes the view-type filter.
        val search = searchText.value?.trim()?.let { StringHelper.unaccent(it).lowercase() }.orEmpty()
        val list = mutableListOf<FormItem>()
        list.add(CountryItem(ListableFormItem(country, countries)))
        country?.let {
            if (it.regions.isNotEmpty()) {
                // A null region is the all-regions state, which matches loadCourses sending a null
                // regionId.
                list.add(RegionItem(ListableFormItem(region.value, it.regions, false, localized(R.string.ALL_REGIONS))))
            }
            if (it.id == AUSTRIA_ID) {
                list.add(ButtonItem(localized(R.string.PROCEED_GOLF_AT)))
            }
        }
        val shown = courses.filter { matchesViewType(it) }
            .filter { search.isEmpty() || StringHelper.unaccent(it.name).lowercase().contains(search) }
            .sortedBy { StringHelper.unaccent(it.name) }
        if (shown.isNotEmpty()) {
            list.add(HeaderItem(localized(R.string.COURSES)))
            shown.forEach { course ->
                list.add(CourseItem(ListableFormItem(course, listOf(course)), if (course.cgkData != null) listOf(CourseViewType.cgk) else emptyList()))
            }
        }
        // noData reflects only the course list; the country and region rows are still shown.
        noData.value = shown.isEmpty()
        formItems.value = list
    }

    fun select(item: IBasicItem) {
        // Items that are neither Country nor Region are ignored.
        when (item) {
            is Country -> country.value = item
            is Region -> region.value = item
        }
    }

    companion object {
        /** Austria's country id (see getFlagResource). */
        const val AUSTRIA_ID = 81559387
    }
}
