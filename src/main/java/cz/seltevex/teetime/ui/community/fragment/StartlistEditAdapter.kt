/*
 * Drives an editable tournament startlist made of flight headers, golfers, free slots,
 * registrations, plain headers, a drop-to-exclude placeholder and empty spacers, told apart by
 * each item's type code. getItemViewType hands that code to onCreateViewHolder, which picks the
 * layout and holder. onBindViewHolder then casts the item to the matching ViewType subclass, so a
 * type code and its subclass must always agree. Row backgrounds depend on the neighbouring items,
 * so a flight's rounded corners need a header before its first slot and an empty item after its
 * last. Taps on golfers and free slots, and on a flight header's edit button, reach clickListener
 * with the ViewType item itself.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvGolferItemStartlistBinding
import cz.seltevex.teetime.databinding.RvGolferItemStartlistDummyBinding
import cz.seltevex.teetime.databinding.RvHeaderStartlistItemBinding
import cz.seltevex.teetime.databinding.RvHeaderStartlistPlainItemBinding
import cz.seltevex.teetime.databinding.RvStartlistRegItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.ListPosition
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.asPX
import cz.seltevex.teetime.utils.localized

class

StartlistEditAdapter(
    val clickListener: ClickListener<ViewType>,
    val fragment: Fragment
) : Adapter<ViewHolder>() {

    // requireContext throws if the fragment is not attached when the adapter is built.
    val context: Context = fragment.requireContext()

    // setData replaces this list as a whole, and the row click lambdas index into it, so they
    // always see the latest data.
    var items: ArrayList<ViewType> = arrayListOf()

    fun setData(items: List<ViewType>) {

        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    // Returns the item's own type code, which both onCreateViewHolder and onBindViewHolder depend
    // on.
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == ViewType.TYPE_FLIGHT_HEADER) {
            val binding =
                RvHeaderStartlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FlightHeaderViewHolder(binding)

        } else if (viewType == ViewType.TYPE_GOLFER) {

            val binding =
                RvGolferItemStartlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Any exception from the item lookup or from clickListener is printed and swallowed,
            // so a tap does not crash the list.
            return GolferStartlistViewHolder(binding).listen { pos, _ ->
                try {
                    clickListener.onClick(items[pos])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if(viewType == ViewType.TYPE_GOLFER_DUMMY) {
            val binding =
                RvGolferItemStartlistDummyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GolferDummyViewHolder(binding).listen { pos, _ ->
                try {
                    clickListener.onClick(items[pos])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if(viewType == ViewType.TYPE_UNREGISTER_PLACEHOLDER) {
            // The placeholder reuses the free-slot layout, and DropPlaceholderViewHolder.bind sets
            // its text and height.
            val binding =
                RvGolferItemStartlistDummyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DropPlaceholderViewHolder(binding)

        } else if(viewType == ViewType.TYPE_REGISTRATION) {
            val binding =
                RvStartlistRegItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RegistrationViewHolder(binding)

        } else if(viewType == ViewType.TYPE_HEADER) {
            val binding =
                RvHeaderStartlistPlainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlainHeaderViewHolder(binding)

        } else {
            // Any type code not matched above, including TYPE_EMPTY, gets a plain empty row, which
            // is also the end marker that isBeforeEmpty checks for.
            val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            return EmptyViewHolder(view)
        }
    }

    // Reads the previous item, so position must be at least 1; a golfer or slot row always follows
    // a header or another slot.
    fun isAfterHeader(position: Int) =
        items[position - 1].type == ViewType.TYPE_FLIGHT_HEADER

    // Reads the next item, so a row must follow position; the empty item that closes a group
    // supplies it.
    fun isBeforeEmpty(position: Int) =
        items[position + 1].type == ViewType.TYPE_EMPTY

    // The header test is checked before the empty test. In [flightHeader, golfer A, golfer B, free
    // slot, empty], A is FIRST, B is MIDDLE and the free slot is LAST. A flight with a single slot
    // gets FIRST, even though an empty item follows it.
    fun getListPositionForGolfer(position: Int): ListPosition {
        return if (isAfterHeader(position)) {
            ListPosition.FIRST
        } else if (isBeforeEmpty(position)) {
            ListPosition.LAST
        } else {
            ListPosition.MIDDLE
        }
    }

    // Registrations have no header check, so they are only LAST (just before an empty item) or
    // MIDDLE.
    fun getListPositionForRegistration(position: Int): ListPosition {

        return if (isBeforeEmpty(position)) {
            ListPosition.LAST
        } else {
            ListPosition.MIDDLE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        // Each cast matches because the holder was created from the same type code; the !!
        // requires the golfer or flight to be present.
        if (holder is GolferStartlistViewHolder) {
            holder.bind(
                (item as ViewType.golfer).golfer!!,
                getListPositionForGolfer(position)
            )

        } else if(holder is GolferDummyViewHolder) {
            // free slots show "+" while there are registrations left to place
            holder.bind(
                (item as ViewType.dummyGolfer).golfer!!,
                getListPositionForGolfer(position),
                items.any { it.type == ViewType.TYPE_REGISTRATION }
            )

        } else if (holder is FlightHeaderViewHolder) {

            // A click on the header's edit button reports the whole flightHeader item, not the
            // TournamentFlight handed to the inner listener.
            holder.bind((item as ViewType.flightHeader).flight!!, object : ClickListener<TournamentFlight> {
                override fun onClick(value: TournamentFlight) {
                    clickListener.onClick(item)
                }

            })

        } else if (holder is RegistrationViewHolder) {

            holder.bind(
                (item as ViewType.registration).golfer!!,
                getListPositionForRegistration(position)
            )

        } else if (holder is PlainHeaderViewHolder) {

            holder.bind((item as ViewType.plainHeader).text)

        } else if (holder is DropPlaceholderViewHolder) {

            // The placeholder text is fixed and not taken from the item.
            holder.bind(localized(R.string.DRAG_HERE_TO_EXCLUDE))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // A golfer row whose background rounds the bottom-left corner for the FIRST slot, the
    // bottom-right corner for the LAST and neither corner in between.
    class GolferStartlistViewHolder(val binding: RvGolferItemStartlistBinding) : ViewHolder(binding.root) {

        fun bind(item: IGolfer, listPosition: ListPosition) {

            val context = binding.root.context

            if(listPosition == ListPosition.FIRST) {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.cell_left_bottom_rounded);
            } else if(listPosition == ListPosition.LAST) {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.cell_right_bottom_rounded);
            } else {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.cell_middle);
            }

            bind(item)
        }

        /**
         * Sets only the data and leaves the background from an earlier bind unchanged.
         */
        fun bind(item: IGolfer) {

            binding.model = item
            binding.executePendingBindings()
        }

    }

    class GolferDummyViewHolder(val binding: RvGolferItemStartlistDummyBinding) : ViewHolder(binding.root) {

        /**
         * Uses the grey cell drawables with the same corner rules as golfer rows; the golfer
         * passed in is not displayed.
         */
        fun bind(item: IGolfer, listPosition: ListPosition, showPlus: Boolean) {

            val context = binding.root.context

            if(listPosition == ListPosition.FIRST) {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.cell_grey_left_bottom_rounded);
            } else if(listPosition == ListPosition.LAST) {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.cell_grey_right_bottom_rounded);
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.cell_grey_middle);
            }

            bind(showPlus)
        }

        fun bind(showPlus: Boolean) {
            // Text and size are set together, so a recycled holder never keeps the plus sign at
            // the small size or the label at the large one.
            binding.textView.text = if(showPlus) "+" else localized(R.string.FREE_SLOT)
            binding.textView.textSize = if(showPlus) 25f else 15f
            binding.executePendingBindings()
        }
    }

    class DropPlaceholderViewHolder(val binding: RvGolferItemStartlistDummyBinding) : ViewHolder(binding.root) {
        fun bind(item: String) {

            binding.textView.text = item

            val layoutParams = binding.root.layoutParams
            // Height is forced to 50 converted by asPX, and layoutParams is assigned back so the
            // view lays out at the new height.
            layoutParams.height = 50.asPX
            binding.root.layoutParams = layoutParams


            binding.executePendingBindings()
        }
    }


    class FlightHeaderViewHolder(val binding: RvHeaderStartlistItemBinding) : ViewHolder(binding.root) {

        fun bind(item: TournamentFlight, clickListener: ClickListener<TournamentFlight>) {

            // Always uses the top-rounded cell, opening the group that the golfer rows below close
            // with bottom-rounded corners.
            binding.root.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.cell_top_rounded);
            binding.model = item
            // Setting the listener on every bind replaces the one left by the previous item when
            // the holder is recycled.
            binding.editButton.setOnClickListener { clickListener.onClick(item) }

            binding.executePendingBindings()

        }

    }

    class PlainHeaderViewHolder(val binding: RvHeaderStartlistPlainItemBinding) : ViewHolder(binding.root) {

        fun bind(item: String) {

            binding.root.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.cell_top_rounded);
            binding.titleView.text = item

            binding.executePendingBindings()

        }

    }

    class RegistrationViewHolder(val binding: RvStartlistRegItemBinding) : ViewHolder(binding.root) {

        fun bind(item: IGolfer, listPosition: ListPosition) {

            val context = binding.root.context

            // A registration row rounds both bottom corners only when it ends its section;
            // otherwise it uses the square middle cell.
            if(listPosition == ListPosition.LAST) {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.cell_bottom_rounded);
            } else {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.cell_middle);
            }

            bind(item)
        }

        fun bind(item: IGolfer) {

            binding.model = item
            binding.executePendingBindings()
        }

    }

}
