/*
 * Keeps the list of countries in memory, backed by the country DAO and by a network download. On
 * first use, init fills the memory list from the DAO or the network, and if the list is still
 * empty it starts one more download through downloadCountries. Downloads replace the memory list
 * at once and write to the DAO in the background. Lookups read memory first and fall back to the
 * DAO, and isDownloading is true while downloadCountries runs.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.data.dao.CountryDao
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CountryProvider {
    var countryDao: CountryDao = DatabaseProvider.database.countryDao

    val isDownloading = MutableLiveDataNonnull<Boolean>(false)
    @JvmName("isDownloadingData") fun isDownloading() = isDownloading

    private var precachedCountries: List<Country> = listOf()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val countries = getCountries()
            setPrecachedCountries(countries)
            if (getPrecachedCountries().isEmpty()) {
                downloadCountries()
            }
        }
    }

    fun getPrecachedCountries(): List<Country> {
        return precachedCountries
    }

    fun setPrecachedCountries(value: List<Country>) {
        precachedCountries = value
    }

    fun downloadCountries() {
        CoroutineScope(Dispatchers.Main).launch {
            isDownloading.value = true
        }
        ApiCalls.getRegions({
            store(it.data.orEmpty())
            isDownloading.value = false
        }, {
            isDownloading.value = false
        })
    }

    /**
     * The memory list changes before the DAO insert, which is launched without being awaited, so
     * getCountries can return the new list before it is written.
     */
    private fun store(countries: List<Country>) {
        precachedCountries = countries
        CoroutineScope(Dispatchers.IO).launch { countryDao.insertAll(countries) }
    }

    fun setDefaultReservationCountry(country: Country) {
        Storage.defaultReservationCountryId = country.id
    }

    /**
     * A stored default reservation country id wins; otherwise the home country id is used, and
     * null is returned when neither is set.
     */
    suspend fun getDefaultReservationCountry(): Country? =
        (Storage.defaultReservationCountryId ?: Storage.homeCountryId)?.let {
            getCountry(it)
        }

    /**
     * Reads the memory list first, then the DAO, whose null result is cached as an empty list.
     */
    suspend fun getCountries(): List<Country> = precachedCountries.ifEmpty {
        val result = countryDao.getAll()
        precachedCountries = result ?: listOf()
        precachedCountries
    }.ifEmpty {
        // Nothing stored yet: the countries are downloaded and stored before they are returned.
        suspendCoroutine { continuation ->
            ApiCalls.getRegions({
                store(it.data.orEmpty())
                continuation.resume(precachedCountries)
            }, { continuation.resume(emptyList()) })
        }
    }

    /**
     * For example, if the memory list holds ids 1 and 2, id 2 is found there but id 7 is looked up
     * in the DAO.
     */
    suspend fun getCountry(id: Int): Country? {
        val precachedCountriesList = precachedCountries

        return if (precachedCountriesList.isEmpty() || !precachedCountriesList.any { it.id == id }) {
            countryDao.get(id)
        } else {
            precachedCountriesList.find { it.id == id }
        }
    }
}
