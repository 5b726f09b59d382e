/*
 * Holds one golfer's tournament result detail, read from the JSON keys named in SerializedName,
 * and turns it into label-to-value pairs for display, with the labels taken from localized string
 * resources.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate

data class ResultDetailResponse(
        @Expose @SerializedName("Club") val club: String? = null,
        @Expose @SerializedName("Date") val date: LocalDate? = null,
        @Expose @SerializedName("FullName") val fullName: String = "",
        @Expose @SerializedName("Tournament") val tournamentName: String = "",
        @Expose @SerializedName("Results") val results: List<TournamentRound> = listOf(),

        ) {

    var courseName: String? = null
    var hcpBefore: String? = null
    var hcpAfter: String? = null

    /**
     * Copies course name and both handicaps from the first round into the mutable fields before
     * building the map, so those fields stay null until this runs and keep their earlier values
     * when results is empty; the returned map keeps insertion order, and a null date gives a null
     * entry.
     */
    fun asDictionary(): Map<String, String?> {
        if (results.any()) {
            val result = results.first()
            courseName = result.courseName
            hcpAfter = result.hcpAfter
            hcpBefore = result.hcpBefore
        }

        return mapOf(
                localized(R.string.NAME) to tournamentName,
                localized(R.string.DATE) to date?.shortDate(),
                localized(R.string.COURSE) to courseName,
                localized(R.string.HCP_BEFORE) to hcpBefore,
                localized(R.string.HCP_AFTER) to hcpAfter
        )
    }
}
