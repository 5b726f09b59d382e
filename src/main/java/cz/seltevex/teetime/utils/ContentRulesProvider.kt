/*
 * Turns the stored home country id into feature flags and a default bet. The id is read from
 * Storage on every access, so the flags follow a change of home country without any caching.
 */
package cz.seltevex.teetime.utils

import cz.seltevex.teetime.data.Storage
import org.threeten.bp.LocalDate

object ContentRulesProvider {

    // Country ids as getFlagResource in formitems/CountryItem.kt maps them
    private const val countryIdCzech = 24410826
    private const val countryIdSlovak = 28168259

    /**
     * A missing home country becomes 0, which matches neither id, so every country-gated flag is
     * false and the skins bet falls back to 5.
     */
    private val countryId: Int
        get() = Storage.homeCountryId ?: 0

    val showGolfNews: Boolean
        get() = countryId == countryIdCzech

    val showTournaments: Boolean
        get() = (countryId == countryIdCzech || countryId == countryIdSlovak)

    /**
     * Gated by date, not country: true only strictly after the cutoff day, never on it.
     */
    val showTCoin: Boolean
        get() = LocalDate.now().isAfter(LocalDate.of(2021, 6, 27))

    val showSelfCheckin: Boolean
        get() = countryId == countryIdCzech

    val showCgk: Boolean
        get() = countryId == countryIdCzech

    val showCgf: Boolean
        get() = countryId == countryIdCzech

    val showSkga: Boolean
        get() = countryId == countryIdSlovak

    val showDriving: Boolean
        get() = true

    val initialSkinsBet: Int get() = if (countryId == countryIdCzech) 10 else 5

}
