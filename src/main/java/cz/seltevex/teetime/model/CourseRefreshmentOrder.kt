/*
 * Presents a refreshment order as a basic list item: the creation date is its name, and its state
 * code is turned into text by finding a string resource named from that code.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class CourseRefreshmentOrder (
    override var id: Int = 0,
    override val image: ImageData? = null,

    @Expose
    @SerializedName("DateCreatedFormatted")
    override var name: String,
    @Expose
    @SerializedName("StateCode")
    var state: String)
: IBasicItem
{
    // For state "NEW" it looks up the resource named ORDER_NEW; an unknown code yields an empty
    // string.
    override val value: String? get() {
        getStringResourceByName("ORDER_$state")?.localized()?.let {
            return it
        }
        return ""
    }

    // Looks up a string resource id by its name, null when it does not exist
    private fun getStringResourceByName(aString: String): Int? {
        // Needs the application context to be available; getIdentifier returns 0 for a missing
        // name, so only positive ids count.
        val packageName = TeeTimeApplication.applicationContext().packageName
        val resId = TeeTimeApplication.applicationContext().resources.getIdentifier(aString, "string", packageName)
        if (resId > 0) {
            return resId
        }
        return null
    }
}
