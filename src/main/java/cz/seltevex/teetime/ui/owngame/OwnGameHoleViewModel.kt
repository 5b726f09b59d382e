/*
 * Holds one hole's score as editable text and copies each text change back into the hole's integer
 * score. It also gives plus and minus steps for buttons.
 */
package cz.seltevex.teetime.ui.owngame

import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly

class OwnGameHoleViewModel(val hole: OwnGameHole) {

    val score = MutableLiveDataNonnull("")

    init {
        // A stored zero means no score, so the text starts empty.
        score.value = if (hole.score != 0) hole.score.toString() else ""
        // Keep the hole's score in sync with the text; non-numeric input counts as no score
        score.observeForeverFreshly {
            if (it != null) hole.score = it.toIntOrNull() ?: 0
        }
    }

    fun increase() {
        val value = score.value
        // Empty text steps to "1". Text that is not a number is left as it is.
        if (value.isEmpty()) score.value =
            "1" else value.toIntOrNull()?.let {
            score.value = "${it + 1}"
        }
    }

    /**
     * Returns true only when a numeric value was changed. Empty or non-numeric text returns false.
     */
    fun decrease(): Boolean {
        val value = score.value
        if (value.isEmpty()) {
            return false
        }

        val intValue = value.toIntOrNull()
        if (intValue != null) {
            // A value of 1 or below clears the text, so "1" becomes "" and the observer stores
            // score 0.
            if (intValue > 1) {
                score.value =
                    "${intValue - 1}"
            } else {
                score.value =
                    ""
            }
            return true
        }

        return false
    }
}
