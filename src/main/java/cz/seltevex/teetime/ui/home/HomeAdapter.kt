/*
 * Shows the home screen as a RecyclerView list of HomeRow entries, each drawn by its own view
 * holder. A caller fills the list through setData. getItemViewType then reads each row's integer
 * type, onCreateViewHolder turns that number into a holder, and onBindViewHolder picks the bind
 * call by the holder's class and casts the row to the matching HomeRow subtype. Clicks go back out
 * through the single HomeClickListener given to the constructor. Whole-row taps arrive as onClick
 * with the row, and buttons inside the reservation, self-check, map, tournament and driving rows
 * arrive as the dedicated open calls. The inner holder classes reach that listener through the
 * adapter.
 */
package cz.seltevex.teetime.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvBannerItemBinding
import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBinding
import cz.seltevex.teetime.databinding.RvHomeMessagesItemBinding
import cz.seltevex.teetime.databinding.RvHomeNewsItemBinding
import cz.seltevex.teetime.databinding.RvHomeProminentItemBinding
import cz.seltevex.teetime.databinding.RvHomeResMapItemBinding
import cz.seltevex.teetime.databinding.RvHomeResScMapItemBinding
import cz.seltevex.teetime.databinding.RvNewHomeResMapItemBinding
import cz.seltevex.teetime.databinding.RvNewHomeResScItemBinding
import cz.seltevex.teetime.databinding.RvNewHomeTournDrItemBinding
import cz.seltevex.teetime.ui.BannerViewHolder
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LargeButtonViewHolder
import cz.seltevex.teetime.ui.home.HomeRow.Messages
import cz.seltevex.teetime.ui.home.HomeRow.NewReservationMap
import cz.seltevex.teetime.ui.home.HomeRow.NewReservationSelfCheck
import cz.seltevex.teetime.ui.home.HomeRow.NewTournamentDR
import cz.seltevex.teetime.ui.home.HomeRow.ReservationMap
import cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap
import cz.seltevex.teetime.ui.home.HomeRow.banner
import cz.seltevex.teetime.ui.home.HomeRow.header
import cz.seltevex.teetime.ui.home.HomeRow.nearestCourse
import cz.seltevex.teetime.ui.home.HomeRow.news
import cz.seltevex.teetime.ui.home.HomeRow.showNews
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * The context is used only to inflate the fallback empty row; every other layout is inflated from
 * the parent's context.
 */
