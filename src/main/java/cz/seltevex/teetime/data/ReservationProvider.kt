/*
 * Holds the state of one tee-time reservation while the user builds it: course, resource and
 * second nine, flights, players, game products, promo codes and payment cards. It derives the
 * price, payment-mode checks and a summary text from that state. The companion keeps one shared
 * instance, and clear() swaps in a new object instead of resetting fields, so callers must read
 * shared again after clearing. Setting flight rebuilds the player list, and setting
 * secondResources picks a default second nine. Prices come from each PlaymateViewModel plus the
 * selected game products.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.Playmate
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.model.TtPaymentCard
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ReservationProvider : Payable()  {

    enum class ReservationMode {
        create,
        join,
        move
    }

    var course: Course? = null //todo vynechat
        set(value) {
            // Only a second assignment resets anything. clear(value) swaps shared for a new
            // provider and sets its course while that course is still null, so there is no
            // recursion. This instance keeps its other state and also stores the new course below.
            if (field != null)
                clear(value) // changing an already chosen course starts a fresh provider

            field = value
        }

    var day: LocalDate? = null //todo vynechat
    var simulatorDuration: SimulatorDuration? = null
    /**
     * The JvmName keeps this function's JVM signature apart from the setter generated for the
     * property.
     */
    @JvmName("selectSimulatorDuration") fun setSimulatorDuration(value: SimulatorDuration?) { simulatorDuration = value }
    var resource: Resource? = null
    var secondResources : List<Resource>? = null
        get
        set(newValue) {
            field = newValue

            val resource = resource
            // A null resource does not match here, because null == false is false. It falls
            // through to the automatic choice below.
            if (resource?.mustUseSecond9 == false && gameType == GameType.eighteen) { // an optional second nine is not preselected
                secondResource = null
            } else {
                // When the first resource is a nine, prefer a different nine. For example, with
                // nines [A, B] and resource A, B is chosen. With one nine or none, an earlier
                // secondResource is kept; if it is null, the only nine is used, even when it is
                // the first resource itself.
                if (this.resource?.categoryCode == GameType.nine) {
                    val nines = newValue?.filter { it.categoryCode == GameType.nine } ?: emptyList()
                    if (nines.size > 1) {
                        secondResource = nines.firstOrNull { it.id != resource?.id }
                    }
                    if (secondResource == null) {
                        secondResource = nines.firstOrNull()
                    }
                } else {
                    // This takes the first entry whose id differs from the first resource, else
                    // the first entry. A null or empty list gives null.
                    val firstAvailable = newValue?.firstOrNull { it.id != resource?.id }
                    secondResource = firstAvailable ?: newValue?.firstOrNull()
                }
            }
        }

    var secondResource //2nd 9
            : Resource? = null
    @JvmName("selectSecondResource") fun setSecondResource(value: Resource?) { secondResource = value }
    var flight: ReservationFlight? = null
        set(newValue) {
            field = newValue
            newValue?.let {

                // When UserManager.isLogged is true, UserManager.current must be non-null, or the
                // !! throws.
                val firstPlayer = if (UserManager.isLogged) createPlayerFromGolfer(UserManager.current!!) else createAnonymousPlayer()
                // For example, selectedCount 3 gives [first, anonymous, anonymous]. Counts of 1 or
                // less give only the first player, and counts above 4 give four players.
                val playmates = listOf(
                    firstPlayer,
                    if (newValue.selectedCount >= 2) createAnonymousPlayer() else null,
                    if (newValue.selectedCount >= 3) createAnonymousPlayer() else null,
                    if (newValue.selectedCount >= 4) createAnonymousPlayer() else null
                ).filterNotNull() //todo review may be not Golfer but PlayMate
                // Any players entered earlier are replaced, so choosing a flight discards earlier
                // player choices.
                players = playmates.map { PlaymateViewModel(it, newValue.currency) }.toMutableList() //based on selected flight players' number array gets initialized
            }
        }

    @JvmName("selectSecondFlight") fun setSecondFlight(value: ReservationFlight?) { secondFlight = value }
    var secondFlight: ReservationFlight? = null
        set(newValue) {
            field = newValue
            // Assigning flight to itself reruns its setter. Picking a second flight therefore
            // rebuilds players from the first flight; nothing happens when flight is null.
            flight = flight
        }

    var mode: ReservationMode = ReservationMode.create

    //variably needed props
    var players: MutableList<PlaymateViewModel> = mutableListOf() //also as ViewModel todo
    var gameProducts: MutableList<GameProductViewModel> = mutableListOf()

    var gameType: GameType? = null
        get() = when (flight?.requiredGameType) {
            GameType.nine -> GameType.nine
            else -> field
        }

    //other-place-selections
    var promoCodes: List<GameDiscount>? = null
        set(newValue) {
            field = newValue
            // A new list of codes drops the previous selection, which may not be in it.
            selectedPromoCode = null
        }
    var selectedPromoCode: GameDiscount? = null
    var ttPaymentCards: List<TtPaymentCard>? = null
    var reservationId: Int? = null
    var referenceReservation: ReservationItem? = null


    companion object {
        var shared: ReservationProvider = ReservationProvider()
        @JvmName("sharedProvider") fun getShared() = shared
    }

    override fun clear() {
        // Only the companion reference changes. Code that still holds this object keeps seeing the
        // old state.
        shared = ReservationProvider()
    }

    fun clear(newCourse: Course? = null) {
        clear()
        shared.course = newCourse

        newCourse?.name?.let { print(it) }
    }

    val ttPaymentCardsAvailableRegardingTotalPrice : List<TtPaymentCard>
        get() = ttPaymentCards?.filter { it.balance >= (totalPrice ?: Double.MAX_VALUE) } ?: emptyList()

    fun createPlayerFromGolfer(golfer: IGolfer): Playmate {
        val playmate = Playmate()
        playmate.golfer = golfer
        return playmate
    }

    fun createAnonymousPlayer(): Playmate {
        return Playmate()

    }

    fun clearPlayers() {
        players = mutableListOf()
    }

    // keeps the selection of products that are still offered
    fun updateGameProducts(products: List<GameProduct>) {
        // The selection is carried over by idProduct. For example, if 5 was selected and the new
        // products are [5, 7], then 5 stays selected and 7 starts unselected. Products that are
        // gone lose their selection.
        val selectedProductIds = gameProducts.filter { it.selected }.map { it.product.idProduct }
        gameProducts = products.map { GameProductViewModel(it, selectedProductIds.contains(it.idProduct)) }.toMutableList()
        // The currency is taken from the current flight, so it is null without one.
        gameProducts.forEach { it.product.currency = getCurrency() }
    }

    val playersCount: Int get() {
        return players.size
    }

    fun removePlayer(position: Int) {
        // Positions at or past the end are ignored.
        if (position < players.size)
            players.removeAt(position)
    }

    fun setPlayer(position: Int, golfer: Golfer) {
        // The replaced slot must already exist. Unlike removePlayer, there is no bounds check
        // here.
        val value = PlaymateViewModel(createPlayerFromGolfer(golfer), flight?.currency)
        players[position] = value
        value.golfer
    }

    fun getPlayerFor(position: Int): PlaymateViewModel? {
        return if (position < players.size) {
            players[position]
        } else null
    }

    //pricing
    override fun getCurrency(): String? {
        return flight?.currency
    }

    override fun getTotalPrice(): Double? {
        // Simulator games cost only the duration price. Other games add player totals, skipping
        // players without a price, to the selected game products. For example, players at 40, 50
        // and null plus a product at 10 give 100. An empty provider gives 0.0, not null.
        return if (gameType == GameType.simulator) {
            simulatorDuration?.price
        } else players.mapNotNull { it.getTotalPrice() }.sum() + gameProducts.filter { it.selected }
            .map { it.product.price }.sum()
    }

    val allIdentified: Boolean
        get() = players.all { it.isIdentified }

    /**
     * With no players and no selected products, this is true.
     */
    val isAllForReception: Boolean
        get() = players.all { it.isAllForReception() } && gameProducts.filter { it.selected }
            .all { it.product.isForReception }

    val isAllForPrepayment: Boolean
        get() = players.all { it.isAllForPrepayment() } && gameProducts.filter { it.selected }
            .all { it.product.isForPrepayment }

    val summary: String get() {
        var secondDetail = ""
        val course = course
        val resource = resource
        val gameType = gameType
        val startTime = flight?.time
        var secondTime: LocalDateTime? = null
        // All four values are required; if any is missing, the summary is an empty string.
        if (course != null && resource != null && gameType != null && startTime != null) {
            return if (gameType === GameType.simulator) String.format(
                localized(R.string.GAME_SUMMARY_TIME_SIMULATOR),
                startTime.toLocalDate().shortDate(),
                startTime.toLocalTime().toString(),
                course.name,
                resource.name
            ) else {
                val secondFlight = secondFlight
                if (secondFlight != null) secondTime = secondFlight.time
                // The second-nine line is added only when both a second resource and a second
                // flight time exist.
                secondResource?.let { secondResource ->
                    if (secondTime != null) {
                        secondDetail = "\n" + String.format(
                            localized(R.string.GAME_SUMMARY_TIME_COURSE_2ND_NINE),
                            secondTime.toLocalTime().toString(),
                            secondResource.name
                        )
                    }
                }

                String.format(
                    localized(R.string.GAME_SUMMARY_TIME_COURSE),
                    gameType,
                    startTime.toLocalDate().shortDate(),
                    startTime.toLocalTime().toString(),
                    course.name,
                    resource.name
                ) + secondDetail
            }
        }
        return ""
    }

    /**
     * Copies a Playmate's prices, flags, discounts and products into itself and adds the user's
     * choices: a voucher, product view models and a discount. The currency is fixed when it is
     * constructed.
     */
    class PlaymateViewModel(playmate: Playmate, val currency: String?) : Playmate() {

        var requestedVoucher: String? = null
        var productsVM: MutableList<GameProductViewModel> = mutableListOf()
        @JvmName("productsVMList") fun getProductsVM() = productsVM
        var selectedDiscount: GameDiscount? = null

        /**
         * When init runs, productsVM is empty and selectedDiscount is null, so nothing starts
         * selected.
         */
        init {
            golfer = playmate.golfer
            setFromPlaymate(playmate)
        }

        fun setFromPlaymate(playmate: Playmate) {
            discounts = playmate.discounts //todo if less needed, put away someplace
            discounts.forEach { it.currency = currency }

            // The chosen discount survives only if the new playmate offers one with the same
            // idDiscount; otherwise it becomes null.
            selectedDiscount = selectedDiscount?.let { s -> playmate.discounts.find { it.idDiscount == s.idDiscount }}

            val selectedProductIds = productsVM.filter { it.selected }.map { it.product.idProduct }
            productsVM = playmate.products.map { GameProductViewModel(it, selectedProductIds.contains(it.idProduct)) }.toMutableList()
            productsVM.forEach { it.product.currency = currency }

            basicPrice = playmate.basicPrice

            isForPrepayment = playmate.isForPrepayment
            isForReception = playmate.isForReception
            idPrice = playmate.idPrice
        }

        fun getTotalPrice(excludeUpsell: Boolean = false): Double? {
            // Without a basic price the total is null, even when products are selected. A selected
            // discount's price replaces the basic price rather than being subtracted from it.
            val basicPrice = basicPrice ?: return null
            // For example, basic 50, discount 40, and selected products of 10 (upselling) and 5
            // give 55. With excludeUpsell the result is 45.
            return (selectedDiscount?.price ?: basicPrice) + productsVM.filter { !(excludeUpsell && it.product.upsellingProduct) && it.selected }.map { it.product.price }.sum()
        }

        fun getFormattedTotalPrice(): String? {
            val totalPrice = getTotalPrice()
            return if (totalPrice != null) totalPrice.formatted(currency) else null
        }

        fun getFormattedBasicPrice(): String? {
            return if (basicPrice != null) basicPrice!!.formatted(currency) else null
        }

        fun getDiscountedPrice() : Double? {
            return basicPrice?.let {
                val selectedDiscount = selectedDiscount
                if (selectedDiscount != null) selectedDiscount.price else it
            }
        }
        fun getFormattedDiscountPrice() : String? {
            val discountedPrice = getDiscountedPrice()
            return if (discountedPrice != null) discountedPrice.formatted(currency) else null
        }

        fun isAllForReception(): Boolean {
            // When a discount is selected, its flag decides instead of the playmate's own flag.
            return productsVM.filter { it.selected }.all { it.product.isForReception } &&
                    (selectedDiscount?.isForReception ?: super.isForReception)
        }

        fun isAllForPrepayment(): Boolean {
            return productsVM.filter { it.selected }.all { it.product.isForPrepayment } &&
                    (selectedDiscount?.isForPrepayment ?: super.isForPrepayment)
        }
    }

}
