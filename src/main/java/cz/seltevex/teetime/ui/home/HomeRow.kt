/*
 * Defines the rows of the home screen as one sealed hierarchy, where each subclass passes a
 * view-type constant to the base class and carries only the data its row needs. Many subclasses
 * share TYPE_PROMINENT, so within that type the rows differ only by class, title and image. The
 * title and image properties, along with getFormattedTitle, pick their values with when over the
 * subclasses. Rows missing from a branch fall through to null or an empty string.
 */
package cz.seltevex.teetime.ui.home

import android.text.Html
import android.text.Spanned

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.formitems.TitledItem

/**
 * type is the integer view type for the row. Classes that share a value are told apart only by
 * their Kotlin class, not by this number.
 */
sealed class HomeRow(val type: Int) : TitledItem {
    companion object {
        const val TYPE_PROMINENT = 0
        const val TYPE_RES_SC_MAP = 1
        const val TYPE_RES_MAP = 2
        const val TYPE_NEAREST = 3
        const val TYPE_MESSAGES = 4
        const val TYPE_LARGE_BUTTON = 5
        const val TYPE_HEADER = 6
        const val TYPE_NEWS = 7
        const val TYPE_NEW_RES_SC = 8
        const val TYPE_NEW_RES_MAP = 9
        const val TYPE_NEW_TOURN_DR = 10
        const val TYPE_BANNER = 11

        /**
         * The only negative constant. It is used by empty and lies outside the 0 to 11 range of
         * every other row.
         */
        const val TYPE_EMPTY = -1
    }

    class ReservationSelfcheckMap(
        val titleRes: String,
        val titleSelfcheck: String,
        val titleMap: String
    ) : HomeRow(TYPE_RES_SC_MAP)

    class ReservationMap(
        val titleRes: String,
        val titleMap: String
    ) : HomeRow(TYPE_RES_MAP)

    class NewReservationSelfCheck : HomeRow(TYPE_NEW_RES_SC)
    class NewReservationMap : HomeRow(TYPE_NEW_RES_MAP)
    /**
     * Both flags are stored as given. This class does not check them or derive anything from them.
     */
    class NewTournamentDR(val enableTourn: Boolean, val enableDR: Boolean) :
        HomeRow(TYPE_NEW_TOURN_DR)

    class news(val news: CourseNews) : HomeRow(TYPE_NEWS)
    class nearestCourse(val course: CourseLocation) : HomeRow(TYPE_NEAREST)
    class showNews(val text: String) : HomeRow(TYPE_LARGE_BUTTON)
    class Messages(val count: Int, val text: String) : HomeRow(TYPE_MESSAGES)
    class banner(val banner: Banner) : HomeRow(TYPE_BANNER)

    class cgf(val text: String) : HomeRow(TYPE_PROMINENT)
    class skga(val text: String) : HomeRow(TYPE_PROMINENT)
    class tournaments(val text: String) : HomeRow(TYPE_PROMINENT)
    class liveTournament(val text: String) : HomeRow(TYPE_PROMINENT)
    class drivingRange(val text: String) : HomeRow(TYPE_PROMINENT)
    class ownGame(val text: String) : HomeRow(TYPE_PROMINENT)
    class dailyMenu(val text: String) : HomeRow(TYPE_PROMINENT)
    class pricelist(val text: String) : HomeRow(TYPE_PROMINENT)
    class birdieCard(val text: String) : HomeRow(TYPE_PROMINENT)
    class golfNews(val text: String) : HomeRow(TYPE_PROMINENT)
    /**
     * teeMarket and teeGames carry no text, so title gives null for them. getFormattedTitle
     * supplies their fixed labels instead.
     */
    class teeMarket : HomeRow(TYPE_PROMINENT)
    class indoor(val text: String) : HomeRow(TYPE_PROMINENT)
    class teeGames : HomeRow(TYPE_PROMINENT)
    class info(val text: String) : HomeRow(TYPE_PROMINENT)

    class header(val text: String) : HomeRow(TYPE_HEADER)

    class empty : HomeRow(TYPE_EMPTY)

    /**
     * Returns text only for the listed classes. All other rows give null, including header and
     * showNews, which do hold a text field.
     */
    override val title: String?
        get() = when (this) {
            is cgf -> text
            is skga -> text
            is tournaments -> text
            is liveTournament -> text
            is drivingRange -> text
            is ownGame -> text
            is Messages -> text
            is pricelist -> text
            is dailyMenu -> text
            is birdieCard -> text
            is golfNews -> text
            is indoor -> text
            is info -> text
            else -> null
        }

    /**
     * For teeMarket the markup renders "Tee" in bold followed by "Market". When the title is null,
     * an empty string is parsed, which gives an empty Spanned. Html.FROM_HTML_MODE_COMPACT needs
     * Android API 24 or later.
     */
    fun getFormattedTitle(): Spanned {
        return Html.fromHtml(
            when (this) {
                is teeMarket -> "<b>Tee</b>Market"
                is teeGames -> "<b>Tee</b>Games"
                else -> title ?: ""
            }, Html.FROM_HTML_MODE_COMPACT
        )
    }

    // No row is currently marked as beta
    fun isBeta(): Boolean = when (this) {
        is teeGames -> false
        else -> false
    }

    /**
     * Some rows share a drawable: cgf and skga, and tournaments and liveTournament. cgf, skga and
     * teeMarket use NonTintedImageData, while the other listed rows use ImageData. Every unlisted
     * row gives null.
     */
    override val image: ImageData?
        get() = when {
            this is tournaments -> ImageData(R.drawable.ic_trophy)
            this is liveTournament -> ImageData(R.drawable.ic_trophy)
            this is cgf -> NonTintedImageData(R.drawable.ic_my_cgf)
            this is skga -> NonTintedImageData(R.drawable.ic_my_cgf)
            this is drivingRange -> ImageData(R.drawable.ic_driving)
            this is ownGame -> ImageData(R.drawable.ic_edit_grey)
            this is dailyMenu -> ImageData(R.drawable.ic_daily_menu)
            this is pricelist -> ImageData(R.drawable.ic_pricelist)
            this is birdieCard -> ImageData(R.drawable.ic_course)
            this is golfNews -> ImageData(R.drawable.ic_newspapers)
            this is teeMarket -> NonTintedImageData(R.drawable.ic_money)
            this is indoor -> ImageData(R.drawable.ic_reservation_process)
            this is teeGames -> ImageData(R.drawable.ic_teegames)
            this is info -> ImageData(R.drawable.ic_info)
            else -> null
        }
}
