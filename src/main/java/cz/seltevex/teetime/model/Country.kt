/*
 * Gson reads a country from JSON and Room stores it, keyed by the server id; the nested regions
 * stay out of this table's columns.
 */
package cz.seltevex.teetime.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

@Entity
open class Country : IBasicItem {
    @PrimaryKey
    @Expose
    @SerializedName("IdCountry")
    override var id: Int = 0

    @Expose
    @SerializedName("Name")
    override var name: String = ""

    /**
     * Stored in their own table; CountryDao fills them back in.
     */
    @Ignore
    @Expose
    @SerializedName("Regions")
    var regions: List<Region> = emptyList()

    /**
     * Pickers show only the name, with no secondary text and no image.
     */
    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null
}
