/*
 * Room DAO for countries and their regions. The underscore methods are generated queries that the
 * public methods wrap. insertAll replaces the whole data set in one transaction: it deletes
 * regions, then countries, stamps each region with its country id, and inserts both. The readers
 * load the CountryWithRegions relation, copy its regions onto the Country, and sort by unaccented
 * name.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.CountryWithRegions
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.utils.StringHelper

@Dao
abstract class CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun _insertAll(items: List<Country>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun _insertAllRegions(items: List<Region>)

    /**
     * The relation loads countries and regions with separate queries, so the transaction keeps
     * them consistent.
     */
    @Transaction
    @Query("SELECT * FROM Country ORDER BY name")
    abstract suspend fun _getAll(): List<CountryWithRegions>?

    @Query("SELECT * FROM Country WHERE id = :key")
    abstract suspend fun _get(key: Int): CountryWithRegions?

    @Query("DELETE FROM Country")
    abstract fun clear()

    @Query("DELETE FROM Country WHERE id = :key")
    abstract fun clearForCountry(key: Int)

    @Query("DELETE FROM Region")
    abstract fun clearRegions()

    @Update
    abstract fun update(item: Country)

    @Transaction
    open suspend fun insertAll(items: List<Country>) {
        clearRegions()
        clear()
        // Regions are inserted before their countries, each list tagged with its owner's id.
        items.forEach { insertRegionsForCountry(it, it.regions) }
        _insertAll(items)
    }

    private suspend fun insertRegionsForCountry(
        country: Country,
        regions: List<Region>
    ) {
        // Mutates the passed Region objects in place; the countryId is what links them back in
        // CountryWithRegions.
        regions.forEach { region -> region.countryId = country.id }
        _insertAllRegions(regions)
    }

    suspend fun get(key: Int): Country? {
        return _get(key)?.let { countryWithRegions ->
            countryWithRegions.country.also {
                it.regions = countryWithRegions.regions.sortedBy { region -> StringHelper.unaccent(region.name) }
            }
        }
    }

    suspend fun getAll(): List<Country>? {
        // The SQL order by raw name is re-sorted by unaccented name, so accented initials sort
        // beside plain ones.
        return _getAll()?.map { countryWithRegions ->
            countryWithRegions.country.also {
                it.regions = countryWithRegions.regions.sortedBy { region -> StringHelper.unaccent(region.name) }
            }
        }?.sortedBy { country -> StringHelper.unaccent(country.name) }
    }
}
