/*
 * Turns a flat list of ReservationSummaryViewModel.ReservationViewItemType entries into the rows
 * of a reservation summary screen. Each entry's numeric type code picks one of the view holders in
 * onCreateViewHolder. onBindViewHolder then matches on the holder class and casts the entry to the
 * subclass that holder expects. Most interactive rows report taps by passing an entry, or a new
 * entry built from it, to the single clickListener supplied by the owner. The adapter keeps only
 * its own copy of the entries, which setData refreshes.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvBannerItemBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormHyperlinkItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.databinding.RvResAddonItemBinding
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBinding
import cz.seltevex.teetime.databinding.RvResGolferHeaderItemBinding
import cz.seltevex.teetime.databinding.RvResPlayerSummaryItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.BannerViewHolder
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel
import cz.seltevex.teetime.utils.getAsPX
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

/**
 * A RecyclerView adapter that keeps one list of view items. Taps travel back through
 * clickListener, and context inflates the fallback empty row. View holders are created from each
 * item's type code and bound by holder class, so each item's code and its subclass must agree.
 */
class ReservationSummaryAdapter(val clickListener: ClickListener<ReservationSummaryViewModel.ReservationViewItemType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * The adapter's own list, which every position lookup reads. This covers binding, item
     * counting and the tap lambdas that resolve items[pos] when the tap happens.
     */
    var items : ArrayList<ReservationSummaryViewModel.ReservationViewItemType> = arrayListOf()

    /**
     * Replaces the adapter's own contents with the given list, so later changes to the caller's
     * list do not affect what is shown. notifyDataSetChanged then rebinds every visible row, with
     * no per-item change animations.
     */
    fun setData(items: List<ReservationSummaryViewModel.ReservationViewItemType>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()

    }

    /**
     * The type code stored on each item is the view type, so onCreateViewHolder's codes and the
     * view model's codes must match.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
    /***********************************************************************************************
     *
     *  basics
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 3 and 9 share the checkbox row. Codes 6, 7, 8, 11, 13, 14 and 18 get no row-level
        // tap listener. Any code not listed here falls through to the empty placeholder row.
        when(viewType){
            0 -> {
                val binding: RvResSummaryItemBinding = RvResSummaryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ReservationSummaryViewHolder(binding)
            }
            1 -> {
                val binding: RvResPlayerSummaryItemBinding = RvResPlayerSummaryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The listen lambda receives the adapter position and looks the item up in items
                // at tap time. A reused holder therefore reports whichever item it currently
                // shows.
                return SummaryGolferViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
            }
            2 -> {
                val binding: RvResAddonItemBinding = RvResAddonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SummaryProductViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
            }
            3, 9 -> return CheckboxViewHolder(
                RvFormCheckboxLabeledItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen{pos, _ ->
                clickListener.onClick(items[pos])
            }
            4 -> return FormAdapter.ButtonViewHolder(
                RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen{pos, _ ->
                clickListener.onClick(items[pos])
            }
            5 -> return FormAdapter.RadioViewHolder(
                RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen{pos, _ ->
                clickListener.onClick(items[pos])
            }
            6 -> return FormAdapter.LabelValueViewHolder(
                RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            7 -> return FormAdapter.TextInputViewHolder(
                RvTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            8 -> {
                val binding: RvResGolferHeaderItemBinding = RvResGolferHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SummaryGolferHeaderViewHolder(binding)
            }
            10 -> return FormAdapter.GPayButtonViewHolder(
                RvGpayButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen{pos, _ ->
                clickListener.onClick(items[pos])
            }
            11 -> {
                val binding: RvFormHeaderItemBinding = RvFormHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return FormAdapter.HeaderViewHolder(binding)
            }
            12 -> {
                val binding: RvResAddonNoimageItemBinding = RvResAddonNoimageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SummaryGameProductViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
            }
            // The promo code, coin and trails rows share one layout, and each class below
            // configures it differently during bind.
            13 -> return PromoCodeViewHolder(
                        RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            14 -> return TCoinViewHolder(
                        RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            15 -> {
                val binding: RvResAddonNoimageItemBinding = RvResAddonNoimageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectableNoImageProductViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
            }
            16 -> {
                val binding: RvResAddonItemBinding = RvResAddonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectableProductViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
            }
            17 -> return FormAdapter.HyperlinkViewHolder(
                RvFormHyperlinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen{pos, _ ->
                clickListener.onClick(items[pos])
            }
            18 -> return TrailsRewardViewHolder(
                RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            19 -> {
                val binding: RvBannerItemBinding = RvBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BannerViewHolder(binding).listen{ pos, _->
                    clickListener.onClick(items[pos])

                }
              
            }
        }

        // Reached only for type codes with no case above. It inflates with the adapter's context
        // rather than parent.context.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        return EmptyViewHolder(view)


    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is picked by position, and the branch is picked by holder class. Each unchecked
        // cast below throws ClassCastException if an item's type code leads to this holder while
        // the item is a different subclass.
        val item = items[position]
        when(holder) {

            is BannerViewHolder -> {
                holder.bind((item as ReservationSummaryViewModel.ReservationViewItemType.banner).banner)
            }
            is SummaryGolferViewHolder -> {
                holder.bind(item as ReservationSummaryViewModel.ReservationViewItemType.golfer)
            }
            is SummaryGolferHeaderViewHolder -> {
                holder.bind(item as ReservationSummaryViewModel.ReservationViewItemType.golferHeader)
            }
            is SummaryProductViewHolder -> {
                holder.bind(item as ReservationSummaryViewModel.ReservationViewItemType.golferProduct)
            }
            is SelectableProductViewHolder -> {

                // Here a mismatched item is skipped instead of cast, which leaves the recycled row
                // showing its previous contents.
                if (item is ReservationSummaryViewModel.ReservationViewItemType.golferProductSelectable)
                    holder.bind(item)
            }
            is SummaryGameProductViewHolder -> {

                holder.bind(item as ReservationSummaryViewModel.ReservationViewItemType.gameProduct,  object : BasicClickListener {
                    override fun onClick(){
                        clickListener.onClick(item)
                    }
                })
            }
            is SelectableNoImageProductViewHolder -> {

                if (item is ReservationSummaryViewModel.ReservationViewItemType.gameProductSelectable)
                    holder.bind(item, object : BasicClickListener {
                        override fun onClick(){
                            // The info button sends a new gameProductInfo entry that wraps only
                            // the product. A row tap, through listen, sends the selectable item
                            // itself, so the listener can tell the two taps apart.
                            clickListener.onClick( ReservationSummaryViewModel.ReservationViewItemType.gameProductInfo(item.selector.product))
                        }
                    })
            }
            is ReservationSummaryViewHolder -> {
                holder.bind((item as ReservationSummaryViewModel.ReservationViewItemType.summary).summary)
            }
            is FormAdapter.ButtonViewHolder -> {
                // Only paymentButton items are bound here. Any other item on this holder is left
                // unbound.
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.paymentButton -> {
                        holder.bind(ButtonItem(item.title), object : BasicClickListener {
                            override fun onClick(){
                                clickListener.onClick(item)
                            }
                        } )
                    }
                    else -> {}
                }

            }
            is FormAdapter.HyperlinkViewHolder -> {
                // The promo code entry link is bound with a ButtonItem that carries just its
                // title, and a tap sends the enterPromoCode item back.
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.enterPromoCode -> {
                        holder.bind(ButtonItem(item.title),object : BasicClickListener {
                            override fun onClick(){
                                clickListener.onClick(item)
                            }
                        } )
                    }
                    else -> {}
                }

            }
            
            is FormAdapter.GPayButtonViewHolder -> {
                // The Google Pay button sends the current item, the same object that a row tap
                // sends through listen.
                holder.bind(object : BasicClickListener {
                    override fun onClick(){
                        clickListener.onClick(item)
                    }
                } )

            }
            is FormAdapter.RadioViewHolder->{
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.termsLink -> {
                        holder.bind(LinkItem(item.title))
                    }
                    else -> {}
                }

            }
            is FormAdapter.HeaderViewHolder->{
                holder.bind(HeaderItem((item as ReservationSummaryViewModel.ReservationViewItemType.header).title))
            }
            is FormAdapter.TextInputViewHolder -> {
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.email -> {
                        holder.bind(TextInputItem(item.email,
                            localized(R.string.ENTER_EMAIL),
                            false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS), )
                    }
                    is ReservationSummaryViewModel.ReservationViewItemType.note -> {
                        holder.bind(TextInputItem(item.note,
                            localized(R.string.NOTE_TO_COURSE),
                            false, InputType.TYPE_CLASS_TEXT), )
                    }
                    else -> {}
                }

            }
            is CheckboxViewHolder -> {
                // Holders are recycled, so color, typeface and action visibility are reset to
                // their defaults first. Without this, a previously selected payment row's bold
                // accent style or hidden action view would carry over to whatever item reuses the
                // row.
                holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorText))
                holder.binding.titleView.setTypeface(null, Typeface.NORMAL)
                holder.binding.actionView.setVisibility(View.VISIBLE)
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.termsAgreement -> {
                        holder.bind(CheckBoxItem(item.title,item.agrees,  ))
                    }
                    is ReservationSummaryViewModel.ReservationViewItemType.informFriends -> {
                        holder.bind(CheckBoxItem(item.title,item.agrees,  ))
                    }
                    is ReservationSummaryViewModel.ReservationViewItemType.selectablePayment -> {
                        // Payment methods use the method name both as the title and as the last
                        // argument, along with the method image.
                        holder.bind(CheckBoxItem(item.method.name, true, null, item.method.image, item.method.name))
                        // Selection is shown through styling: the selected method gets accent
                        // color and bold text. An unselected one hides actionView with INVISIBLE,
                        // which keeps its space so rows stay aligned.
                        if (item.selected) {
                            holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorAccent))
                            holder.binding.titleView.setTypeface(null, Typeface.BOLD)
                        } else {
                            holder.binding.actionView.setVisibility(View.INVISIBLE)
                        }
                    }
                    else -> {}
                }
            }
            is FormAdapter.LabelValueViewHolder -> {
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.value -> {
                        holder.bind(item.label, item.value )
                    }
                    else -> {}
                }
            }
            is TCoinViewHolder -> {
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.tcoins -> {
                        holder.bind(item.title, item.value )
                    }
                    else -> {}
                }
            }
            is TrailsRewardViewHolder -> {
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.trails -> {
                        holder.bind(item.title, item.value )
                    }
                    else -> {}
                }
            }
            is PromoCodeViewHolder -> {
                when(item){
                    is ReservationSummaryViewModel.ReservationViewItemType.promoCode ->{
                        // The displayed text falls back from the code's note, to its name, to an
                        // empty string. For example, with note null and name set, the name is
                        // shown. The trash action reports the promoCode item so the listener can
                        // act on that code.
                        holder.bind( item.code.note?:item.code.name?:"", object : BasicClickListener {
                            override fun onClick(){
                                clickListener.onClick(item)
                            }
                        })
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * The count comes from the adapter's own list, so it changes only through setData or direct
     * edits to items.
     */
    override fun getItemCount(): Int {
        return items.size
    }
    /***********************************************************************************************
     *
     *  section holder
     */
    inner class SummaryProductViewHolder(val binding : RvResAddonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The product model is bound, and actionView is hidden because these summary rows do not
         * offer a selection control.
         */
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.golferProduct) {
            binding.setModel(item.product)
            binding.actionView.visibility = View.GONE
            // Forces the data binding to apply now, so the RecyclerView measures the row with the
            // new values instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
       /**
        * Like the golfer product row but without an image, and with an info button wired to the
        * listener that the adapter passes in during bind.
        */
       inner class SummaryGameProductViewHolder(val binding : RvResAddonNoimageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.gameProduct, listener: BasicClickListener) {
            binding.setModel(item.product)
            binding.actionView.visibility = View.GONE
            binding.executePendingBindings()
            // The click listener is replaced on every bind, so a recycled row never calls a
            // listener created for an earlier item.
            binding.infoButton.setOnClickListener {
                listener.onClick()
            }
        }
    }
    /**
     * Binds both the product and its selection flag from the selector. actionView visibility is
     * not touched here, so it follows the layout and binding.
     */
    inner class SelectableProductViewHolder(val binding : RvResAddonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.golferProductSelectable) {
            binding.setModel(item.selector.product)
            binding.setSelected(item.selector.selected)
            binding.executePendingBindings()
        }
    }
    /**
     * A selectable product row without an image. The info button's listener comes from the adapter
     * and sends a product info entry rather than the selectable item.
     */
    inner class SelectableNoImageProductViewHolder(val binding : RvResAddonNoimageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.gameProductSelectable, listener: BasicClickListener) {
            binding.setModel(item.selector.product)
            binding.setSelected(item.selector.selected)
            binding.executePendingBindings()
            binding.infoButton.setOnClickListener {
                listener.onClick()
            }
        }
    }
    /**
     * Only the title is shown. Currency and price are set to empty strings so the header layout's
     * price area stays blank.
     */
    inner class SummaryGolferHeaderViewHolder(val binding : RvResGolferHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.golferHeader) {
            binding.setTitle(item.title)
            binding.setCurrency("")
            binding.setPrice("")
            binding.executePendingBindings()
        }
    }
    /**
     * Binds the player model of a golfer entry. Row taps are wired separately through listen in
     * onCreateViewHolder.
     */
    inner class SummaryGolferViewHolder(val binding : RvResPlayerSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReservationSummaryViewModel.ReservationViewItemType.golfer) {
            binding.setModel(item.player)
            binding.executePendingBindings()
        }
    }
   
    /**
     * Reuses the radio selector layout as a removable promo code row. The icon is hidden, and the
     * action view becomes a trash button.
     */
    inner class PromoCodeViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, listener: BasicClickListener) {
            // item model showing only the promo code text
            val x = object : IBasicItem {
                override var name: String = title
                // The id is fixed at 0 and value and image are null, so only the name reaches the
                // layout.
                override var id: Int = 0
                override val value: String? = null
                override val image: ImageData? = null
            }
            binding.setModel(x as IBasicItem)
            binding.iconView .visibility = View.GONE
            // The 8 padding values and the 50 width go through getAsPX before Android applies them
            // as pixel sizes.
            binding.actionView.setImageResource(R.drawable.ic_trash)
            binding.actionView.setPadding(8.getAsPX(),8.getAsPX(),8.getAsPX(),8.getAsPX())
            // The cast requires actionView's parent in this layout to be a LinearLayout. Otherwise
            // bind throws ClassCastException.
            val layoutParams = binding.actionView.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = 50.getAsPX()
            layoutParams.marginEnd = 0
            binding.actionView.setOnClickListener { listener.onClick()       }
            // Assigning the edited params back makes the view request a new layout, so the width
            // and margin change takes effect.
            binding.actionView.layoutParams = layoutParams
            binding.executePendingBindings()
        }
    }
}
