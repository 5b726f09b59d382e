/*
 * CGK versions that Gson maps as "1", "2" or "3"; v2orHigher is true only for two and three.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CGKVersion(val value: String) {
    @Expose
    @SerializedName("1")
    one("1"),

    @Expose
    @SerializedName("2")
    two("2"),

    @Expose
    @SerializedName("3")
    three("3")
    ;

    val v2orHigher: Boolean
        get() = this in arrayOf(two, three)

}
