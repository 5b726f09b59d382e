/*
 * Identity kinds, with the GOOGLE and FB JSON names mapped; other has no JSON name and an empty
 * value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class ExternalIdentityType(val value: String) {
    @SerializedName("GOOGLE") googleId("GOOGLE"),
    @SerializedName("FB") facebook("FB"),
    other("")
}
