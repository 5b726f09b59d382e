/*
 * Gson reads a region nested in a country's JSON, and Room stores it in its own table keyed by the
 * server id.
 */
package cz.seltevex.teetime.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

@Entity
open class Region : IBasicItem {
    @PrimaryKey
    @Expose
    @SerializedName("IdRegion")
    override var id: Int = 0

    @Expose
    @SerializedName("Name")
    override var name: String = ""

    /**
     * Set by CountryDao before the region is stored.
     */
    var countryId: Int = 0

    /**
     * Pickers show the name alone.
     */
    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null
}
