/*
 * Maps the one-letter game-type codes in JSON to enum constants through @SerializedName, with
 * value keeping the same letter, and turns each type into a localized label.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication

enum class PlayedGameType(public val value: String) {
    @SerializedName("O")
    official("O"),

    @SerializedName("N")
    nonofficial("N"),

    @SerializedName("R")
    training("R"),

    @SerializedName("C")
    community("C");

    /**
     * Reads the label through the application context on every access; the when lists every
     * constant, so a new type needs a label here.
     */
    public val description: String
        get() = when (this) {
            official -> TeeTimeApplication.applicationContext().getString(R.string.GAME_TYPE_TOURNAMENT)
            nonofficial -> TeeTimeApplication.applicationContext().getString(R.string.GAME_TYPE_EXTRA)
            training -> TeeTimeApplication.applicationContext().getString(R.string.OWN_GAME)
            community -> TeeTimeApplication.applicationContext().getString(R.string.COMMUNITY_GOLF)
        }

}
