/*
 * Lists the game kinds, each with its API code, and Gson maps codes such as "9" or "SIM" to
 * constants. toString gives the display text, localized for all but unselected. apiOutput gives
 * the code written back to the server.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

enum class GameType(val value: String) {
    @SerializedName("0")
    @Expose
    unselected("?") {
        // Returns a fixed key string rather than localized text.
        override fun toString(): String = "CHOOSE_GAME_TYPE"
    },
    @SerializedName("SIM")
    @Expose
    simulator("SIM") {
        override fun toString(): String = R.string.SIMULATOR.localized()
    },
    @SerializedName("9")
    @Expose
    nine("9") {
        override fun toString(): String = "9 ${R.string.HOLES.localized()}"
    },
    @SerializedName("6")
    @Expose
    six("6") {
        override fun toString(): String = "6 ${R.string.HOLES.localized()}"
    },
    @SerializedName("12")
    @Expose
    twelve("12") {
        override fun toString(): String =
            "12 ${R.string.HOLES.localized()}"
    },
    @SerializedName("18")
    @Expose
    eighteen("18") {
        override fun toString(): String =
            "18 ${R.string.HOLES.localized()}"
    };

    /**
     * Every type but simulator gets a G prefix: nine yields "G9", unselected yields "G?", and
     * simulator stays "SIM".
     */
    fun apiOutput(): String {
        return if (this == simulator) value else "G$value"
    }
}
