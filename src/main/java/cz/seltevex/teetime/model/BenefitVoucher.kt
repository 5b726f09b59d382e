/*
 * Voucher shown as a basic list item with the course name as its name, the Name field (stored as
 * holes) as its value, and no image; secondLine joins the code with a localized expiry note.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate
import java.io.Serializable

class BenefitVoucher(
        @Expose @SerializedName("Code") val code: String? = null,
        @Expose @SerializedName("Name") var holes: String? = null,
        @Expose @SerializedName("Expires") var expires: LocalDate? = null,
        @Expose @SerializedName("CourseName") override var name: String,
        override var id: Int = 0
) : IBasicItem, Serializable {

    override val value: String?
        get() = holes
    override val image: ImageData?
        get() = null
    val secondLine: String
        get() {
            val expires = expires
            val expString = expires?.let {
                // isAfter is strict, so a date of today counts as expired; a null date gives an
                // empty note, and the result then ends with a space after the code.
                if (it.isAfter(LocalDate.now())) {
                    localized(R.string.EXPIRES_IN) + ", " + it.shortDate()
                } else
                    localized(R.string.EXPIRED_AT) + ", " + it.shortDate()
            } ?: ""
            return "$code $expString"
        }
}
