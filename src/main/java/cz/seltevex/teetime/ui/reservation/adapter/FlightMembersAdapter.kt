/*
 * Shows the slots of one reservation flight as a list. setData turns the flight's free count and
 * the number of places being selected into placeholder rows, adds the members already booked, and
 * refreshes the whole list. FlightMemberViewHolder then binds each row. Booked members are
 * coloured by whether the flight is a tournament registration, and only placeholder rows show a
 * price. The flight stored by setData is shared with binding, so rows bind nothing until setData
 * has run.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFlightMemberItemBinding
import cz.seltevex.teetime.model.EmptyFlightMember
import cz.seltevex.teetime.model.FlightMember
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.SelectedFlightMember
import cz.seltevex.teetime.utils.formatted

class FlightMembersAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by setData; while it is null, onBindViewHolder leaves every row unbound.
     */
    var flight: ReservationFlight? = null
    var items = arrayListOf<FlightMember>()

    /**
     * Rows come out as selected placeholders first, then empty placeholders, then booked members.
     * With free 3 and selecting 2, that is two selected rows and one empty row. With free 1 and
     * selecting 2 there is not enough room, so only one empty row is added and no selected row.
     */
    fun setData(flight: ReservationFlight, selecting: Int) {
        this.flight = flight
        items.clear()

        val list = mutableListOf<FlightMember>()
        flight.let {
            if (it.free > 0) {
                val freeSlots = it.free - selecting
                if (freeSlots >= 0) {
                    for (i in 0 until selecting) {
                        list.add(SelectedFlightMember())
                    }

                    for (i in 0 until freeSlots) {
                        list.add(EmptyFlightMember())
                    }
                } else {
                    for (i in 0 until it.free) {
                        list.add(EmptyFlightMember())
                    }
                }
            }
            it.bookedSlots?.forEach { member ->
                list.add(member)
            }
        }
        items.addAll(list)
        // The list is replaced as a whole, so the whole view is refreshed rather than single rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvFlightMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlightMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        flight?.let {
            when (holder) {
                is FlightMemberViewHolder -> holder.bind(item, it, position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class FlightMemberViewHolder(val binding: RvFlightMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlightMember, flight: ReservationFlight, position: Int) {
            binding.player = item
            binding.flight = flight
            binding.executePendingBindings()

            val color: Int
            if (item is ReservationFlightMember) {
                if (flight.cgkTournRegistration) {
                    color = ContextCompat.getColor(context, R.color.colorSecondaryAccent)
                } else {
                    color = ContextCompat.getColor(context, R.color.colorOccupied)
                }
                binding.priceView.visibility = View.GONE
                binding.userPriceView.visibility = View.GONE
            } else {
                color = ContextCompat.getColor(context, R.color.colorAccent)
                binding.priceView.visibility = View.VISIBLE
                // Only the first row may show the user's own price, and only when it differs from
                // the base price; every other placeholder row shows the base price.
                if (position == 0 && flight.userPrice != flight.basePrice) {
                    binding.priceView.text = flight.userPrice?.formatted(flight.currency)
                    binding.userPriceView.visibility = View.VISIBLE
                } else {
                    binding.priceView.text = flight.basePrice?.formatted(flight.currency)
                    binding.userPriceView.visibility = View.GONE
                }
            }
            binding.titleView.setTextColor(color)
            ImageViewCompat.setImageTintList(binding.iconView, ColorStateList.valueOf(color))
        }
    }
}
