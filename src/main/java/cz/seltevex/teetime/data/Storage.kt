/*
 * Keeps the app's persistent settings and flags in one private SharedPreferences file, exposed
 * through a singleton with nested Push and Tournament groups. Reads go straight to the
 * preferences, and every write goes through the private update helper, which applies an editor
 * asynchronously. Nullable integers are stored with -1 meaning absent, lists are stored as
 * comma-joined strings, and the own game is stored as Gson JSON. The preferences are fetched from
 * the application context the first time the object is touched, so that context must exist by
 * then.
 */
package cz.seltevex.teetime.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.services.internet.GsonFactory
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

object Storage {

    const val SHARED_PREF_NAME = "cz.seltevex.teetime.pref"

    /**
     * Resolved once, on first access to Storage. The nested objects write into this same file, so
     * their keys must not collide with the outer ones.
     */
    private val preferences = TeeTimeApplication.applicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Each note has its own flag under reservationNote_<id>, and an id never passed to readNote
     * reads false.
     */
    fun isNoteRead(idNote: String): Boolean {
        return preferences.getBoolean("reservationNote_$idNote", false)
    }

    fun readNote(idNote: String) {
        preferences.update {
            putBoolean("reservationNote_$idNote", true)
        }
    }

    /**
     * Returns whole local calendar days since the version was hidden, or Integer.MAX_VALUE if it
     * was never hidden. For example, hiding at 23:50 yesterday and asking at 00:10 today gives 1.
     * Because a never-hidden version returns the maximum, any "at least N days" test passes for
     * it.
     */
    fun recommendedVersionHiddenBefore(version: Int): Int {
        // The braces are literal text around the template, so version 12 reads key
        // recommendedVersion{12}HiddenOn, and the setter builds the same key.
        val timestamp = preferences.getLong("recommendedVersion{$version}HiddenOn", -1L)
        if (timestamp == -1L) {
            return Integer.MAX_VALUE
        } else {
            val hiddenDate = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
            return ChronoUnit.DAYS.between(hiddenDate, LocalDate.now()).toInt()
        }

    }

    fun setRecommendedVersionHidden(version: Int) {
        preferences.update {
            // Stores the current wall-clock time in epoch milliseconds, which
            // recommendedVersionHiddenBefore turns back into a local date.
            putLong("recommendedVersion{$version}HiddenOn", Date().time)
        }
    }

    fun newsShownFor(version: String): Boolean {
        return preferences.getBoolean("newsShownFor$version", false)
    }

    fun setNewsShownFor(version: String) {
        preferences.update {
            putBoolean("newsShownFor$version", true)
        }
    }

    /**
     * Null is written as -1, and a missing key also reads as -1, so both come back as null. A real
     * id of -1 therefore cannot be kept.
     */
    var homeCountryId: Int?
        get() {
            val result = preferences.getInt("homeCountryId", -1)
            if (result == -1) {
                return null
            } else {
                return result
            }
        }
        set(value) = preferences.update {putInt("homeCountryId", value ?: -1)}

    var locationDialogShown: Boolean
        get() = preferences.getBoolean("locationDialogShown", false)
        set(value) = preferences.update {putBoolean("locationDialogShown", value)}

    var defaultReservationCountryId: Int?
        get() {
            val result = preferences.getInt("defaultReservationCountryId", -1)
            if (result == -1) {
                return null
            } else {
                return result
            }
        }
        set(value) = preferences.update {putInt("defaultReservationCountryId", value ?: -1)}

    /**
     * Unlike locationDialogShown, this defaults to true when never set.
     */
    var showFullFlights: Boolean
        get() = preferences.getBoolean("showFullFlights", true)
        set(value) = preferences.update {putBoolean("showFullFlights", value)}

    var firstUse: Boolean
        get() = preferences.getBoolean("firstUse", true)
        set(value) = preferences.update {putBoolean("firstUse", value)}
    /**
     * Java sees this function as firstUseValue(), which avoids a clash with the property's
     * generated getFirstUse accessor. It returns the same value as the property.
     */
    @JvmName("firstUseValue") fun getFirstUse() = firstUse

    /**
     * This and the following notification and email preferences all default to true until set
     * otherwise.
     */
    var allowPush: Boolean
        get() = preferences.getBoolean("allowPush", true)
        set(value) = preferences.update { putBoolean("allowPush", value) }

    var infoEmails: Boolean
        get() = preferences.getBoolean("infoEmails", true);
        set(value) = preferences.update { putBoolean("infoEmails", value) }

    var friendActivty: Boolean
        get() = preferences.getBoolean("friendActivty", true);
        set(value) = preferences.update { putBoolean("friendActivty", value) }