class HomeAdapter(val clickListener: HomeClickListener, val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing list read by position in every adapter callback and in the row-click lambdas; change
     * its contents through setData so the view is told to redraw.
     */
    var items = ArrayList<HomeRow>()

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list
     * reach the screen only after another setData call. The full notify redraws every row because
     * no per-item change is computed; an empty list simply leaves the screen blank.
     */
    fun setData(items: List<HomeRow>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The number returned here is the key onCreateViewHolder switches on, so each HomeRow subtype
     * must report the type whose holder casts to it in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // View types match the values returned by HomeRow.type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Types 0, 3, 4, 7 and 11 get a whole-row click through listen. Its lambda looks the row
        // up in items by the position it is given when the tap happens, not by the row bound at
        // creation. The other types handle taps with buttons wired in bind, or not at all.
        when (viewType) {
            0 -> {
                return HomeProminentViewHolder(RvHomeProminentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            1 -> {
                return HomeReservationSelfCheckMapViewHolder(RvHomeResScMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                return HomeReservationMapViewHolder(RvHomeResMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                return FeaturedCourseViewHolder(RvFeaturedCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            4 -> {
                return HomeMessagesViewHolder(RvHomeMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            5 -> {
                return LargeButtonViewHolder(RvFormLargeButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            6 -> {
                return HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            7 -> {
                return HomeNewsViewHolder(RvHomeNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            8 -> {
                return NewHomeReservationScViewHolder(RvNewHomeResScItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            9 -> {
                return NewHomeReservationMapViewHolder(RvNewHomeResMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            10 -> {
                return NewHomeTournDrViewHolder(RvNewHomeTournDrItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            11 -> {
                return BannerViewHolder(RvBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            else -> {
                // Any type outside 0 to 11, say 12 or -1, lands here; onBindViewHolder has no
                // branch for EmptyViewHolder, so this row stays as inflated and nothing is bound
                // to it.
                return EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
            }
        }
    }

    /**
     * Picks the bind call by the holder's class, then casts the row. The cast relies on the
     * pairing in onCreateViewHolder: a row reporting type 8 gets NewHomeReservationScViewHolder
     * and must be a NewReservationSelfCheck, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HomeProminentViewHolder -> holder.bind(item)
            is HomeReservationSelfCheckMapViewHolder -> holder.bind(item as ReservationSelfcheckMap)
            is HomeReservationMapViewHolder -> holder.bind(item as ReservationMap)
            is NewHomeReservationMapViewHolder -> holder.bind(item as NewReservationMap)
            is NewHomeReservationScViewHolder -> holder.bind(item as NewReservationSelfCheck)
            is NewHomeTournDrViewHolder -> holder.bind(item as NewTournamentDR)
            is HomeMessagesViewHolder -> holder.bind(item as Messages)
            is HomeNewsViewHolder -> holder.bind(item as news)
            is FeaturedCourseViewHolder -> holder.bind((item as nearestCourse).course)
            is LargeButtonViewHolder -> holder.bind(ButtonItem((item as showNews).text), object : BasicClickListener {
                override fun onClick() {
                    // Passes the showNews row itself, so the listener receives a row object just
                    // as it does for a whole-row tap.
                    clickListener.onClick(item)
                }
            })
            is HeaderViewHolder -> holder.bind(HeaderItem((item as header).text))
            is BannerViewHolder -> holder.bind((item as banner).banner)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Takes the plain HomeRow, so it binds whatever row was given type 0 without any cast.
     */
    inner class HomeProminentViewHolder(val binding: RvHomeProminentItemBinding) : ViewHolder(binding.root) {
        fun bind(item: HomeRow) {
            binding.model = item
            // executePendingBindings applies the new model immediately instead of on the next
            // frame, so a recycled view does not keep showing the previous row's data while it is
            // laid out.
            binding.executePendingBindings()
        }
    }

    inner class HomeReservationSelfCheckMapViewHolder(val binding: RvHomeResScMapItemBinding) : ViewHolder(binding.root) {
        fun bind(item: ReservationSelfcheckMap) {
            binding.model = item
            binding.executePendingBindings()
            // Listeners are set on every bind, replacing those left from the row this recycled
            // view showed before; each forwards to the adapter's listener without passing the row.
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }
            binding.selfcheckButton.setOnClickListener { clickListener.openSelfcheckin() }
            // Visibility is set explicitly on each bind: map button shown, course button hidden,
            // regardless of the layout's defaults.
            binding.mapButton.visibility = View.VISIBLE
            binding.courseButton.visibility = View.GONE
            binding.mapButton.setOnClickListener { clickListener.openMap() }
        }
    }

    inner class HomeReservationMapViewHolder(val binding: RvHomeResMapItemBinding) : ViewHolder(binding.root) {
        fun bind(item: ReservationMap) {
            binding.model = item
            binding.executePendingBindings()
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }
            // Same map and course toggle as the self-check variant, minus the self-check button.
            binding.mapButton.visibility = View.VISIBLE
            binding.courseButton.visibility = View.GONE
            binding.mapButton.setOnClickListener { clickListener.openMap() }
        }
    }

    inner class HomeMessagesViewHolder(val binding: RvHomeMessagesItemBinding) : ViewHolder(binding.root) {
        fun bind(item: Messages) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    inner class HomeNewsViewHolder(val binding: RvHomeNewsItemBinding) : ViewHolder(binding.root) {
        fun bind(item: news) {
            // Binds the wrapped news object rather than the row, so the layout's model is the news
            // entry itself.
            binding.model = item.news
            binding.executePendingBindings()
        }
    }

    inner class NewHomeReservationScViewHolder(val binding: RvNewHomeResScItemBinding) : ViewHolder(binding.root) {
        fun bind(item: NewReservationSelfCheck) {
            // The newer reservation, map and tournament rows only wire click listeners and leave
            // button visibility to their layouts.
            binding.model = item
            binding.executePendingBindings()
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }
            binding.scButton.setOnClickListener { clickListener.openSelfcheckin() }
        }
    }

    inner class NewHomeReservationMapViewHolder(val binding: RvNewHomeResMapItemBinding) : ViewHolder(binding.root) {
        fun bind(item: NewReservationMap) {
            binding.model = item
            binding.executePendingBindings()
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }
            binding.mapButton.setOnClickListener { clickListener.openMap() }
        }
    }

    inner class NewHomeTournDrViewHolder(val binding: RvNewHomeTournDrItemBinding) : ViewHolder(binding.root) {
        fun bind(item: NewTournamentDR) {
            binding.model = item
            binding.executePendingBindings()
            // Both buttons call back without arguments, so the listener cannot tell which row they
            // came from; only one row of this type is told apart by the call itself.
            binding.tournamentsButton.setOnClickListener { clickListener.openTournaments() }
            binding.drivingsButton.setOnClickListener { clickListener.openDrivings() }
        }
    }

    /**
     * Callbacks the home screen receives: onClick with the row for whole-row taps and the news
     * button, plus one no-argument call per in-row button destination.
     */
    interface HomeClickListener : ClickListener<HomeRow> {
        fun openTournaments()
        fun openDrivings()
        fun openMap()
        fun openSelfcheckin()
        fun openCourseDetail()
        fun openReservation()
    }
}
