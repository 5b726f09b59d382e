package cz.seltevex.teetime.ui.reservation.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.asPX

/**
 * The TCoin bonus row of a checkout summary (reservation, driving range): the title and the TCoins
 * the purchase earns, shown as "+amount" next to the TCoin icon. Laid out like TrailsRewardViewHolder.
 */
class TCoinViewHolder(val binding: RvRadioSelectorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, amount: Int) {
        binding.model = object : IBasicItem {
            // Read-only item: setters are ignored
            override var name: String
                get() = title
                set(value) {}
            override var id: Int
                get() = 0
                set(value) {}
            override val value: String
                get() = "+${amount}"
            override val image: ImageData? = null
        }
        binding.iconView.visibility = View.GONE
        binding.actionView.setImageResource(R.drawable.ic_tcoin)
        binding.actionView.setPadding(8.asPX, 8.asPX, 8.asPX, 8.asPX)
        binding.actionView.layoutParams = (binding.actionView.layoutParams as LinearLayout.LayoutParams).apply {
            width = 50.asPX
            marginEnd = 0
        }
        binding.executePendingBindings()
    }
}
