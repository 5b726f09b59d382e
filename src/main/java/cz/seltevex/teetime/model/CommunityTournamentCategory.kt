/*
 * Takes every limit from the first entry of rules only, so null or empty rules leave each limit
 * null. The getter and setter of playingSystem wrap _playingSystem, the raw string that Gson reads
 * and writes.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTournamentCategory(
        @Expose @SerializedName("HcpPlay") var hcpPlay: Boolean = false,
        @Expose @SerializedName("Rules") var rules: List<TournamentRules>? = null,
        @Expose @SerializedName("PlayingSystem") var _playingSystem: String? = null,
        @Expose @SerializedName("SkinsBet") var skinsBet: Int? = null
) : TournamentCategory() {

    val hcpFrom: String? get() = rules?.firstOrNull()?.hcpFrom
    val hcpTo: String? get() = rules?.firstOrNull()?.hcpTo
    val ageFrom: Int? get() = rules?.firstOrNull()?.ageFrom
    val ageTo: Int? get() = rules?.firstOrNull()?.ageTo
    val sex: Sex? get() = rules?.firstOrNull()?.sex

    fun getRuleDescription(): String {
        // Copies the values into locals so the null checks can smart-cast, since each getter
        // rereads rules. All five must be present, or the result is "". For example, hcpFrom "-2"
        // is shown as "+2".
        val sex = sex
        val ageFrom = ageFrom
        val ageTo = ageTo
        val hcpFrom = hcpFrom
        val hcpTo = hcpTo
        return if (sex != null && ageFrom != null && ageTo != null && hcpFrom != null && hcpTo != null)
            "${SexClass(sex).namePlural}, $ageFrom - $ageTo\nHCP: ${hcpFrom.replace("-", "+")} - ${hcpTo.replace("-", "+")}" else ""
    }

    var playingSystem: PlayingSystem
        get() = _playingSystem?.let {
            PlayingSystem.fromSystem(it)
        } ?: PlayingSystem.unknown
        set(value) {
            _playingSystem = value.short
        }
}
