/*
 * Wraps Firebase Remote Config so the rest of the app gets update prompts, a one-time news text
 * and a trails URL. The constructor sets the fetch interval. makeFetch fetches and activates
 * values, then reads the private getters and posts at most one event on the bus. The getters read
 * config keys and check or update Storage.
 */
package cz.seltevex.teetime.data

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.MinimalVersionFoundEvent
import cz.seltevex.teetime.services.bus.RecommendedVersionFoundEvent
import cz.seltevex.teetime.services.bus.WhatsNewEvent
import cz.seltevex.teetime.utils.localized

class RemoteConfigProvider {

    companion object {
        var instance: RemoteConfigProvider = RemoteConfigProvider()
        /**
         * Renamed for the JVM because the property getter of instance already has the signature
         * getInstance.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // With a 3600-second minimum interval, fetches repeated within an hour are served from
        // cached values instead of the network.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Download config values
     */
    fun makeFetch() {
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean?> ->
            if (task.isSuccessful) {
                // The checks run in priority order and only one event is posted per fetch, so a
                // minimal-version hit suppresses the recommended-version and news events.
                if (minimalVersionFound) {
                    BusProvider.postEvent(MinimalVersionFoundEvent())
                } else {
                    val recommendedVersion = recommendedVersionFound
                    if (recommendedVersion != null) {
                        BusProvider.postEvent(RecommendedVersionFoundEvent(recommendedVersion))
                    } else {
                        // Reading newsText marks the news as shown, so it is read once into a
                        // local and a second read would return null.
                        val newsText = newsText
                        if (newsText != null) {
                            // Only this event is posted through a main-looper Handler; the other
                            // two are posted directly from the completion listener.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post { BusProvider.postEvent(WhatsNewEvent(newsText)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Obtain text to be shown in new screen about new features, only once
     *
     * @return text, or null if already shown or empty
     */
    private val newsText: String?
        get() {
            var text =
                mFirebaseRemoteConfig.getString(localized(R.string.LANG_CODE) + "240622android")
            if (!Storage.newsShownFor("240622") && text.isNotEmpty()) {
                Storage.setNewsShownFor("240622")
                // For example, "a * b" becomes "a\nb".
                text = text.replace(" * ", "\n")
                return text
            }
            return null
        }

    /**
     * @return Version recommended by the developer
     */
    private val recommendedVersionFound: Int?
        get() {
            val version = mFirebaseRemoteConfig.getLong("RecommendedVersion").toInt()
            // For example, version 240700 is returned when recommendedVersionHiddenBefore gives 15
            // and is null when it gives 3; versions not above 240622 are always null.
            return if (version > 240622 && Storage.recommendedVersionHiddenBefore(version) > 14) version else null
        }

    /**
     * @return true if the remote minimal version is higher than the installed one
     */
    private val minimalVersionFound: Boolean
        get() {
            val minimalVersion = mFirebaseRemoteConfig.getLong("MinimalVersion").toInt()
            return minimalVersion > 240622
        }

    /**
     * The JvmName avoids a clash with the JVM getter getTrailsUrl that the trailsUrl property
     * generates.
     */
    @JvmName("trailsUrlValue") fun getTrailsUrl() = trailsUrl
    val trailsUrl: String
        get() {
            return mFirebaseRemoteConfig.getString("TrailsUrl")
        }
}
