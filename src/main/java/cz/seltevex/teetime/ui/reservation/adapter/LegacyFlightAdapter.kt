/*
 * Lists the reservation flights of one game type, one row per flight, and passes the tapped flight
 * to the supplied click listener. setData stores the flights together with the number of places
 * the user wants. bind compares that number with each flight's free count to choose how the row
 * looks: normal, dimmed and disabled, or enabled in the secondary accent colour for tournament
 * registrations. For non-simulator games each row also shows up to four golfer icons: booked slots
 * in red or blue by sex, and open slots in green.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvLegacyFlightItemBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formatted

class LegacyFlightAdapter(val context: Context,
                          val gameType: GameType,
                          val clickListener: ClickListener<ReservationFlight>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<ReservationFlight>()
    /**
     * Number of places being reserved; rows whose free count is below this number are shown as
     * unavailable.
     */
    var selecting = 1

    fun setData(data: List<ReservationFlight>, selecting: Int) {
        this.selecting = selecting
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvLegacyFlightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click is looked up in items at the reported position, so it reaches the flight
        // currently shown in that row.
        return FlightViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FlightViewHolder -> holder.bind(item, gameType)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class FlightViewHolder(val binding: RvLegacyFlightItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val hcpTextView: TextView = binding.hcpLabel
        val timeView: TextView = binding.timeView
        val discountNameView: TextView = binding.discountNameView
        val discountPctView: TextView = binding.discountPctView
        val golfer1: ImageView = binding.golfer1
        val golfer2: ImageView = binding.golfer2
        val golfer3: ImageView = binding.golfer3
        val golfer4: ImageView = binding.golfer4
        val priceView: TextView = binding.priceView
        val userPriceView: TextView = binding.userPriceView

        fun bind(flight: ReservationFlight, gameType: GameType) {
            binding.flight = flight
            binding.executePendingBindings()
            val colorAccent = ContextCompat.getColor(context, R.color.colorAccent)
            // When the user's price differs, it is shown next to the base price; otherwise
            // userPriceView shows only the base price.
            if (flight.userPrice != flight.basePrice) {
                userPriceView.text = flight.userPrice?.formatted(flight.currency)
                priceView.text = flight.basePrice?.formatted(flight.currency)
                priceView.visibility = View.VISIBLE
            } else {
                userPriceView.text = flight.basePrice?.formatted(flight.currency)
                priceView.visibility = View.GONE
            }
            timeView.setTextColor(colorAccent)
            timeView.text = flight.time?.toLocalTime().toString()

            if (gameType == GameType.simulator) {
                golfer1.visibility = View.GONE
                golfer2.visibility = View.GONE
                golfer3.visibility = View.GONE
                golfer4.visibility = View.GONE
            } else {
                val golfersList = flight.bookedSlots

                // Positions are filled from the last slot of the flight backwards
                val g1 = golfersList?.getOrNull(kotlin.math.max(0, flight.flightSize - 4 + 3))
                val g2 = golfersList?.getOrNull(kotlin.math.max(0, flight.flightSize - 4 + 2))
                val g3 = golfersList?.getOrNull(kotlin.math.max(0, flight.flightSize - 4 + 1))
                val g4 = golfersList?.getOrNull(kotlin.math.max(0, flight.flightSize - 4 + 0))

                setPosition(golfer1, g1, flight.cgkTournRegistration, flight.flightSize > 0)
                setPosition(golfer2, g2, flight.cgkTournRegistration, flight.flightSize > 1)
                setPosition(golfer3, g3, flight.cgkTournRegistration, flight.flightSize > 2)
                setPosition(golfer4, g4, flight.cgkTournRegistration, flight.flightSize > 3)
            }

            // A nine-hole requirement replaces the discount name; a flight without enough room
            // clears the name again below.
            if (flight.requiredGameType == GameType.nine) discountNameView.setText(R.string.ONLY_9_HOLES)
            else discountNameView.text = flight.discount?.name

            // Every branch sets colour, alpha and enabled state for all four texts, because
            // holders are recycled and would otherwise keep the previous flight's look.
            if (flight.free < selecting) {
                val colorTextSec = ContextCompat.getColor(context, if(flight.cgkTournRegistration) R.color.colorSecondaryAccent else R.color.colorTextSecondary)

                discountNameView.text = ""
                discountPctView.setTextColor(colorTextSec)
                discountNameView.setTextColor(colorTextSec)
                timeView.setTextColor(colorTextSec)
                userPriceView.setTextColor(colorTextSec)

                // Tournament registrations stay clickable at full opacity even without room; other
                // full flights are dimmed to half opacity and the row is disabled.
                if (flight.cgkTournRegistration) {
                    timeView.alpha = 1f
                    discountPctView.alpha = 1f
                    discountNameView.alpha = 1f
                    userPriceView.alpha = 1f
                    binding.root.isEnabled = true
                } else {
                    timeView.alpha = 0.5f
                    discountPctView.alpha = 0.5f
                    discountNameView.alpha = 0.5f
                    userPriceView.alpha = 0.5f
                    binding.root.isEnabled = false
                }
            } else {
                val colorAccent = ContextCompat.getColor(context, R.color.colorAccent)
                binding.root.isEnabled = true
                discountPctView.setTextColor(colorAccent)
                discountNameView.setTextColor(colorAccent)
                timeView.setTextColor(colorAccent)
                userPriceView.setTextColor(colorAccent)
                timeView.alpha = 1f
                userPriceView.alpha = 1f
                discountPctView.alpha = 1f
                discountNameView.alpha = 1f
            }

            // Simulator rows skip the handicap label, just as they hide the golfer icons.
            if (gameType != GameType.simulator) {
                flight.hcpLabel?.let {
                    hcpTextView.text = it
                    hcpTextView.visibility = View.VISIBLE
                } ?: run {
                    hcpTextView.text = ""
                    hcpTextView.visibility = View.GONE
                }
            }
        }

        /**
         * visible decides whether the icon appears at all. A booked golfer gets a blue icon for
         * tournament registrations or a red one otherwise, female or male by sex. An empty slot
         * gets the green icon.
         */
        private fun setPosition(view: ImageView, golfer: ReservationFlightMember?, isCgk: Boolean, visible: Boolean) {
            if (visible) {
                view.visibility = View.VISIBLE
                golfer?.let {
                    if (isCgk) {
                        view.setImageDrawable(ContextCompat.getDrawable(context,
                            if (it.sex == Sex.female) R.drawable.ic_lady_blue else R.drawable.ic_man_blue))
                    } else {
                        view.setImageDrawable(ContextCompat.getDrawable(context,
                            if (it.sex == Sex.female) R.drawable.ic_lady_red else R.drawable.ic_man_red))
                    }

                } ?: view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_man_green))

            } else view.visibility = View.GONE
        }

    }
}
