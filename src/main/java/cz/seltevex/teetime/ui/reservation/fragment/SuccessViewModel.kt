/*
 * Builds the fixed list of rows for the success screen once, at construction, and publishes it
 * through rows. Each row is a ViewType whose type code separates tappable links from empty spacers
 * and whose title gives the localized label.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class SuccessViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * The type code is TYPE_LINK (0) for action rows and TYPE_EMPTY (-1) for spacer rows.
     * addCalendar also carries the flight that onClick reads.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_LINK = 0
            val TYPE_EMPTY = -1
        }

        class showReservations : ViewType(TYPE_LINK)
        class newReservation : ViewType(TYPE_LINK)
        class addCalendar(val flight: ReservationFlight) : ViewType(TYPE_LINK)
        class empty : ViewType(TYPE_EMPTY)

        val title: String
            get() {
                return localized(
                    when (this) {
                        is showReservations -> R.string.MY_RESERVATIONS
                        is newReservation -> R.string.NEW_RESERVATION
                        is addCalendar -> R.string.ADD_TO_CALENDAR
                        else -> 0
                    }
                )
            }
    }

    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())

    /**
     * The provider is read only here, so later changes to it do not update rows.
     */
    init {
        val list = mutableListOf<ViewType>()
        list.add(ViewType.empty())
        // The calendar row appears only when the provider holds a flight. That gives five rows
        // (empty, calendar, reservations, new, empty), otherwise four.
        ReservationProvider.shared.flight?.let {
            list.add(ViewType.addCalendar(it))
        }
        list.add(ViewType.showReservations())
        list.add(ViewType.newReservation())
        list.add(ViewType.empty())

        rows.value = list
    }
}
