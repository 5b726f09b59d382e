/*
 * Fits a tournament registration to Golfer: the GolferName key fills name, which also serves as
 * both full-name forms, while value is always null and the handicap is fixed to "?".
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.Golfer

class TournamentRegistration(@Expose @SerializedName("GolferName") override var name: String = "", id: Int) : Golfer(name, id) {

    init {
        hcp = "?"
    }

    override val value: String? get() {
        return null
    }

    override val fullName: String get() {
        return name
    }

    override val fullNameReversed: String get() {
        return name
    }
}
