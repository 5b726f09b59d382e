/*
 * Builds a fixed menu of four rows: a spacer, a courses link, a playing handicap link and a
 * spacer. ViewType tags each row with a type code that separates spacers from links, and its name
 * property supplies the title shown for a link.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class InformativeViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Falls back to -1 when no user is logged in.
     */
    val golferId: Int = UserManager.current?.id ?: -1
    var rows: List<ViewType> = emptyList()

    init {

        rows = listOf(
                ViewType.empty(),
                ViewType.courses(localized(R.string.COURSES_LIST)),
                ViewType.playingHcp(localized(R.string.PLAYING_HCP)),
                ViewType.empty()
        )
    }


    sealed class ViewType(val type: Int) {
        class empty : ViewType(TYPE_EMPTY)
        class courses(val title: String) : ViewType(TYPE_LINK)
        class playingHcp(val title: String) : ViewType(TYPE_LINK)
        class rules(val title: String) : ViewType(TYPE_LINK)

        /**
         * Link subclasses return their title; empty rows fall to the else branch and give null.
         */
        val name: String?
            get() = when (this) {
                is playingHcp -> title
                is rules -> title
                is courses -> title
                else -> null
            }

        val icon: ImageData?
            get() = null

        companion object {
            /**
             * Rows compare against these codes: 0 marks a link row and -1 marks a spacer.
             */
            val TYPE_LINK = 0
            val TYPE_EMPTY = -1
        }
    }
}
