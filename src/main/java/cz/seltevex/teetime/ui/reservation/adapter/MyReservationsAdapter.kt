/*
 * Shows reservations as heading rows and golfer rows from MyReservationsViewModel.ViewType.
 * Headings reuse the label-value holder and golfer rows use the radio holder; both report taps
 * with the row at the tapped position. onBindViewHolder builds the display text itself from each
 * row's item and leaves out parts that are null.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.reservation.viewmodel.MyReservationsViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized

/**
 * My reservations: for each reservation a heading (course, resource, start, game) and one row per
 * golfer in it (name, services, paid). Taps on both go back to the fragment.
 */
class MyReservationsAdapter(val context: Context, val clickListener: ClickListener<ViewType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy, cleared and refilled by setData.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The row's code picks the holder. Unknown codes get an EmptyViewHolder.
            ViewType.TYPE_HEADER -> FormAdapter.LabelValueViewHolder(RvLabelValueItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            ViewType.TYPE_RES -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FormAdapter.LabelValueViewHolder -> (item as? ViewType.reservationHeader)?.item?.let { header ->
                val place = listOfNotNull(header.courseName, header.resourceName?.takeIf { it != header.courseName }).joinToString(" - ")
                // Game type and allocation end are joined with ", ". When both are null the text
                // is empty, and ifEmpty turns it into null.
                val secondLine = listOfNotNull(
                    header.gameType?.toString(),
                    header.allocation?.let { "${localized(R.string.ALLOCATION_VALID_TO)} ${it.fullString()}" }
                ).joinToString(", ")
                // A missing start is shown as an empty value.
                holder.bind(place, header.start?.fullString() ?: "", secondLine.ifEmpty { null })
            }
            is FormAdapter.RadioViewHolder -> (item as? ViewType.reservation)?.item?.let { reservation ->
                val details = listOfNotNull(
                    reservation.servicesString?.takeIf { it.isNotEmpty() },
                    reservation.voucher,
                    if (reservation.isPaid) localized(R.string.PAID) else null
                ).joinToString(", ")
                // An empty services string is dropped by takeIf. For example, services "Cart", no
                // voucher and paid gives "Cart" followed by ", " and the PAID text. A missing
                // golfer name is shown as an empty label.
                holder.bind(LinkItem(reservation.golferName ?: "", null, null, details.ifEmpty { null }))
            }
        }
    }
}
