/*
 * Builds the reservation summary screen as a list of typed rows and handles the final booking and
 * payment calls. The list is rebuilt from scratch by reload, which reads the shared
 * ReservationProvider together with data fetched here: sale restrictions from download, bonus
 * values from getTcoinBonus and getTrailsBonus, and settings from getSettings. Each of those
 * success callbacks calls reload again, and so do changes to agrees, informFriends and
 * paymentMethod. getPaymentMethods decides which payment options are offered, and reload both
 * reads and may write paymentMethod. makeReservation validates the form and sends the booking;
 * pushNativePaymentToken then uses the shop cart id that makeReservation stored in the provider.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.model.CGKVersion
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.services.internet.BannersProvider
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

/**
 * Keeps the form state (email, note, terms agreement, inform-friends flag, chosen payment method)
 * in LiveData that the rows refer to or copy, and rebuilds the row list whenever that state or the
 * fetched data changes.
 */
class ReservationSummaryViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Set by reload while it walks the players. It becomes true when the first player's discount
     * id contains CDS_SALE. Any later player without such a discount resets it to false, and so
     * does any selected product of a player processed after that. It is not cleared for simulator
     * games. getPaymentMethods reads it only under CGK version three.
     */
    var cgkSaleFlight = false
    /**
     * True when any player's discount id contains CDS_SALE. reload resets it at its start, so
     * getPaymentMethods called outside reload sees the value left by the previous reload.
     */
    var cgkSaleOccurs = false
    /**
     * Assigning non-null restrictions preselects a payment method: the first payment-card method
     * offered by getPaymentMethods, else the first Google Pay method. If neither exists,
     * paymentMethod is left unchanged. Assigning null only clears the field.
     */
    var salesRestrictions: SaleRestrictions? = null
    set(value) {
        // The field must be stored first, because getPaymentMethods reads this.salesRestrictions
        // and returns an empty list while it is null.
        field = value
        value ?: return
        getPaymentMethods().let { it ->
            it.firstOrNull { it.type is PaymentMethodType.TtPaymentCardPaymentMethodType }?.let {
                // paymentMethod is observed in init with a callback that calls reload, so this
                // preselection also rebuilds the rows.
                paymentMethod.value = it
            } ?: run {
                it.firstOrNull { it.type is PaymentMethodType.GooglePayPaymentMethodType }?.let { paymentMethod.value = it }
            }
        }
    }
    /**
     * Filled by getSettings; empty until that response arrives.
     */
    var disabledGPayCourses: List<Int> = emptyList()
    /**
     * Shared provider holding the reservation being built. This view model reads it and writes
     * selectedPromoCode, paymentMethod, idShopCart and reservationId back into it.
     */
    val provider = ReservationProvider.shared
    /**
     * Replaced by getSettings. With the default value one, Google Pay stays offered even when a
     * CGK sale occurs.
     */
    var cgkVerion = CGKVersion.one
    /**
     * Both bonuses stay 0 until their responses arrive, and reload shows a loyalty row only for a
     * value above 0.
     */
    val tcoinBonus = MutableLiveDataNonnull(0)
    val trailsBonus = MutableLiveDataNonnull(0)
    /**
     * Null until a method is chosen. It is written by select, the salesRestrictions setter,
     * download, reload and checkCollisionOfUpsellWithPayment.
     */
    val paymentMethod = MutableLiveData<PaymentMethod?>(null)
    val rows: MutableLiveDataNonnull<List<ReservationViewItemType>> = MutableLiveDataNonnull(emptyList())
    /**
     * Prefilled with the logged-in user's email. The email row carries this same LiveData, so text
     * typed there is what makeReservation sends.
     */
    val email: MutableLiveData<String?> = MutableLiveData(UserManager.getCurrent()?.email)
    val note: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Checked by makeReservation only when the sale restrictions carry terms.
     */
    val agrees = MutableLiveDataNonnull(false)
    val informFriends = MutableLiveDataNonnull(false)

    /**
     * The requests below run independently, and each success callback calls reload, so the rows
     * are rebuilt as each response arrives, in whatever order. download does nothing until the
     * provider has a resource, game type and flight time.
     */
    init {
        download()
        getTcoinBonus()
        getTrailsBonus()
        viewModelScope.launch {
            // The terms agreement and inform-friends rows copy these values as plain Booleans, so
            // each change must rebuild the rows for the checkboxes to show the new state.
            agrees.observeForeverFreshly(Observer {
                reload()
            })
            informFriends.observeForeverFreshly(Observer {
                reload()
            })
            paymentMethod.observeForeverFreshly(Observer {
                reload()
            })
        }
        getSettings()
    }

    private fun getGameSummary() = provider.summary

    /**
     * Collects rows in a local list and publishes it once at the end, so observers see one
     * complete list per call.
     */
    fun reload() {
        val rows = mutableListOf<ReservationViewItemType>()
        cgkSaleOccurs = false
        // With no game type, an empty list is published and nothing else is built.
        val gameType = provider.gameType ?: run {
            this.rows.value = rows
            return
        }
        val summary = this.getGameSummary()

        rows.add(ReservationViewItemType.summary(summary))
        // Simulator bookings show only the duration. The player, product and CGK sections run only
        // for course games.
        if (gameType == GameType.simulator) {
            rows.add(ReservationViewItemType.empty())
            provider.simulatorDuration?.let {
                rows.add(ReservationViewItemType.value(localized(R.string.RESERVATION_DURATION), "${it.minutes} ${localized(
                        R.string.MINUTES)}"))
            }


        } else {
            // Players are numbered from 1 in their header titles; for example, the third player's
            // header is the PLAYER string followed by " 3".
            var index = 1
            for (player in provider.players) {
                val title = "${localized(R.string.PLAYER)} $index"
                rows.add(ReservationViewItemType.golferHeader(title,null,null))
                rows.add(ReservationViewItemType.golfer(player, player.selectedDiscount))

                // check CGK upselling
                val isCGKSale = player.selectedDiscount?.idDiscount?.contains("CDS_SALE") ?: false
                if (isCGKSale) {
                    if (index == 1){
                        cgkSaleFlight = true
                    }
                    cgkSaleOccurs = true
                } else {
                    cgkSaleFlight = false
                }
                // check CGK upselling
                player.getProductsVM().filter { it.selected || it.product.upsellingProduct}.forEach {
                    // Products without a note become golfer-product rows, and products with a note
                    // become game-product rows. In both cases an upselling product gets the
                    // selectable variant so it can be toggled. The filter above drops unselected
                    // products unless they are upsells.
                    if (it.product.note.isNullOrEmpty())
                    {
                        if (it.product.upsellingProduct)
                            rows.add(ReservationViewItemType.golferProductSelectable(it))
                        else
                            rows.add(ReservationViewItemType.golferProduct(it.product))
                    } else {
                        if (it.product.upsellingProduct)
                            rows.add(ReservationViewItemType.gameProductSelectable(it))
                        else
                            rows.add(ReservationViewItemType.gameProduct(it.product))
                    }

                    // Any selected product clears cgkSaleFlight, so a first-player CGK sale counts
                    // as a flight sale only while no product is selected after it.
                    if (it.selected){
                        cgkSaleFlight = false
                    }
                }
                index++
            }

            // Game-wide products appear only when selected. Unlike per-player products, an
            // unselected upsell here gets no row.
            if (provider.gameProducts.filter{it.selected}.isNotEmpty())
            {
                val title = localized(R.string.OTHER_PRODUCTS)
                rows.add(ReservationViewItemType.header(title))
                provider.gameProducts.filter{ it.selected }.forEach{
                    if (it.product.upsellingProduct)
                        rows.add(ReservationViewItemType.gameProductSelectable(it))
                    else
                        rows.add(ReservationViewItemType.gameProduct(it.product))
                }
            }
            rows.add(ReservationViewItemType.empty())
        }

        // Everything below waits for sale restrictions. Until download succeeds, the list holds
        // only the summary and player sections.
        this.salesRestrictions?.let { salesRestrictions ->

            // promo codes
            this.provider.promoCodes?.let {
                // The promo section appears only when the provider has at least one code. A chosen
                // code is shown in place of the entry link.
                if (it.isNotEmpty()) {
                    this.provider.selectedPromoCode?.let { selectedCode ->
                        rows.add(ReservationViewItemType.header(localized(R.string.PROMO_CODE)))
                        rows.add(ReservationViewItemType.promoCode(selectedCode))
                    } ?: run {
                        rows.add(ReservationViewItemType.enterPromoCode(localized(R.string.ENTER_PROMO_CODE)))
                    }
                }
            }
            // promo codes

            BannersProvider.getInstance().banners.value.filter { it.target == "BeforePayment" }.let {
                // Only banners targeted at BeforePayment are shown, each preceded by a spacer row.
                if (it.isNotEmpty())
                {
                    it.forEach{ banner ->
                        rows.add(ReservationViewItemType.empty())
                        rows.add(ReservationViewItemType.banner(banner))
                    }
                }
            }

            // The header reads as a prompt to choose while no payment method is selected.
            rows.add(ReservationViewItemType.header(if (this.paymentMethod.value == null) localized(R.string.PROCEED_PAY_SELECTION) else localized(R.string.PAYMENT)))
            // payment methods
            val paymentMethods = getPaymentMethods()
            // For a total of exactly 0.0 with nothing chosen, the finish method is selected
            // automatically and no payment choices are listed in this pass. The assignment is
            // observed and can start a nested reload.
            if (paymentMethods.isNotEmpty() && this.provider.totalPrice == 0.0 && this.paymentMethod.value == null) {
                this.paymentMethod.value = paymentMethods.firstOrNull { it.type is PaymentMethodType.FinishPaymentMethodType }
            } else {
                // getPaymentMethods returns the finish method, alone, exactly when the total is
                // 0.0. So choices are listed only for a non-zero or unknown total; a zero total
                // with a method already chosen lists none.
                if (paymentMethods.isNotEmpty() && !paymentMethods.any{it.type is PaymentMethodType.FinishPaymentMethodType}) {
                    for (paymentMethod in paymentMethods) {
                        // Rows are marked selected by comparing type titles rather than objects,
                        // because getPaymentMethods builds new PaymentMethod instances on every
                        // call.
                        rows.add(ReservationViewItemType.selectablePayment(paymentMethod,
                            this.paymentMethod.value?.type?.title == paymentMethod.type.title))
                    }
                }
            }

            // The total is formatted with the flight's currency; a null total shows an empty
            // value.
            rows.add(ReservationViewItemType.value(localized(R.string.TOTAL_PRICE),
                this.provider.totalPrice?.let { formatted(it, this.provider.flight?.currency) }.orEmpty()))
            // Tracks whether the loyalty header was already added, so the trails row does not add
            // a second one.
            var bonus = false
            this.paymentMethod.value?.type?.let{paymentType ->
                if (paymentType.includeTCoins && !cgkSaleOccurs && this.tcoinBonus.value > 0) {
                    rows.add(ReservationViewItemType.header(localized(R.string.LOYALTY_PROGRAMME)))
                    rows.add(ReservationViewItemType.tcoins(localized(R.string.YOUR_TCOIN_EARN), this.tcoinBonus.value))
                    bonus = true
                }
                // A null total counts as 0 here, which hides the trails row.
                val totalPrice = this.provider.totalPrice ?: 0.0
                if (paymentType.prepayMode && this.trailsBonus.value > 0 && totalPrice > 0) {
                    if (!bonus){
                        rows.add(ReservationViewItemType.header(localized(R.string.LOYALTY_PROGRAMME)))
                    }
                    rows.add(ReservationViewItemType.trails(localized(R.string.GOLF_TRAILS), this.trailsBonus.value))
                }
            }

            rows.add(ReservationViewItemType.empty())
            // The inform-friends option exists only for logged-in users.
            if (UserManager.isLogged()) {
                rows.add(ReservationViewItemType.informFriends(localized(R.string.INFORM_FRIENDS_ABOUT_RESERVATION), this.informFriends.value))
                rows.add(ReservationViewItemType.empty())
            }
            // The email input is skipped only for a logged-in user whose email is already known;
            // for example, a guest always sees it.
            if (this.email.value.isNullOrEmpty() || !UserManager.isLogged()) {
                rows.add(ReservationViewItemType.header(localized(R.string.EMAIL_ADDRESS_FOR_CONFIRMATION)))
                rows.add(ReservationViewItemType.email(this.email))
                rows.add(ReservationViewItemType.empty())
            }
            // Terms rows appear only when terms exist, which matches the agreement check in
            // makeReservation.
            salesRestrictions.terms?.let {
                rows.add(ReservationViewItemType.header(localized(R.string.TERMS_AND_CONDITIONS)))
                rows.add(ReservationViewItemType.termsLink(localized(R.string.SHOW_TERMS), it))
                rows.add(ReservationViewItemType.termsAgreement(localized(R.string.I_AGREE_WITH_TERMS), this.agrees.value))
                rows.add(ReservationViewItemType.empty())
            }
            rows.add(ReservationViewItemType.empty())
            rows.add(ReservationViewItemType.note(this.note))
            rows.add(ReservationViewItemType.empty())
            // No action button is shown until a payment method is chosen.
            this.paymentMethod.value?.let {
                when {
                    paymentMethod.value?.type is PaymentMethodType.FinishPaymentMethodType -> rows.add(ReservationViewItemType.paymentButton(localized(R.string.FINISH), it))
                    // The order of the cases matters. Finish is checked first; then reception, or
                    // a total of 0.0 with any method, gets RESERVE; then Google Pay gets its own
                    // button; everything else gets PURCHASE. For example, a card method with a
                    // total of 0.0 shows RESERVE.
                    paymentMethod.value?.type is PaymentMethodType.ReceptionPaymentMethodType || provider.totalPrice == 0.0 -> rows.add(ReservationViewItemType.paymentButton(localized(R.string.RESERVE), it))
                    paymentMethod.value?.type is PaymentMethodType.GooglePayPaymentMethodType -> rows.add(ReservationViewItemType.googlePayButton(localized(R.string.PURCHASE), it))
                    else -> rows.add(ReservationViewItemType.paymentButton(localized(R.string.PURCHASE), it))
                }
                rows.add(ReservationViewItemType.empty())
            }

        }
        this.rows.value = rows
    }

    /**
     * Builds a new list on each call from salesRestrictions and provider state, and returns an
     * empty list while no restrictions are loaded. A total of exactly 0.0 yields only the finish
     * method; a null total takes the non-zero branch. Otherwise methods are added in this order:
     * payment cards (course games only), Google Pay, card, reception.
     */
    fun getPaymentMethods() : List<PaymentMethod> {
        val list = mutableListOf<PaymentMethod>()
        this.salesRestrictions?.let { salesRestrictions ->
            val price = this.provider.totalPrice
            // Simulator games take their prepayment and reception flags from salesRestrictions,
            // while course games use the provider's isAllForPrepayment and isAllForReception.
            if (this.provider.gameType == GameType.simulator) {
                if (price == 0.0) {
                    list.add(PaymentMethod(type = PaymentMethodType.FinishPaymentMethodType()))
                } else {
                    if (salesRestrictions.isForPrepayment) {
                        if (GooglePayHelper.isGooglePayEnabled() && salesRestrictions.isForDirect && TextUtils.isEmpty("")) {
                            list.add(PaymentMethod(type = PaymentMethodType.GooglePayPaymentMethodType()))
                        }
                        list.add(PaymentMethod(type = PaymentMethodType.CardPaymentMethodType()))
                    } else {
                        print("Not for prepayment")
                    }
                    // Paying at reception requires a logged-in user in both branches.
                    if (salesRestrictions.isForReception && UserManager.isLogged()) {
                        list.add(PaymentMethod(type = PaymentMethodType.ReceptionPaymentMethodType()))
                    } else {
                        print("Not for reception")
                    }
                }
            } else {

                if (price == 0.0) {
                    list.add(PaymentMethod(type = PaymentMethodType.FinishPaymentMethodType()))
                } else {
                    // In the card filter below, a null total becomes Double.MAX_VALUE, so a card
                    // is offered only when its balance covers a known total; for example, a
                    // balance of 500 qualifies for a total of 450.
                    if (this.provider.isAllForPrepayment) {

                        //Add all tt payment cards available regarding total price
                        this.provider.ttPaymentCardsAvailableRegardingTotalPrice.filter{ it.balance >= this.provider.totalPrice ?: Double.MAX_VALUE }.forEach{card ->
                            list.add(PaymentMethod(type = PaymentMethodType.TtPaymentCardPaymentMethodType(card)))
                        }
                        if (GooglePayHelper.isGooglePayEnabled() && salesRestrictions.isForDirect && TextUtils.isEmpty("")) {
                            // When a CGK sale occurs, Google Pay depends on cgkVerion: version one
                            // keeps it, version two drops it, and version three keeps it only
                            // while cgkSaleFlight is false.
                            if(cgkSaleOccurs){
                                when(cgkVerion){
                                    CGKVersion.one -> list.add(PaymentMethod(type = PaymentMethodType.GooglePayPaymentMethodType()))
                                    CGKVersion.two -> {}
                                    CGKVersion.three -> {
                                        if (!cgkSaleFlight){
                                            list.add(PaymentMethod(type = PaymentMethodType.GooglePayPaymentMethodType()))
                                        }
                                    }
                                }
                            }else{
                                list.add(PaymentMethod(type = PaymentMethodType.GooglePayPaymentMethodType()))
                            }
                        }
                        list.add(PaymentMethod(type = PaymentMethodType.CardPaymentMethodType()))
                    } else {
                        print("Not for prepayment")
                    }
                    if (this.provider.isAllForReception && UserManager.isLogged()) {
                        list.add(PaymentMethod(type = PaymentMethodType.ReceptionPaymentMethodType()))
                    } else {
                        print("Not for reception")
                    }

                }

            }
        }
        return list
    }

    /**
     * Only PaymentMethod items change the selection; any other item is ignored. The assignment is
     * observed in init, which rebuilds the rows.
     */
    fun select(item: IBasicItem) {
        if (item is PaymentMethod) {
            this.paymentMethod.value = item
        }
    }

    /**
     * Returns without showing loading unless the resource, game type and flight time are all
     * known.
     */
    fun download() {
        val resource = this.provider.resource ?: return
        val gameType = this.provider.gameType ?: return
        val time = this.provider.flight?.time
        time?.let {
            startLoading()
            // stopLoading runs after success even when the response has no data, in which case the
            // restrictions stay unchanged.
            ApiCalls.getSaleRestrictions(resource.id, gameType, it, success = {
                it.data?.let {
                    // The assignment runs the setter's preselection of a card or Google Pay
                    // method.
                    this.salesRestrictions = it
                    // A single available method is selected outright, overriding the setter's
                    // choice; for example, a total of 0.0 yields only the finish method, which is
                    // selected here.
                    if (getPaymentMethods().count() == 1) {
                        this.paymentMethod.value = getPaymentMethods().firstOrNull()
                    }
                    this.reload()
                }
                this.stopLoading()
            }, error = {stopLoading(it)})
        }
    }

    /**
     * Codes are matched exactly, and an unknown code clears any previously selected one. The TCoin
     * bonus is requested again because the request includes the selected code; the rows are
     * rebuilt now and again when the bonus arrives.
     */
    fun verifyPromocode(code: String) {
        this.provider.promoCodes?.firstOrNull { it.code?.equals(code) ?: false }?.let{
            this.provider.selectedPromoCode = it
        } ?: run {
            this.provider.selectedPromoCode = null
        }
        this.getTcoinBonus()
        reload()
    }

    /**
     * Returns silently unless the total price and currency are known. Loading is shown only when
     * showLoading is true, while the error path always passes the error to stopLoading.
     */
    fun getTcoinBonus(showLoading: Boolean = false) {
        val price = this.provider.totalPrice ?: return
        val currency = this.provider.currency ?: return
        if (showLoading)
            this.startLoading()
        ApiCalls.getTCoinBonus(price, currency, this.provider.selectedPromoCode?.code, success = {
            it.data?.let {
                this.tcoinBonus.value = it.amount
            }
            this.reload()
            if (showLoading)
                this.stopLoading()
        }, error = { stopLoading(it)})
    }

    /**
     * Returns early unless the total price, course, resource, game type and flight time are all
     * set.
     */
    fun getTrailsBonus(showLoading: Boolean = false) {
        val amount = this.provider.totalPrice ?: return
        val course = this.provider.course?.id ?: return
        val resource = this.provider.resource?.id ?: return
        val gameType = this.provider.gameType ?: return
        val time = this.provider.flight?.time ?: return
        if (showLoading)
            this.startLoading()
        ApiCalls.getTrailsRewardInfo(course, resource, gameType, time, success = {
            it.data?.let {
                this.trailsBonus.value = it.points
            }
            this.reload()
            if (showLoading)
                this.stopLoading()
        }, error = { stopLoading(it)})
    }

    /**
     * Settings can change cgkVerion and so which methods getPaymentMethods offers, which is why
     * the rows are rebuilt afterwards.
     */
    fun getSettings() {
        ApiCalls.getSettings({
            it.data?.disableGPayCourses?.let {
                this.disabledGPayCourses = it
            }
            it.data?.cgkVersion?.let {
                this.cgkVerion = it
            }
            this.reload()
        })
    }

    /**
     * Checks run in order: restrictions loaded, terms agreed when terms exist, non-blank email,
     * then the identification rules for the chosen method. The first failing check posts a client
     * ApiError and stops. With no payment method selected, nothing is sent.
     */
    fun makeReservation(completion: (Int) -> Unit) {
        val salesRestrictions = this.salesRestrictions ?: return
        if (salesRestrictions.terms != null && this.agrees.value != true) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.AGREE_REQUIRED))
            return
        }
        // Passing this check is what lets email.value!! below hold at the time of the call.
        if (this.email.value.isNullOrBlank()) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.EMAIL_REQUIRED))
            return
        }

        this.paymentMethod.value?.let {
            // Reception identification applies to methods without prepay mode. The message offers
            // paying online only when prepayment does not also require identification.
            if (salesRestrictions.requiresReceptionIdentification && !it.type.prepayMode && !provider.allIdentified) {
                error.value = ApiError(ApiErrorType.CLIENT, if (salesRestrictions.requiresPrepaymentIdentification) localized(R.string.INDENTIFY_ALL_PLAYERS) else localized(R.string.INDENTIFY_ALL_PLAYERS_OR_PAY_ONLINE))
                return
            }
            if (salesRestrictions.requiresPrepaymentIdentification && it.type.prepayMode && !provider.allIdentified) {
                error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.INDENTIFY_ALL_PLAYERS))
                return
            }
            // select payment method and make reservation
            this.provider.paymentMethod = it
            this.startLoading()
            ApiCalls.makeReservation(provider, this.email.value!!, this.informFriends.value, this.note.value, success = {
                this.stopLoading()
                it.data?.let { data ->
                    data.idShopCart?.let {
                        // The ids are stored only when a shop cart id comes back;
                        // pushNativePaymentToken and delete read them later, and completion
                        // receives that cart id.
                        this.provider.idShopCart = data.idShopCart
                        this.provider.reservationId = data.idReservation
                        completion(it)
                    }
                }
            }, error = { stopLoading(it)})
        }

    }


    /**
     * With no shop cart id, failure is reported at once. Otherwise completion gets true and the
     * response's redirect URI, which may be null, or false and null on error.
     */
    fun pushNativePaymentToken(token: String, completion: (Boolean, String?) -> Unit) {
        this.provider.idShopCart?.let {
            this.startLoading()
            ApiCalls.pushNativePaymentToken(it,token,success =  {
                this.stopLoading()
                completion(true, it.data?.data?.redirectUri)
            }, error = {
                this.stopLoading(it)
                completion(false, null)
            })
        } ?: kotlin.run {
            this.stopLoading()
            completion(false, null)
        }
    }

    /**
     * Sends the deletion without handling the result, and does nothing when no reservation id was
     * stored.
     */
    fun delete() {
        this.provider.reservationId?.let { reservationId ->
            ApiCalls.deleteWholeReservation(reservationId, {})
        }
    }

    /**
     * Clears the selected payment method and reloads the rows when it is no longer among the available payment methods.
     */
    fun checkCollisionOfUpsellWithPayment() {
        paymentMethod.value?.let { pay->
            val isStillSelectable = getPaymentMethods().any { it.type.title == pay.type.title }
            if (!isStillSelectable) {
                paymentMethod.value = null
                reload()
            }
        }
    }

    // Model for every row of the summary list
    sealed class ReservationViewItemType(val type: Int) {
        /**
         * Several row classes share a type value: email and note use TYPE_TEXTINPUT, informFriends
         * and termsAgreement use TYPE_CHECKBOX, and gameProduct and gameProductInfo use
         * TYPE_GAME_PRODUCT. Code that dispatches on type alone cannot tell these apart.
         */
        class summary(val summary: String): ReservationViewItemType(TYPE_SUMMARY)
        class golferHeader(val title: String, val price: String?, val currency: String?): ReservationViewItemType(TYPE_GOLFER_HEADER)
        class golfer(val player: ReservationProvider.PlaymateViewModel, val discount: GameDiscount?): ReservationViewItemType(TYPE_GOLFER)
        class golferProduct(val product: GameProduct): ReservationViewItemType(TYPE_PRODUCT)
        class golferProductSelectable(val selector: GameProductViewModel): ReservationViewItemType(TYPE_GAME_PRODUCT_SELECTABLE)
        class gameProduct(val product: GameProduct): ReservationViewItemType(TYPE_GAME_PRODUCT)
        class gameProductInfo(val product: GameProduct): ReservationViewItemType(TYPE_GAME_PRODUCT)
        class gameProductSelectable(val selector: GameProductViewModel): ReservationViewItemType(TYPE_GAME_PRODUCT_SELECTABLE)
        class enterPromoCode(val title: String): ReservationViewItemType(TYPE_HYPERLINK)
        class promoCode(val code: GameDiscount): ReservationViewItemType(TYPE_PROMOCODE)
        class selectablePayment(val method: PaymentMethod, val selected: Boolean): ReservationViewItemType(TYPE_SELECTABLE_PAYMENT)
        class paymentButton(val title: String, val method: PaymentMethod): ReservationViewItemType(TYPE_BUTTON)
        class googlePayButton(val title: String, val method: PaymentMethod): ReservationViewItemType(TYPE_GOOGLEPAY)
        /**
         * The bonus rows hold copies of the values taken at build time; a later bonus change
         * reaches the screen only through the reload that follows it.
         */
        class tcoins(val title: String, val value: Int): ReservationViewItemType(TYPE_TCOIN)
        class trails(val title: String, val value: Int): ReservationViewItemType(TYPE_TRAILS)
        class informFriends(val title: String, val agrees: Boolean): ReservationViewItemType(TYPE_CHECKBOX)
        /**
         * These rows carry the view model's own LiveData instead of a copy, so edits made in the
         * row update the values makeReservation reads.
         */
        class email(val email: MutableLiveData<String?>): ReservationViewItemType(TYPE_TEXTINPUT)
        class note(val note: MutableLiveData<String?>): ReservationViewItemType(TYPE_TEXTINPUT)
        class termsLink(val title: String, val terms: String): ReservationViewItemType(TYPE_LINK)
        class termsAgreement(val title: String, val agrees: Boolean): ReservationViewItemType(TYPE_CHECKBOX)
        class header(val title: String): ReservationViewItemType(TYPE_HEADER)
        class value(val label: String, val value: String): ReservationViewItemType(TYPE_LABELVALUE)
        class empty: ReservationViewItemType(TYPE_EMPTY)
        class banner(val banner: Banner): ReservationViewItemType(TYPE_BANNER)
        companion object {
            const val TYPE_SUMMARY = 0
            const val TYPE_GOLFER = 1
            const val TYPE_PRODUCT = 2
            const val TYPE_SELECTABLE_PAYMENT = 3
            const val TYPE_BUTTON = 4
            const val TYPE_LINK = 5
            const val TYPE_LABELVALUE = 6
            const val TYPE_TEXTINPUT = 7
            const val TYPE_GOLFER_HEADER = 8
            const val TYPE_CHECKBOX = 9
            const val TYPE_GOOGLEPAY = 10
            const val TYPE_HEADER = 11
            const val TYPE_GAME_PRODUCT = 12
            const val TYPE_PROMOCODE = 13
            const val TYPE_TCOIN = 14
            const val TYPE_GAME_PRODUCT_SELECTABLE = 15
            const val TYPE_PRODUCT_SELECTABLE = 16
            const val TYPE_HYPERLINK = 17
            const val TYPE_TRAILS = 18
            const val TYPE_BANNER = 19
            // Spacer rows use a negative id, outside the 0 to 19 range used by the other row
            // types.
            const val TYPE_EMPTY = -1
        }
    }
}
