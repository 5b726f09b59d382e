/*
 * Favorite relation states, each mapped from a JSON string and each keeping a string in value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class FavoriteStatus(val value: String) {

    @Expose
    @SerializedName("HISFAVORITE")
    HISFAVORITE("HISFAVORITE"),

    @Expose
    @SerializedName("MUTUAL")
    MUTUAL("MUTUAL"),

    @Expose
    @SerializedName("MYFAVORITE")
    MYFAVORITE("MYFAVORITE"),

    /**
     * JSON "N/A" reads as NONE, whose value is "NONE", so value differs from the JSON string only
     * here.
     */
    @Expose
    @SerializedName("N/A")
    NONE("NONE")
}
