/*
 * Renders the rows of PersonalViewModel.ViewType. Each row's view type is its type code:
 * onCreateViewHolder picks a holder for that code, and onBindViewHolder casts the item to the
 * subclass that holder expects. Header, label-value, year and button rows reuse FormAdapter's
 * holders. The charts and the bio have holders of their own. The year and bio rows get their tap
 * handler when the holder is created, while buttons get theirs on each bind; both report the row
 * item to clickListener. Bar charts are built from weighted nested LinearLayouts, and the HCP
 * chart is drawn into a bitmap.
 */
package cz.seltevex.teetime.ui.golfer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvBarchartBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvLinechartBinding
import cz.seltevex.teetime.databinding.RvUserBioItemBinding
import cz.seltevex.teetime.model.HcpEvent
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.golfer.viewmodel.PersonalViewModel.ViewType
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.localized

/**
 * Rows of the golfer's personal page. The row's view type is the type code of its ViewType; the
 * year row, the bio and the buttons report taps with the row itself.
 */
class PersonalAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData copies the elements into this list, so later changes to the list passed in do not
     * show until setData is called again.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    /**
     * Replaces the whole list and rebinds every row, with no diffing.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The three chart codes all map to BarChartViewHolder. onBindViewHolder then tells them apart
     * by the item's class.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code not listed here gets an EmptyViewHolder, which onBindViewHolder leaves
        // untouched.
        return when (viewType) {
            ViewType.TYPE_HEADER -> FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(inflater, parent, false))
            ViewType.TYPE_LABEL_VALUE -> FormAdapter.LabelValueViewHolder(RvLabelValueItemBinding.inflate(inflater, parent, false))
            // The lambda looks up items[pos] at tap time, so it reports the row at that position
            // when tapped, not the row that was there when the holder was made.
            ViewType.TYPE_YEAR_PICKER -> FormAdapter.RadioViewHolder(RvFormRadioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            ViewType.TYPE_CHART_HOLES, ViewType.TYPE_CHART_STROKES, ViewType.TYPE_CHART_STABLEFORD ->
                BarChartViewHolder(RvBarchartBinding.inflate(inflater, parent, false))
            ViewType.TYPE_CHART_HCP -> HcpChartViewHolder(RvLinechartBinding.inflate(inflater, parent, false))
            ViewType.TYPE_BIO -> BioViewHolder(RvUserBioItemBinding.inflate(inflater, parent, false))
                .listen { pos, _ -> clickListener.onClick(items[pos]) }
            ViewType.TYPE_BUTTON -> FormAdapter.ButtonViewHolder(RvFormButtonItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    /**
     * Each branch casts the item to the subclass tied to its holder. A row whose type code does
     * not match its class would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((item as ViewType.header).title))
            is FormAdapter.LabelValueViewHolder -> (item as ViewType.labelValue).let { holder.bind(it.title, it.value) }
            is FormAdapter.RadioViewHolder -> holder.bind(LinkItem(localized(R.string.YEAR), value = (item as ViewType.yearPicker).year.toString()))
            is BarChartViewHolder -> when (item) {
                is ViewType.chartHoles -> holder.bind(
                    listOf(
                        localized(R.string.EAGLES) to item.data.eagles.toDouble(),
                        localized(R.string.BIRDIES) to item.data.birdies.toDouble(),
                        localized(R.string.PARS) to item.data.pars.toDouble(),
                        localized(R.string.BOGEYS) to item.data.bogeys.toDouble(),
                        localized(R.string.DOUBLE_BOGEYS) to item.data.doubleBogeys.toDouble(),
                        localized(R.string.TRIPLE_BOGEYS) to item.data.tripleBogeys.toDouble(),
                        localized(R.string.OTHERS) to item.data.others.toDouble()
                    )
                )
                is ViewType.chartStrokes -> holder.bind(listOf("PAR 3" to item.data.par3, "PAR 4" to item.data.par4, "PAR 5" to item.data.par5))
                is ViewType.chartStableford -> holder.bind(listOf("PAR 3" to item.data.par3, "PAR 4" to item.data.par4, "PAR 5" to item.data.par5))
                else -> {}
            }
            is HcpChartViewHolder -> holder.bind((item as ViewType.chartHcp).data)
            is BioViewHolder -> {
                // executePendingBindings applies the new golfer at once, so a recycled row does
                // not show the previous golfer until the next frame.
                holder.binding.model = (item as ViewType.bio).golfer
                holder.binding.executePendingBindings()
            }
            is FormAdapter.ButtonViewHolder -> {
                // Only removeFriend, addFriend and playedGamesLink carry a title. Any other item
                // in a button holder gets an empty label.
                val title = when (item) {
                    is ViewType.removeFriend -> item.title
                    is ViewType.addFriend -> item.title
                    is ViewType.playedGamesLink -> item.title
                    else -> ""
                }
                // The listener is set again on every bind and captures this item, so a recycled
                // button reports the row it currently shows.
                holder.bind(ButtonItem(title), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
        }
    }

    /**
     * The bio holder only keeps the binding. Its tap handler is attached in onCreateViewHolder.
     */
    class BioViewHolder(val binding: RvUserBioItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One horizontal bar per value, its length relative to the largest value, with the label on
     * the left and the number on the right.
     */
    class BarChartViewHolder(val binding: RvBarchartBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebuilds every bar from scratch on each bind. The labels and their order come from the
         * list passed in.
         */
        fun bind(values: List<Pair<String, Double>>) {
            val chart = binding.chart
            val context = chart.context
            // Without this, a recycled holder would keep its old bars and add the new ones below
            // them.
            chart.removeAllViews()
            // This is the scale for the bar lengths. For example, values 2, 5 and 0 give max 5 and
            // bar fractions 0.4, 1.0 and 0.0. If the list is empty or every value is zero, max
            // falls back to 1.0, so the division below gives 0 rather than NaN.
            val max = values.maxOfOrNull { it.second }?.takeIf { it > 0 } ?: 1.0
            val barColor = ContextCompat.getColor(context, R.color.colorAccent)
            values.forEach { (label, value) ->
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    // The padding here and the 24 bar height below are raw pixels, not dp.
                    setPadding(0, 4, 0, 4)
                }
                row.addView(TextView(context).apply {
                    text = label
                    // The label, bar and number columns have zero width and weights 0.35, 0.5 and
                    // 0.15, which sum to 1. Each therefore gets that share of the row width.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.35f)
                })
                val bars = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(0, 24, 0.5f)
                    // With weightSum fixed at 1, a bar with weight value/max fills just that
                    // fraction of the bar area, and the rest stays empty.
                    weightSum = 1f
                }
                bars.addView(View(context).apply {
                    setBackgroundColor(barColor)
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (value / max).toFloat())
                })
                row.addView(bars)
                row.addView(TextView(context).apply {
                    // Whole numbers show without decimals, so 4.0 shows as "4". Other values show
                    // one decimal, so 2.25 shows as "2.3". String.format uses the default locale,
                    // so the decimal mark may be a comma.
                    text = if (value % 1.0 == 0.0) value.toInt().toString() else String.format("%.1f", value)
                    gravity = Gravity.END
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.15f)
                })
                chart.addView(row)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * The HCP course over the events, oldest first, drawn as a line into the row's image.
     */
    class HcpChartViewHolder(val binding: RvLinechartBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Points are plotted in list order, left to right. This method does not sort them.
         */
        fun bind(events: List<HcpEvent>) {
            // The bitmap is always 600 by 300 pixels, whatever the size of the view.
            val width = 600
            val height = 300
            val padding = 20f
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val values = events.map { it.hcpNumber }
            // An empty list gives min and max of 0 and an empty path, so the image stays
            // transparent.
            val max = values.maxOrNull() ?: 0f
            val min = values.minOrNull() ?: 0f
            // If every value is equal, range is 1 and the line lies flat at the bottom. For
            // example, with 10, 12 and 14, min is 10 and range is 4. Then 14 maps to y = 300 - 20
            // - 4/4 × 260 = 20 (top), and 10 maps to y = 280 (bottom).
            val range = (max - min).takeIf { it > 0f } ?: 1f
            // Three values give stepX = (600 - 40) / 2 = 280, so x is 20, 300 and 580. A single
            // value gives stepX 0 and only a moveTo, so no line is visible.
            val stepX = if (values.size > 1) (width - 2 * padding) / (values.size - 1) else 0f
            val path = Path()
            values.forEachIndexed { i, v ->
                val x = padding + i * stepX
                // Higher handicap is drawn higher up.
                val y = height - padding - (v - min) / range * (height - 2 * padding)
                // The first point starts the path and every later point extends it.
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(binding.chart.context, R.color.colorAccent)
                style = Paint.Style.STROKE
                strokeWidth = 4f
            }
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawPath(path, paint)
            // A new bitmap is created and set on every bind.
            binding.chart.setImageBitmap(bitmap)
            binding.executePendingBindings()
        }
    }
}
