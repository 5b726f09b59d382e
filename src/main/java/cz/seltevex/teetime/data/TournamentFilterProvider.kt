/*
 * Holds the tournament list's filter as process-wide state: country, region, chosen courses, date
 * range, search term, favorites-only flag and favorite tournament ids. Setters write ids and plain
 * values through to Storage.Tournament and keep the resolved objects in memory. The course objects
 * are looked up again from the stored ids through TournamentCoursesProvider, both in init() and
 * whenever its download flag emits. set() replaces the whole filter and then posts
 * TournamentFilterChanged on the bus.
 */
package cz.seltevex.teetime.data

import androidx.lifecycle.Observer
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@Suppress("UNUSED")
object TournamentFilterProvider {
    private var _country: Country? = null
    private var _region: Region? = null
    private var _courses: List<Course>? = null
    /**
     * The date range is kept only in memory, starting today with dateTo at addDays(5), and is
     * never written to Storage.
     */
    var dateFrom: LocalDate = LocalDate.now()
    var dateTo: LocalDate = LocalDate.now().addDays(5)

    private var _favoriteIds: List<Int> = emptyList()

    var term: String?
        get() = Storage.Tournament.term
        set(value) {
            Storage.Tournament.term = value
        }

    var justFavorites: Boolean
        get() = Storage.Tournament.filterJustFavorites
        set(value) {
            Storage.Tournament.filterJustFavorites = value
        }

    init {
        // Reload the selected courses whenever the course download state changes
        TournamentCoursesProvider.isDownloading().observeForeverFreshly(Observer<Boolean> {
            // Only course ids are persisted, so the Course objects must be fetched again from the
            // provider after each download-state change.
            _courses = TournamentCoursesProvider.getCourses(Storage.Tournament.filterCourses)
        })

    }

    var country: Country?
        get() = _country
        set(value) {
            Storage.Tournament.filterCountry = value?.id
            _country = value
        }

    var region: Region?
        get() = _region
        set(value) {
            Storage.Tournament.filterRegion = value?.id
            _region = value
        }

    var courses: List<Course>?
        get() = _courses
        set(value) {
            // A null list is stored as an empty list, so clearing the filter and choosing no
            // courses are persisted the same way.
            Storage.Tournament.filterCourses = value?.map { it.id } ?: listOf()
            _courses = value
        }

    var favoriteIds: List<Int>
        get() = Storage.Tournament.favoriteTournamentIds
        set(value) {
            Storage.Tournament.favoriteTournamentIds = value
            this._favoriteIds = value
        }

    fun isFavorite(id: Int): Boolean {
        return favoriteIds.contains(id)
    }

    /**
     * A duplicate id is not added again, and the success toast is posted only for a new id; the
     * list is written back in either case.
     */
    fun addFavorite(id: Int) {
        val ids = this.favoriteIds.toMutableList()
        if (!ids.contains(id)) {
            ids.add(id)
            BusProvider.postEvent(ToastRequestSuccess(R.string.TOURNAMENT_FAVORITED.localized()))
        }
        this.favoriteIds = ids
    }

    /**
     * removeAll drops every copy of the id; the info toast is posted even when the id was not a
     * favorite.
     */
    fun removeFavorite(id: Int) {
        val ids = this.favoriteIds.toMutableList()
        ids.removeAll { it == id }
        BusProvider.postEvent(ToastRequestInfo(R.string.TOURNAMENT_UNFAVORITED.localized()))
        this.favoriteIds = ids
    }

    /**
     * country, region and courses default to null, which clears them, while a null date keeps the
     * current one; set(dateFrom = null, dateTo = d, term = null, justFavorite = false) clears all
     * three, keeps dateFrom and moves dateTo to d.
     */
    fun set(
        country: Country? = null,
        region: Region? = null,
        courses: List<Course>? = null,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        term: String?,
        justFavorite: Boolean
    ) {
        this.country = country
        this.courses = courses
        this.region = region
        this.term = term
        dateFrom?.also {
            this.dateFrom = it
        }
        dateTo?.also {
            this.dateTo = it
        }
        this.justFavorites = justFavorite
        // Posted only after every field is assigned, so handlers read the complete new filter.
        BusProvider.postEvent(TournamentFilterChanged())
    }

    fun init() {
        // Does the same course lookup as the observer in the init block, but on the IO dispatcher
        // so it runs off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            _courses = TournamentCoursesProvider.getCourses(Storage.Tournament.filterCourses)
        }
    }
}
