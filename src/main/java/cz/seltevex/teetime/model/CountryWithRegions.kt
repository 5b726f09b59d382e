package cz.seltevex.teetime.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A stored country with the regions whose countryId points to it.
 */
class CountryWithRegions(
    @Embedded
    val country: Country,
    @Relation(parentColumn = "id", entityColumn = "countryId")
    val regions: List<Region>
)
