/*
 * Holds the signed-in golfer profile in memory and mirrors it to the local database. On first
 * access a background IO coroutine loads the stored profile. A lock plus the profileAssigned flag
 * lets a setProfile call made before that load finishes win over it. setProfile updates memory at
 * once, then on IO rewrites the stored profile, refreshes the friend and course providers, and
 * runs the callback on the Main dispatcher.
 */
package cz.seltevex.teetime.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import cz.seltevex.teetime.data.dao.UserDao
import cz.seltevex.teetime.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserManager {
    val database: UserDao = DatabaseProvider.database.userDao
    private var preloadedCurrent: Profile? = null
    /**
     * Set by every setProfile call, so a stored profile read later in init cannot overwrite a
     * newer value.
     */
    private var profileAssigned = false

    val isLogged: Boolean
        get() = preloadedCurrent != null

    val current: Profile?
        get() = preloadedCurrent

    /**
     * The JVM names keep these functions from clashing with the property getters isLogged() and
     * getCurrent().
     */
    @JvmName("isLoggedNow") fun isLogged() = isLogged
    @JvmName("currentProfile") fun getCurrent() = current

    init {
        // Loads the stored profile in the background
        CoroutineScope(Dispatchers.IO).launch {
            val stored = database.get()
            // The read and the flag check run under the same lock that setProfile uses, so the
            // check and the assignment cannot interleave with it.
            synchronized(this@UserManager) {
                if (!profileAssigned) preloadedCurrent = stored
            }
        }
    }

    fun setProfile(value: Profile?, callback: (() -> Unit)) {
        // Runs before the profile becomes current, on the caller's thread.
        value?.submitBenefitInfo()
        synchronized(this) {
            profileAssigned = true
            preloadedCurrent = value
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Also runs for null, so passing null logs out and empties the stored profile.
            database.clear()
            value?.let {
                ReservationCoursesProvider.clear()
                database.insert(value)
                // A non-positive id is treated as no home country, so nothing is saved or
                // downloaded.
                if (value.idHomeCountry > 0) {
                    Storage.homeCountryId = value.idHomeCountry
                    ReservationCoursesProvider.ensureDownloaded(value.idHomeCountry)
                }
                FirebaseCrashlytics.getInstance().setCustomKey("golferId", value.id)
            }
            // With a null profile each provider gets an empty list.
            FriendsProvider.setFavorites(value?.friends.orEmpty())
            FavoriteCoursesProvider.setFavoriteCourses(value?.favoriteCourses.orEmpty())
            HomeCoursesProvider.setHomeCourses(value?.homeCourses.orEmpty())
            ManagerCoursesProvider.setManagerCourses(value?.managerCourses.orEmpty())
            // Runs only after every provider update above has finished.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
