/*
 * Builds the form items for a benefits screen from one wallet download, in one of three view
 * modes. download fetches the current user's wallet, stores cards, wallet cards and voucher lists
 * in fields, sets noData and then calls setupForm. setupForm reads only those fields, so a mode
 * switch before the download finishes renders from empty lists until the callback rebuilds the
 * form. Each rebuild replaces formItems as a whole.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BenefitCard
import cz.seltevex.teetime.model.BenefitVoucher
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class BenefitsViewModel(application: Application) : FormViewModel(application) {

    /**
     * The setter rebuilds the form on every assignment, even when the mode is unchanged.
     */
    var viewMode: ViewMode = ViewMode.cards
        set(value) {
            field = value
            setupForm()
        }

    /**
     * These flags decide which wallet cards download keeps and whether setupForm adds placeholder
     * cards.
     */
    var enableGopass = false
    var enableMultisport = false
    var cards: List<BenefitCard> = listOf()
    var wallets: List<WalletCard> = listOf()
    var appliedVouchers: List<BenefitVoucher> = listOf()
    var notAppliedVouchers: List<BenefitVoucher> = listOf()
    var validVouchers: List<BenefitVoucher> = listOf()

   init {
        download()
    }

    override fun setupForm()
    {
        val items = ArrayList<FormItem>()

        // Cards are framed by spacer items. Example: enableGopass true, enableMultisport false,
        // server sends only a multisport card, so download filters it out and the items are
        // spacer, GOPASS placeholder, spacer.
        if(viewMode == ViewMode.cards) {
            items += EmptyItem()

            wallets.forEach {
                items.add(WildcardItem(it))
            }

            // placeholder cards for enabled services the user has no card for yet
            if (wallets.none { card -> card.type == WalletCardType.gopass } && enableGopass)
            {
                items.add(WildcardItem(FakeWallerCard(cardType = WalletCardType.gopass, id = -1, name = "GOPASS")))
            }

            if(wallets.none { card -> card.type == WalletCardType.multisport } && enableMultisport)
            {
                items.add(WildcardItem(FakeWallerCard(cardType = WalletCardType.multisport, id = -1, name = "MULTISPORT")))
            }
            items += EmptyItem()
        }
        else if(viewMode == ViewMode.credit)
        {
            // A card whose clucardItems is null is skipped, header included; a null card or item
            // name throws at the !!.
            if(cards.isNotEmpty())
            {
                cards.forEach { card ->
                    card.clucardItems?.let { cludItems ->
                        items.add(HeaderItem(card.name!!))
                        cludItems.forEach { cludItem ->
                            val amount = cludItem.balance ?: cludItem.amount
                            if(cludItem.unit.isNullOrEmpty())
                            {
                                items.add(LabelValueItem(cludItem.name!!, amount))
                            }
                            else {
                                items.add(LabelValueItem(cludItem.name!!, "$amount ${cludItem.unit}"))
                            }
                        }
                    }
                }
            }
        }
        else if(viewMode == ViewMode.vouchers)
        {
            // Sections come in the order valid, used, expired, and each header appears only when
            // its list is non-empty. With all three empty the form is empty.
            if(validVouchers.isNotEmpty())
            {
                items.add(HeaderItem(localized(R.string.VALID_VOUCHERS)))
                validVouchers.forEach {
                    items.add(LabelValueItem(it.name, it.value, it.secondLine))
                }
            }
            if(appliedVouchers.isNotEmpty())
            {
                items.add(HeaderItem(localized(R.string.USED_VOUCHERS)))
                appliedVouchers.forEach {
                    items.add(LabelValueItem(it.name, it.value, it.secondLine))
                }
            }
            if(notAppliedVouchers.isNotEmpty())
            {
                items.add(HeaderItem(localized(R.string.EXPIRED_VOUCHERS)))
                notAppliedVouchers.forEach {
                    items.add(LabelValueItem(it.name, it.value, it.secondLine))
                }
            }
        }
        
        formItems.value = items
    }

    fun download() {
        // With no current user nothing is requested, loading never starts and the fields keep
        // their values.
        UserManager.current?.let {
            startLoading()
            ApiCalls.getWallet(it.id, {
                // If data is null, the fields keep their earlier values, but the form is still
                // rebuilt and loading still stopped.
                it.data?.let {
                    enableGopass = it.enableGopass
                    enableMultisport = it.enableMultisport
                    cards = it.benefitCards ?: listOf()
                    // This filter uses the flags assigned just above, so those two lines must stay
                    // before it.
                    wallets = it.walletCards?.filter { card ->
                        card.type == WalletCardType.multisport && enableMultisport
                                || card.type == WalletCardType.gopass && enableGopass
                    } ?: listOf()
                    appliedVouchers = it.appliedVouchers ?: listOf()
                    notAppliedVouchers = it.notAppliedVouchers ?: listOf()
                    validVouchers = it.validVouchers ?: listOf()
                }
                // Vouchers are not counted, so noData can be true while vouchers exist.
                noData.value = cards.isEmpty() and wallets.isEmpty()
                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    /**
     * The cast throws if the item's args is not a WalletCard.
     */
    fun getCardForItem(value: LinkItem) = value.args as WalletCard

    enum class ViewMode
    {
        cards,
        credit,
        vouchers
    }
}
