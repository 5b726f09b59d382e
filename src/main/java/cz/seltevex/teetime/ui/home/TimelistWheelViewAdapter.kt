/*
 * Shows reservation flights as a wheel of tee times, where each row has a time, an optional
 * discount and either golfer icons or, for simulator games, a price. The adapter keeps its own
 * list of flights, and the bind hooks receive positions into that list. Rows that are not selected
 * are drawn at quarter opacity. When the wheel reports a selected position, the matching flight is
 * passed to the registered callback. The view holder colours each row with this priority:
 * tournament registration, then a full flight, then the default accent.
 */
package cz.seltevex.teetime.ui.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.wongzhenyu.recyclerwheelview.RecyclerWheelViewAdapter

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.utils.convertDpToPixel
import cz.seltevex.teetime.utils.formatted

import kotlin.math.max
import kotlin.math.roundToInt

class TimelistWheelViewAdapter(
    val gameType: GameType,
    list: List<ReservationFlight> = emptyList()

) : RecyclerWheelViewAdapter() {

    /**
     * The adapter's own copy of the flights. The constructor list and each updateData list are
     * copied in, so changes to the caller's list do not show until updateData is called again.
     */
    private val flights: ArrayList<ReservationFlight> =
        ArrayList()

    private var onSelectedFlightCallback: OnSelectedFlightCallback? = null

    init {
        flights.addAll(list)

        // Every wheel row is given the same height, 40 dp converted once to whole pixels, for the
        // base class.
        setItemHeight(40f.convertDpToPixel().roundToInt())
    }

    fun setOnSelectedFlightCallback(onSelectedFlightCallback: OnSelectedFlightCallback) {
        this.onSelectedFlightCallback = onSelectedFlightCallback
    }

    /**
     * Replaces the whole list and redraws every row without diffing. Positions reported before
     * this call may no longer match the same flight.
     */
    fun updateData(newFlights: List<ReservationFlight>) {
        flights.clear()
        flights.addAll(newFlights)
        notifyDataSetChanged()
    }


    /**
     * The row is inflated without attaching it to the parent, because the RecyclerView adds the
     * returned view itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FlightTimeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.wheel_flight_item,
                parent,
                false
            )
        )
    }

    private fun onBindViewHolder(holder: FlightTimeViewHolder, flight: ReservationFlight) {
        holder.bind(flight, gameType)
    }


    /**
     * The cast assumes every holder came from onCreateItemViewHolder. The selected row is fully
     * opaque.
     */
    override fun onBindSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as FlightTimeViewHolder, flights[position])
        holder.itemView.alpha = 1.0f
    }

    /**
     * Rows that are not selected are dimmed to 0.25 alpha, which marks the selected row in the
     * wheel.
     */
    override fun onBindNotSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as FlightTimeViewHolder, flights[position])
        holder.itemView.alpha = 0.25f
    }

    override fun getWheelItemCount(): Int {
        return flights.size
    }

    /**
     * Out-of-range positions are only logged, so the callback is only given a flight from the
     * current list. For example, a stale position 5 after updateData shrinks the list to 3 flights
     * is logged and not passed on.
     */
    override fun onSelectedItemPosition(position: Int) {
        if (position >= 0 && position < flights.size) {
            onSelectedFlightCallback?.onSelectedFlight(flights[position])
        } else {
            Log.e("recyclerwheelview", "onSelectedItemPosition error")
        }
    }

    inner class FlightTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val context: Context = view.context
        val discountNameView: TextView = view.findViewById(R.id.discountNameView)
        val timeView: TextView = view.findViewById(R.id.timeView)
        val golfer1: ImageView = view.findViewById(R.id.golfer1)
        val golfer2: ImageView = view.findViewById(R.id.golfer2)
        val golfer3: ImageView = view.findViewById(R.id.golfer3)
        val golfer4: ImageView = view.findViewById(R.id.golfer4)

        /**
         * Sets every view on each call, including visibility and colour, because holders are
         * reused between rows with different flights and game types.
         */
        fun bind(flight: ReservationFlight, gameType: GameType) {
            flight.discount?.let {
                discountNameView.visibility = View.VISIBLE
                discountNameView.text = "${it.name}: -${it.percentage}%"
            } ?: kotlin.run {
                discountNameView.visibility = View.GONE
            }

            // Only the local time part of the flight time is shown.
            val time = flight.time?.toLocalTime().toString()
            timeView.text = time

            // Simulator rows hide all four icons. When a base price exists, it is appended to the
            // time, formatted in the flight's currency.
            if (gameType == GameType.simulator) {
                golfer1.visibility = View.GONE
                golfer2.visibility = View.GONE
                golfer3.visibility = View.GONE
                golfer4.visibility = View.GONE
                flight.basePrice?.let {
                    timeView.text = time + "     ${it.formatted(flight.currency)}"
                }

            } else {
                // Slots are filled from the last golfer icon backwards
                flight.apply {
                    // Icon k, counting from 1, reads booked slot max(0, flightSize - k) and is
                    // shown only while flightSize is at least k. For flightSize 4 with 2 booked
                    // slots, golfer4 takes slot 0, golfer3 takes slot 1, and golfer1 and golfer2
                    // stay empty. For flightSize 2 with 1 booked slot, golfer2 takes slot 0,
                    // golfer1 is empty, and golfer3 and golfer4 are gone. The size check keeps the
                    // get call within bookedSlots.
                    val size = bookedSlots?.size ?: 0
                    setPosition(
                        golfer1,
                        if (size > max(0, flightSize - 4 + 3)) bookedSlots?.get(
                            max(0, flightSize - 4 + 3)
                        ) else null,
                        cgkTournRegistration,
                        flightSize > 0
                    )
                    setPosition(
                        golfer2,
                        if (size > max(0, flightSize - 4 + 2)) bookedSlots?.get(
                            max(0, flightSize - 4 + 2)
                        ) else null,
                        cgkTournRegistration,
                        flightSize > 1
                    )
                    setPosition(
                        golfer3,
                        if (size > max(0, flightSize - 4 + 1)) bookedSlots?.get(
                            max(0, flightSize - 4 + 1)
                        ) else null,
                        cgkTournRegistration,
                        flightSize > 2
                    )
                    setPosition(
                        golfer4,
                        if (size > max(0, flightSize - 4 + 0)) bookedSlots?.get(
                            max(0, flightSize - 4 + 0)
                        ) else null,
                        cgkTournRegistration,
                        flightSize > 3
                    )
                }
            }

            // Tournament registration is checked before free == 0, so a registered flight keeps
            // the secondary accent at full opacity even when it is full.
            flight.apply {
                if (cgkTournRegistration) {
                    timeView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorSecondaryAccent
                        )
                    )
                    discountNameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorSecondaryAccent
                        )
                    )
                    timeView.alpha = 1.0f
                    discountNameView.alpha = 1.0f
                } else if (free == 0) {
                    timeView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorOccupied
                        )
                    )
                    discountNameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorOccupied
                        )
                    )
                    timeView.alpha = 0.5f
                    discountNameView.alpha = 0.5f
                } else {
                    timeView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorAccent
                        )
                    )
                    discountNameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorAccent
                        )
                    )
                    timeView.alpha = 1.0f
                    discountNameView.alpha = 1.0f
                }
            }
        }

        /**
         * Hidden slots use GONE so they take no space. An enabled slot shows a male or female
         * figure, blue under tournament registration and red otherwise. An empty slot shows a
         * green figure. VISIBLE is set explicitly because a recycled holder may have had the icon
         * hidden by a simulator row.
         */
        private fun setPosition(
            view: ImageView,
            member: ReservationFlightMember?,
            cgkTournRegistration: Boolean,
            enabled: Boolean
        ) {
            if (enabled) {
                view.visibility = View.VISIBLE
                if (member != null) {
                    if (cgkTournRegistration) {
                        view.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, if (member.sex == Sex.female) {
                                    R.drawable.ic_lady_blue
                                } else {
                                    R.drawable.ic_man_blue
                                }
                            )
                        )
                    } else {
                        view.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, if (member.sex == Sex.female) {
                                    R.drawable.ic_lady_red
                                } else {
                                    R.drawable.ic_man_red
                                }
                            )
                        )
                    }
                } else {
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_man_green
                        )
                    )
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the flight at the position the wheel settled on. It is only called for positions
     * inside the current list.
     */
    interface OnSelectedFlightCallback {
        fun onSelectedFlight(flight: ReservationFlight)
    }
}
