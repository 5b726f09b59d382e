/*
 * Caches courses of one target type across countries in a copy-on-write list that concurrent
 * readers and writers can share. ensureDownloaded fetches a country's courses when needed,
 * replaces that country's entries in the cache and passes the refreshed list to an optional
 * callback. getCourses serves reads from the cache, optionally with favorites first, and
 * isDownloading is true while a fetch is pending.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

open class CourseProvider(val type: CourseTargetType) {
    val cache: MutableList<Course> = CopyOnWriteArrayList()

    val isDownloading = MutableLiveDataNonnull<Boolean>(false)
    @JvmName("isDownloadingData") fun isDownloading() = isDownloading

    open fun ensureDownloaded(
        countryId: Int,
        force: Boolean = false,
        callback: ((List<Course>) -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val (cachedOrDownloadedCourses, downloadOnMain) =
                getCourses(countryId).isEmpty() to force

            // Courses are downloaded, and the callback runs on the main thread, only when nothing is
            // cached for the country or force is set.
            if (cachedOrDownloadedCourses || downloadOnMain) {
                CoroutineScope(Dispatchers.Main).launch {
                    isDownloading.value = true
                    ApiCalls.getCoursesSimple(countryId, type, { response ->
                        cache.removeAll { it.idCountry == countryId }
                        cache.addAll(response.data ?: emptyList())
                        isDownloading.value = false
                        CoroutineScope(Dispatchers.Main).launch { callback?.invoke(getCourses(countryId)) }
                    }, { isDownloading.value = false })
                }
            }
        }
    }

    suspend fun getCourses(
        country: Int? = null,
        region: Int? = null,
        includeFavorites: Boolean = false
    ): List<Course> {

        // Favorites come first, then the cache by ascending id; a region other than null or 0
        // overrides the country, so getCourses(3, 0) filters by country 3.
        val courses = (if (!includeFavorites) emptyList() else
            FavoriteCoursesProvider.getFavoriteCourses()) + cache.sortedBy { it.id }

        if (region != null && region != 0) {
            return courses.filter { it.idRegion == region }
        }
        country?.let {
            return courses.filter { it.idCountry == country }
        }

        return courses
    }

    fun getCourse(id: Int): Course? = cache.firstOrNull { it.id == id }
    /**
     * Both lookups read only the cache, never favorites.
     */
    fun getCourses(ids: List<Int>): List<Course> = cache.filter { ids.contains(it.id) }

    fun clear() {
        try {
            cache.clear()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
