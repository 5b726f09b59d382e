/*
 * Lets the user pick a golfer through the inherited search screen and returns the choice to the
 * previous screen as a navigation result under GOLFER_RESULT, then navigates back. The SLOT_NUMBER
 * argument is read into slot at creation and defaults to 0.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle

import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.utils.setNavigationResult

class CommunityMemberInviteFragment : FindGolferFragment() {

    companion object {
        val SLOT_NUMBER = "SLOT_NUMBER"
    }

    private var slot = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        slot = args?.getInt(SLOT_NUMBER) ?: 0
    }

    override fun submit(golfer: Golfer?) {
        // A null golfer is ignored and the screen stays open.
        golfer?.let {
            setNavigationResult(it, GOLFER_RESULT)
            navigateUp()
        }
    }
}
