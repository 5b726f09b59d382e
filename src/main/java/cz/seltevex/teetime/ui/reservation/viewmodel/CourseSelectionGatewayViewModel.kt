/*
 * Builds the course-selection form for the reservation screen and rebuilds it whenever the view
 * mode, the nearest courses or the CGK summary change. Two downloads start in init and fill the
 * LiveData fields; their results, together with the home and favorite course providers and the
 * reservation cache, feed setupForm. setupForm assembles the item list on the IO scope and
 * publishes it to formItems on the main thread. A generation counter makes sure only the most
 * recent build is published. All course sections pass through filterForViewType, so the current
 * viewMode limits every list.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.HomeCoursesProvider
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class CourseSelectionGatewayViewModel(application: Application) : FormViewModel(application) {

    enum class ViewMode {
        all, courses, indoors;

        /**
         * A null value means "no filter": filterForViewType returns its input unchanged for the
         * all mode.
         */
        val asCourseLocationType: CourseType?
            get() = when (this) {
                all -> null
                courses -> CourseType.outer
                indoors -> CourseType.indoor
            }
    }

    val mapLink = LinkItem(
        localized(R.string.CHOOSE_FROM_MAP),
        ImageData(R.drawable.ic_map_small)
    )
    val listLink = LinkItem(
        localized(R.string.CHOOSE_FROM_LIST),
        ImageData(R.drawable.ic_list)
    )
    val csobLink = LinkItem(
        localized(R.string.CHOOSE_CSOB_COURSE),
        ImageData(R.drawable.csob_logo)
    )
    /**
     * Starts empty and is filled only by downloadCgkSummary; setupForm matches its entries to
     * courses by idCourse.
     */
    val cgkData = MutableLiveDataNonnull<List<CgkData>>(emptyList())
    /**
     * Holds at most five courses, nearest first, as produced by downloadNearest.
     */
    val nearestCourses = MutableLiveDataNonnull<List<CourseLocation>>(emptyList())

    val locationProvider = LocationHelper.getInstance()

    /**
     * Incremented on every setupForm call so that builds finishing out of order can recognise
     * themselves as outdated.
     */
    private var formGeneration = 0

    /**
     * Every assignment rebuilds the form, even if the new mode equals the old one.
     */
    var viewMode: ViewMode = ViewMode.all
        set(newVal) {
            field = newVal
            setupForm()
        }

    /**
     * Both downloads are asynchronous, so the first setupForm shows only the links and any cached
     * home or favorite courses. The observers registered afterwards rebuild the form once the
     * downloaded LiveData change.
     */
    init {
        BusProvider.register(this)
        downloadCgkSummary()
        downloadNearest()
        setupForm()
        viewModelScope.launch {
            nearestCourses.observeForeverFreshly({ setupForm() })
            cgkData.observeForeverFreshly({ setupForm() })
        }
    }

    override fun onCleared() {
        BusProvider.unregister(this)
        super.onCleared()
    }

    /**
     * Does nothing when there is no location helper or no coordinates yet. Courses with no
     * distance are ranked at 9999.0 so they fall behind real ones; for example, distances 3.2,
     * null and 1.0 sort to 1.0, 3.2, null before the first five are kept. A result with null data
     * leaves the previous list in place.
     */
    private fun downloadNearest() {
        locationProvider?.coords?.let { coords ->
            ApiCalls.getNearestCourses(coords, { result ->
                result.data?.let { nearest ->
                    val sorted =
                        nearest.sortedWith { a, b ->
                            (a?.distance(coords) ?: 9999.0).compareTo(b?.distance(
                                coords
                            ) ?: 9999.0)
                        }.take(5)
                    nearestCourses.value = sorted
                }
            })
        }
    }

    /**
     * Runs only for a current user whose isCgkMember is non-null and true, and only when showCgk
     * is on. The summary is requested for today's date, and a null result becomes an empty list.
     */
    private fun downloadCgkSummary() {
        UserManager.current?.isCgkMember?.let { isCgkMember ->
            if (ContentRulesProvider.showCgk && isCgkMember) {
                val date = LocalDate.now()
                ApiCalls.getCgkSummary(date, { result ->
                    cgkData.value = result.data ?: emptyList()

                    // Marks the reservation courses using the freshly stored list before the form
                    // is rebuilt.
                    ReservationCoursesProvider.markCgkCourses(cgkData.value)

                    setupForm()
                })
            }
        }
    }

    override fun setupForm() {
        val generation = ++formGeneration
        scopeIO.launch {
            val formItems = mutableListOf<FormItem>()
            formItems.add(HeaderItem(localized(R.string.BEGIN_WITH_COURSE_SELECTION)))
            formItems.add(mapLink)
            formItems.add(listLink)
            // The bank link appears only when isCsobMember is exactly true; null counts as not a
            // member.
            if (UserManager.current?.isCsobMember == true) {
                formItems.add(csobLink)
            }
            // Only online home courses are kept, sorted by name without accents so accented names
            // sort next to their plain letters, then limited by viewMode.
            val homeCourses =
                filterForViewType(HomeCoursesProvider.getHomeCourses().filter { it.isOnline }
                    .sortedBy { StringHelper.unaccent(it.name) })
            if (UserManager.isLogged && homeCourses.isNotEmpty()) {
                // Only courses that are online in the reservation cache are listed
                val items = homeCourses.mapNotNull { course ->
                    if (ReservationCoursesProvider.cache.isNotEmpty()) {
                        ReservationCoursesProvider.cache.firstOrNull { k -> k.id == course.id }
                            ?.let {
                                if (it.isOnline) {
                                    val cgk = cgkData.value.firstOrNull { it.idCourse == course.id }
                                    if (cgk != null) {
                                        // This writes into the shared Course object. A course
                                        // without a matching CGK entry keeps whatever cgkData it
                                        // already had, and that value still decides the cgk view
                                        // type.
                                        course.cgkData = cgk
                                    }
                                    CourseItem(
                                        ListableFormItem(course, listOf(course)),
                                        if (course.cgkData != null) listOf(CourseViewType.cgk) else emptyList()
                                    )
                                } else {
                                    null
                                }
                            }
                    } else {
                        null
                    }
                }
                // The spacer and header are added only when at least one home course passed the
                // cache check.
                if (items.isNotEmpty()) {
                    formItems.add(EmptyItem())
                    formItems.add(HeaderItem(localized(R.string.HOME_COURSES)))
                    formItems.addAll(items)
                }
            }
            val favoriteCourses =
                filterForViewType(FavoriteCoursesProvider.getFavoriteCourses()
                    .sortedBy { StringHelper.unaccent(it.name) })
            if (UserManager.isLogged && favoriteCourses.isNotEmpty()) {
                formItems.add(EmptyItem())
                formItems.add(HeaderItem(localized(R.string.FAVORITE_COURSES)))
                // Records whether any favorite course was added after the header, so the header
                // can be taken back.
                var isOk = false
                favoriteCourses.forEach { course ->
                    if (ReservationCoursesProvider.cache.isNotEmpty()) {
                        ReservationCoursesProvider.cache.firstOrNull { k -> k.id == course.id }
                            ?.let {
                                if (it.isOnline) {
                                    isOk = true
                                    val cgk =
                                        cgkData.value.firstOrNull { it.idCourse == course.id }
                                    if (cgk != null) {
                                        course.cgkData = cgk
                                    }
                                    formItems.add(
                                        CourseItem(
                                            ListableFormItem(
                                                course,
                                                listOf(course)
                                            ),
                                            if (course.cgkData != null) listOf(CourseViewType.cgk) else emptyList()
                                        )
                                    )
                                }
                            }
                    }
                }
                // Drop the header when no favorite course was added
                if (!isOk) {
                    formItems.removeLast()
                }
                // Added whether or not any favorite was shown, so an empty favorites section still
                // leaves two spacers.
                formItems.add(EmptyItem())
            }
            // Unlike the home and favorite sections, nearest courses are not checked against login
            // or the reservation cache.
            val nearbyCourses = filterForViewType(nearestCourses.value)
            if (nearbyCourses.isNotEmpty()) {
                formItems.add(EmptyItem())
                formItems.add(HeaderItem(localized(R.string.NEAREST_COURSES)))
                nearbyCourses.forEach { course ->
                    val cgk = cgkData.value.firstOrNull { it.idCourse == course.id }
                    if (cgk != null) {
                        course.cgkData = cgk
                    }
                    formItems.add(
                        CourseItem(
                            ListableFormItem(course, listOf(course)),
                            if (course.cgkData != null) listOf(CourseViewType.cgk) else emptyList()
                        )
                    )
                }
                formItems.add(EmptyItem())
            }
            scopeMainThread.launch {
                // Example: changing viewMode while build 1 is running starts build 2. When build 1
                // finishes, 1 no longer equals the counter, so its result is dropped and only
                // build 2 is published.
                if (generation == formGeneration) {
                    this@CourseSelectionGatewayViewModel.formItems.value = formItems
                }
            }
        }
    }

    /**
     * Courses with a null type count as other, so they are excluded from both the courses and the
     * indoors modes.
     */
    fun filterForViewType(input: List<Course>): List<Course> {
        return if (viewMode.asCourseLocationType != null) {
            input.filter { (it.type ?: CourseType.other) == viewMode.asCourseLocationType }
        } else {
            input
        }
    }
}