    var newsletter: Boolean
        get() = preferences.getBoolean("newsletter", true);
        set(value) = preferences.update { putBoolean("newsletter", value) }

    var favoriteCoursesInfo: Boolean
        get() = preferences.getBoolean("favoriteCoursesInfo", true);
        set(value) = preferences.update { putBoolean("favoriteCoursesInfo", value) }

    /**
     * The setter stores the enum's title. The getter passes that title to
     * PaymentMethodType.fromTitle and returns its result, or null when nothing is stored.
     */
    var lastPaymentMethod: PaymentMethodType?
        get() {
            val storedMethod = preferences.getString("lastPaymentMethod", null)
            if (storedMethod != null) {
                val method =PaymentMethodType.fromTitle(storedMethod)
                if (method != null) return method
            }
            return null
        }
        set(value) = preferences.update {
            // A null value writes a null string, which SharedPreferences treats as removing the
            // key.
            putString("lastPaymentMethod", value?.title)
        }

    var ownGame: OwnGame?
    get() {
        val storedOwnGame = preferences.getString("ownGame", null)
        if (storedOwnGame != null) {
            try {
                // The anonymous TypeToken subclass carries the OwnGame type for Gson. The setter
                // writes with the same date-format Gson, so both directions agree.
                val type = object : TypeToken<OwnGame>() {}.type
                return GsonFactory.getForJsonDateFormat().fromJson(storedOwnGame, type) as OwnGame?
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }
    set(value) = preferences.update {
        // A missing game removes the stored JSON
        if (value == null || putString("ownGame", GsonFactory.getForJsonDateFormat().toJson(value)) == null) {
            remove("ownGame")
        }
    }

    /**
     * Push registration state. registrationId uses the same -1-means-null encoding as
     * homeCountryId.
     */
    object Push {

        var registrationId: Int?
            get() {
                val result = preferences.getInt("registrationId", -1)
                if (result == -1) {
                    return null
                } else {
                    return result
                }
            }
            set(value) = preferences.update {putInt("registrationId", value ?: -1)}
        /**
         * Exposed to Java as registrationIdValue(), avoiding the same accessor clash as
         * getFirstUse.
         */
        @JvmName("registrationIdValue") fun getRegistrationId() = registrationId

        var installationId: String?
            get() = preferences.getString("installationId", null)
            set(value) = preferences.update { putString("installationId", value) }

        var pushToken: String?
            get() = preferences.getString("pushToken", null)
            set(value) = preferences.update { putString("pushToken", value) }
    }

    object Tournament {

        var filterJustFavorites: Boolean
            get() = preferences.getBoolean("filterJustFavorites", false)
            set(value) = preferences.update { putBoolean("filterJustFavorites", value) }

        var favoriteTournamentIds: List<Int>
            get() = try {
                // For example, "3,7" gives [3, 7] and a missing key gives an empty list. An entry
                // that is not an integer throws, and the catch discards the whole list.
                preferences.getString("favoriteTournamentIds", null)?.split(",")?.map { it.toInt() } ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
            set(value) = preferences.update { putString("favoriteTournamentIds", value.joinToString(",")) }

        var filterCountry: Int?
            get() {
                // With no stored filter, the home country is the default. A missing home country
                // falls through to -1, which reads as null.
                val result = preferences.getInt("filterCountry", homeCountryId ?: -1)
                return if (result == -1) null else result
            }
            set(value) = preferences.update {putInt("filterCountry", value ?: -1)}

        var filterRegion: Int?
            get() {
                val result = preferences.getInt("filterRegion", -1)
                return if (result == -1) null else result
            }
            set(value) = preferences.update {putInt("filterRegion", value ?: -1)}

        var filterCourses: List<Int>
            get() = try {
                // The empty-string default splits into a single empty item whose toInt throws, so
                // an unset filter also comes back as an empty list.
                preferences.getString("filterCourses", "")?.split(",")?.map { it.toInt() } ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
            set(value) = preferences.update { putString("filterCourses", value.joinToString(",")) }

        /**
         * The stored key is searchTerm, not term.
         */
        var term: String?
            get() = preferences.getString("searchTerm", null)
            set(value) = preferences.update{ putString("searchTerm", value) }
    }

    // Applies the changes made by f asynchronously
    private fun SharedPreferences.update(f: SharedPreferences.Editor.() -> Unit) {
        // Edits the object's own preferences. apply updates the in-memory values at once and
        // writes to disk in the background, so a read right after a setter already sees the new
        // value.
        val editor = preferences.edit()
        f(editor)
        editor.apply()
    }
}
