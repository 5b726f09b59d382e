/*
 * Extends the form adapter with one extra row kind, a wallet card, marked by the literal view type
 * 999, and leaves all other types to the parent. The item at a wallet card position must be a
 * WildcardItem whose data is a WalletCard. Cards that are a FakeWallerCard get a flag in the
 * layout, and clicks on a card reach the listener with the item at that position.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvWalletCardBinding
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class BenefitsAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // wallet card item type
            999 -> {
                val binding = RvWalletCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WalletCardViewHolder(binding)
                        .listen { pos, _ ->
                            try {
                                clickListener.onClick(items[pos])
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Only wallet card holders are bound here; every other holder, all created by the parent,
        // is bound by FormAdapter.
        if (holder is BenefitsAdapter.WalletCardViewHolder) {
            // Two casts: a 999 row whose item is not a WildcardItem carrying a WalletCard throws
            // ClassCastException.
            holder.bind((item as WildcardItem).data as WalletCard)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    inner class WalletCardViewHolder(val binding: RvWalletCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WalletCard) {
            binding.model = item
            // Tells the layout whether this card is a FakeWallerCard.
            binding.fake = item is FakeWallerCard
            binding.executePendingBindings()
        }
    }
}
