/*
 * Holds an organization's id and name from JSON. For two fixed ids it supplies an untinted logo;
 * any other id has no image, and value is always null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class GolfOrganization(
    @SerializedName("IdOrganization")
    @Expose
    override var id: Int = 0,
    @SerializedName("Name")
    @Expose
    override var name: String = "",
) : IBasicItem {

    val CGF_ID = 66705618
    val SKGA_ID = 37038572

    override val value: String?
        get() = null

    /**
     * Compares id against the two constants, so id 66705618 yields the cgf_logo drawable and an
     * unknown id yields null.
     */
    override val image: ImageData?
        get() =
            if (id == CGF_ID) {
                NonTintedImageData(R.drawable.cgf_logo)
            } else if (id == SKGA_ID) {
                NonTintedImageData(R.drawable.skga_logo)
            } else {
                null
            }
}
