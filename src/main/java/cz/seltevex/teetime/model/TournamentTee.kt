/*
 * Describes one tee rule of a tournament round: the age range, handicap range and sex that play
 * from a given tee colour, filled by Gson from JSON and Serializable. The getters turn these
 * fields into display text and a colour image. When headerMode is set, the age and handicap
 * getters return column titles instead of values, so one instance can serve as a table header row.
 */
package cz.seltevex.teetime.model

import androidx.core.content.ContextCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.ui.ColorImageData
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

import java.io.Serializable

data class TournamentTee(
    @SerializedName("IdTournamentRoundTeeRule")
    @Expose
    var idRule: Int? = null,

    @SerializedName("AgeFrom")
    @Expose
    var ageFrom: Int? = null,

    @SerializedName("AgeTo")
    @Expose
    var ageTo: Int? = null,

    @SerializedName("HcpFrom")
    @Expose
    var hcpFrom: String? = null,

    @SerializedName("HcpTo")
    @Expose
    var hcpTo: String? = null,

    @SerializedName("Sex")
    @Expose
    var sex: Sex = Sex.unselected,

    @SerializedName("Tee")
    @Expose
    var color: String? = null,

    ) : Serializable {

    /**
     * When true, getHcpInterval returns "HCP" and getAgeStr returns the localized AGE text instead
     * of this rule's values.
     */
    var headerMode = false
    var roundMode = false

    fun getHcpInterval(): String {
        if (headerMode) return "HCP"
        // Only hcpFrom decides whether an interval is shown, so a rule without it yields an empty
        // string.
        hcpFrom?.let { return "$hcpFrom - $hcpTo" }
        return ""
    }

    fun getImage(): ImageData {
        val context = TeeTimeApplication.applicationContext()
        // Maps the tee colour name to a colour resource. WHITE uses almostWhite, while null or any
        // unlisted name falls back to colorWhite.
        val imageId: Int = when (color) {
            "ORANGE" -> R.color.orange
            "SILVER" -> R.color.silver
            "YELLOW" -> R.color.yellow
            "RED" -> R.color.red
            "BLUE" -> R.color.blue
            "GOLD" -> R.color.gold
            "JADE" -> R.color.jade
            "BLACK" -> R.color.black
            "GREEN" -> R.color.green
            "WHITE" -> R.color.almostWhite
            "BRONZE" -> R.color.bronze
            else -> R.color.colorWhite
        }
        return ColorImageData(ContextCompat.getColor(context, imageId))
    }

    fun getAgeStr(): String {
        if (headerMode) {
            return localized(R.string.AGE)
        } else if (ageFrom != null) {
            return "$ageFrom - $ageTo"
        }
        return ""
    }

    /**
     * Unlike the age and handicap getters, this ignores headerMode, and unselected gives an empty
     * string.
     */
    fun getSexStr(): String {
        return when (sex) {
            Sex.male -> localized(R.string.MEN)
            Sex.female -> localized(R.string.WOMEN)
            else -> ""
        }
    }

    companion object {
        /**
         * Builds a rule for ages 0 to 100 and handicaps +9 to 54, with sex unselected and no
         * colour, so getImage gives colorWhite.
         */
        fun makeDefault(): TournamentTee {
            val tee = TournamentTee()
            tee.ageFrom = 0
            tee.ageTo = 100
            tee.hcpFrom = "+9"
            tee.hcpTo = "54"
            return tee
        }
    }
}
