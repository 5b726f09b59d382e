/*
 * Keeps the rows of the flight screen in step with ReservationProvider.shared, which holds the
 * players, their discounts and products, the game products and the total. Changes that affect
 * price (discount choice, removed player, voucher) update the provider and call download. download
 * asks getFlightPrice, copies the answer back into the players and provider, and rebuilds the
 * rows. Product ticks only flip a flag and rebuild the rows. setupRows reads everything from the
 * provider each time, and submit blocks moving on until every player has a basic price.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized

/**
 * The flight of the chosen tee time: one block per player (the player, the discount and the
 * player's add-ons), then the add-ons of the whole game and the price. Prices, discounts and
 * add-ons come from getFlightPrice for the players and choices held in ReservationProvider.shared.
 */
class FlightViewModel(application: Application) : BasicViewModel(application, false) {

    /** A discount offered to one player, shown as a row that is ticked when chosen. */
    class DiscountSelector(val discount: GameDiscount, val selected: Boolean)

    /**
     * type is the adapter's view type. The two selector classes share TYPE_SELECTOR and
     * gameProduct and gameProductInfo share TYPE_GAME_PRODUCT, so only the subclass tells them
     * apart.
     */
    sealed class FlightItemType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_SUMMARY = 0
            val TYPE_HEADER = 1
            val TYPE_GOLFER = 2
            val TYPE_DISCOUNT = 3
            val TYPE_SELECTOR = 4
            val TYPE_PRODUCT = 5
            val TYPE_GAME_PRODUCT = 6
            val TYPE_VALUE = 7
        }

        class summary(val text: String) : FlightItemType(TYPE_SUMMARY)
        class header(val title: String) : FlightItemType(TYPE_HEADER)
        class golfer(val order: Int, val playmate: ReservationProvider.PlaymateViewModel) : FlightItemType(TYPE_GOLFER)
        class golferDiscount(val selector: DiscountSelector) : FlightItemType(TYPE_DISCOUNT)
        class golferDiscountSelector(val selector: ListableFormItem<GameDiscount>) : FlightItemType(TYPE_SELECTOR)
        class golferProductSelector(val selector: ListableFormItem<GameProduct>) : FlightItemType(TYPE_SELECTOR)
        class golferProduct(val selector: GameProductViewModel) : FlightItemType(TYPE_PRODUCT)
        class gameProduct(val selector: GameProductViewModel) : FlightItemType(TYPE_GAME_PRODUCT)
        class gameProductInfo(val selector: GameProductViewModel) : FlightItemType(TYPE_GAME_PRODUCT)
        class value(val label: String, val value: String) : FlightItemType(TYPE_VALUE)
        class empty : FlightItemType(TYPE_EMPTY)
    }

    val provider = ReservationProvider.shared
    val rows = MutableLiveDataNonnull<List<FlightItemType>>(emptyList())

    init {
        // Rows are built from the provider at once, before any price is downloaded.
        setupRows()
    }

    /** Asks the course for the prices, discounts and add-ons of the current players and choices. */
    fun download() {
        val time = provider.flight?.time
        val resource = provider.resource
        val gameType = provider.gameType
        // Without a chosen time, resource or game type no request is made, and the rows are just
        // rebuilt from the provider.
        if (time == null || resource == null || gameType == null) {
            setupRows()
            return
        }
        startLoading()
        ApiCalls.getFlightPrice(time, resource.id, gameType, provider, { response ->
            response.data?.let { data ->
                data.golfers.forEachIndexed { index, playmate ->
                    playmate.setupPosition(index)
                    // Answers are matched to players by index. When getPlayerFor returns null for
                    // an index, that answer is skipped.
                    provider.getPlayerFor(index)?.setFromPlaymate(playmate)
                }
                provider.updateGameProducts(data.generalProducts)
                provider.promoCodes = data.promoCodes
                provider.ttPaymentCards = data.ttPaymentCards
            }
            // Rows are rebuilt on success and on error alike. A response without data only stops
            // loading and redraws the rows.
            stopLoading()
            setupRows()
        }, { error ->
            stopLoading(error)
            setupRows()
        })
    }

    fun setupRows() {
        val list = mutableListOf<FlightItemType>()
        list.add(FlightItemType.summary(provider.summary))
        provider.players.forEachIndexed { index, player ->
            list.add(FlightItemType.header("${localized(R.string.PLAYMATE)} ${index + 1}"))
            list.add(FlightItemType.golfer(index, player))
            val discounts = player.discounts
            // One discount becomes a tickable row and several become a picker whose value is the
            // chosen discount or null; no discounts add no row.
            if (discounts.size == 1) {
                val discount = discounts.first()
                // The ticked state compares idDiscount, while selectItem and deselectItem match
                // discounts by identity.
                list.add(FlightItemType.golferDiscount(DiscountSelector(discount, player.selectedDiscount?.idDiscount == discount.idDiscount)))
            } else if (discounts.size > 1) {
                list.add(FlightItemType.golferDiscountSelector(ListableFormItem(player.selectedDiscount, discounts)))
            }
            player.productsVM.forEach { product ->
                list.add(FlightItemType.golferProduct(product))
            }
        }
        if (provider.gameProducts.isNotEmpty()) {
            list.add(FlightItemType.header(localized(R.string.OTHER_PRODUCTS)))
            provider.gameProducts.forEach { product ->
                list.add(FlightItemType.gameProduct(product))
            }
        }
        // The total and its spacer row appear only when the provider has a price.
        provider.totalPrice?.let { price ->
            list.add(FlightItemType.empty())
            list.add(FlightItemType.value(localized(R.string.TOTAL_PRICE), price.formatted(provider.currency)))
        }
        // A trailing empty row closes the list.
        list.add(FlightItemType.empty())
        rows.value = list
    }

    /** A discount goes to the player it was offered to, a product is ticked for its player. */
    fun selectItem(item: INamedItem) {
        when (item) {
            is GameDiscount -> {
                // Identity (===) finds the player offered this exact instance, so a discount
                // object from an earlier download matches no one and is ignored.
                provider.players.firstOrNull { player -> player.discounts.any { it === item } }?.let { player ->
                    player.selectedDiscount = item
                    // A changed discount changes prices, so they are fetched again.
                    download()
                }
            }
            is GameProduct -> {
                (provider.players.flatMap { it.productsVM } + provider.gameProducts)
                    .firstOrNull { it.product === item }?.let {
                        // Unlike a discount, a product tick does not call download; only the rows
                        // are rebuilt.
                        it.selected = true
                        setupRows()
                    }
            }
        }
    }

    fun deselectItem(item: INamedItem) {
        when (item) {
            is GameDiscount -> {
                // This also matches the player whose selected discount is this instance, even if
                // it is no longer among the offered discounts.
                provider.players.firstOrNull { player -> player.selectedDiscount === item || player.discounts.any { it === item } }?.let { player ->
                    player.selectedDiscount = null
                    download()
                }
            }
            is GameProduct -> {
                (provider.players.flatMap { it.productsVM } + provider.gameProducts)
                    .firstOrNull { it.product === item }?.let {
                        it.selected = false
                        setupRows()
                    }
            }
        }
    }

    fun removePlayer(order: Int) {
        // Removing a player changes who is priced, so prices are fetched again.
        provider.removePlayer(order)
        download()
    }

    /** The voucher is sent with the next price request, which answers with the discount it gives. */
    fun verifyVoucher(code: String, order: Int) {
        // An unknown order does nothing. Otherwise the code is stored on the player before the
        // request is made.
        provider.getPlayerFor(order)?.let { player ->
            player.requestedVoucher = code
            download()
        }
    }

    /** Continues only when every player has a price. */
    fun submit(): Boolean {
        // An empty flight never continues. With two players, one of them still without a
        // basicPrice, the result is false.
        return provider.players.isNotEmpty() && provider.players.all { it.basicPrice != null }
    }
}
