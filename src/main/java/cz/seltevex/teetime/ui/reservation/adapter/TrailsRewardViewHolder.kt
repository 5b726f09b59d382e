/*
 * Shows a reward as a row in the shared radio-selector item layout. bind wraps the title and
 * amount in a read-only IBasicItem for data binding. It then hides the leading icon and restyles
 * the action image into a fixed-width, padded trails icon.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.asPX

class TrailsRewardViewHolder(val binding: RvRadioSelectorItemBinding) :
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
        binding.actionView.setImageResource(R.drawable.ic_trails)
        binding.actionView.setPadding(8.asPX, 8.asPX, 8.asPX, 8.asPX)
        // The cast requires the action view's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        binding.actionView.layoutParams = (binding.actionView.layoutParams as LinearLayout.LayoutParams).apply {
            width = 50.asPX
            marginEnd = 0
        }
        // Applies the new model at once, so a recycled row does not show the previous item's
        // values for a frame.
        binding.executePendingBindings()
    }
}
