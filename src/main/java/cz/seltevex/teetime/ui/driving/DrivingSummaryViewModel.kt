/*
 * Builds the driving-range purchase screen as a list of typed rows and carries the purchase
 * through to an order. Course, count, product, payment method and cart id are shared with
 * DrivingProvider.shared, which this class both reads and writes. At start-up it downloads sale
 * products and payment cards and observes count, bonus, payment method and product, so each change
 * re-runs setupForm and, for count and product, refreshes the loyalty bonus. makeReservation must
 * succeed first, because it stores the cart id that pushNativePaymentToken needs.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.ProductCount
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.TtPaymentCard
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class DrivingSummaryViewModel(application: Application) : BasicViewModel(application) {
    /**
     * Each row carries a numeric type so a list adapter can choose a layout; productSelection and
     * productCount share TYPE_LINK, so the type alone does not tell them apart.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            const val TYPE_EMPTY = -1
            const val TYPE_SELECTABLE_PAYMENT = 3
            const val TYPE_BUTTON = 4
            const val TYPE_LINK = 5
            const val TYPE_LABELVALUE = 6
            const val TYPE_GOOGLEPAY = 10
            const val TYPE_HEADER = 11
            const val TYPE_TCOIN = 12
        }

        class selectablePayment(val method: PaymentMethod, val selected: Boolean) : ViewType(TYPE_SELECTABLE_PAYMENT)
        class tcoins(val title: String, val value: Int) : ViewType(TYPE_TCOIN)
        class header(val title: String) : ViewType(TYPE_HEADER)
        class productSelection(val selector: ListableFormItem<SaleProduct>) : ViewType(TYPE_LINK)
        class productCount(val selector: ListableFormItem<ProductCount>) : ViewType(TYPE_LINK)
        class empty : ViewType(TYPE_EMPTY)
        class paymentButton(val title: String, val method: PaymentMethod) : ViewType(TYPE_BUTTON)
        class googlePayButton(val title: String, val method: PaymentMethod) : ViewType(TYPE_GOOGLEPAY)
        class value(val label: String, val value: String) : ViewType(TYPE_LABELVALUE)
    }

    val provider = DrivingProvider.shared

    var products : List<SaleProduct>? = null
    var ttPaymentCards : List<TtPaymentCard>? = null

    val paymentMethod = MutableLiveData<PaymentMethod?>(null)
    val course = provider.course
    val saleProduct = MutableLiveData<SaleProduct?>(null)
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    val count = MutableLiveData<ProductCount?>(null)
    /**
     * Fixed choices of 1 to 10 pieces; the first one (count 1) becomes the default in init.
     */
    val counts : MutableList<ProductCount> = mutableListOf<ProductCount>().apply { (1..10).forEach { add(ProductCount(it)) } }
    val tcoinBonus = MutableLiveDataNonnull<Int>(0)

    init {
        this.count.value = counts.firstOrNull()
        viewModelScope.launch {
            downloadProducts()
            downloadTTCardSpec()
            // LiveData delivers an already-set value to a new observer, so this block also runs
            // once at once for the default count, copying it to the provider and rebuilding the
            // form.
            this@DrivingSummaryViewModel.count.observeForever {
                provider.count = it
                setupForm()
                getTcoinBonus()
            }
            tcoinBonus.observeForeverFreshly {
                setupForm()
            }
            paymentMethod.observeForeverFreshly {
                setupForm()
            }
            saleProduct.observeForeverFreshly {
                provider.product = it
                setupForm()
                getTcoinBonus()
            }
        }
        // Builds a first form right away, before any download has filled in products or cards.
        setupForm()
    }

    /**
     * Does nothing when the provider has no course. When the server returns exactly one product it
     * is selected automatically, which also makes the count and payment rows appear.
     */
    private fun downloadProducts() = course?.let {
        startLoading()
        ApiCalls.getSaleProducts(it.id, success = {
            it.data?.let {
                products = it
                if (it.size == 1) {
                    saleProduct.value = it.first()
                }
                setupForm()
            }
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * Rebuilds the whole row list from current state and publishes it through rows; the list
     * always begins and ends with an empty spacer row.
     */
    fun setupForm() {
        rows.value = mutableListOf<ViewType>().apply {
            add(ViewType.empty())
            val saleProduct = saleProduct.value
            course?.name?.let { add(ViewType.value(localized(R.string.COURSE), it)) }
            products?.let {
                // The product picker is shown only after products have downloaded; null there
                // means nothing is selected yet.
                add(ViewType.productSelection(ListableFormItem(saleProduct, it)))
            }
            // Count, payment and price rows follow only once a product is chosen.
            if (saleProduct != null) {
                add(ViewType.header(localized(R.string.CHOOSE_PRODUCT_COUNT)))
                add(ViewType.productCount(ListableFormItem(count.value,counts)))
                add(
                    ViewType.header(
                        localized(
                            if (paymentMethod.value != null)
                                R.string.PAYMENT
                            else
                                R.string.PROCEED_PAY_SELECTION
                        )
                    )
                )
                val methods = getPaymentMethods()
                // With a zero provider total and no choice yet, the Finish method is picked for
                // the user and no payment rows are listed. find returns null if getPaymentMethods,
                // which uses this class's own totalPrice, offered no Finish method.
                if(methods.isNotEmpty() && provider.totalPrice == 0.0 && paymentMethod.value == null){
                    paymentMethod.value = methods.find { it.type is PaymentMethodType.FinishPaymentMethodType }
                }else if (methods.isNotEmpty() && methods.any { it.type is PaymentMethodType.FinishPaymentMethodType }.not()){
                    methods.forEach {
                        add(ViewType.selectablePayment(it, paymentMethod.value?.type?.title == it.type.title))
                    }
                }
                val price = saleProduct.price
                val count = count.value?.count
                price.let {
                    if (count != null) {
                        // Example: price 250 with count 3 shows 750 in the product's currency.
                        add(ViewType.value(localized(R.string.TOTAL_PRICE), formatted(it * count, saleProduct.currency)))
                    }
                }
                paymentMethod.value?.let { payment ->
                    if (payment.type.includeTCoins) {
                        if (tcoinBonus.value > 0) {
                            add(ViewType.header(localized(R.string.LOYALTY_PROGRAMME)))
                            add(ViewType.tcoins(localized(R.string.YOUR_TCOIN_EARN), tcoinBonus.value))
                        }
                    }
                    add(ViewType.empty())
                    if (payment.type is PaymentMethodType.FinishPaymentMethodType) {
                        add(ViewType.paymentButton(localized(R.string.FINISH), payment))
                    } else {
                        // Reception payment, or a zero provider total, needs no purchase, so a
                        // Finish button is shown instead.
                        if (payment.type is PaymentMethodType.ReceptionPaymentMethodType || provider.totalPrice == 0.0){
                            add(ViewType.paymentButton(localized(R.string.FINISH), payment))
                        }else{
                            if(payment.type is PaymentMethodType.GooglePayPaymentMethodType){
                                add(ViewType.googlePayButton(localized(R.string.PURCHASE), payment))
                            }else{
                                add(ViewType.paymentButton(localized(R.string.PURCHASE), payment))
                            }
                        }
                    }
                }
            }
            add(ViewType.empty())
        }
    }

    /**
     * Price times chosen count, or 0.0 when the product or count is missing; getPaymentMethods
     * relies on it.
     */
    val totalPrice: Double
        get() = this.saleProduct.value?.price?.let { price ->
            this.count.value?.count?.let { count ->
                price * count
            }
        } ?: 0.0

    /**
     * Asks the server for the coin bonus only when the provider has both a total price and a
     * currency; the form is rebuilt after a success even if no data came back.
     */
    fun getTcoinBonus(showLoading: Boolean = false) {
        provider.totalPrice?.let { price ->
            provider.currency?.let { currency ->
                if (showLoading) startLoading()
                ApiCalls.getTCoinBonus(price, currency, null, success = {
                    it.data?.let {
                        tcoinBonus.value = it.amount
                    }
                    setupForm()
                    if (showLoading) stopLoading()
                }, error = {
                    stopLoading(it)
                })
            }
        }
    }

    /**
     * Needs both a logged-in user id and a course id. Failures are ignored, so the earlier card
     * list stays in place.
     */
    fun downloadTTCardSpec() {
        val id = UserManager.current?.id
        provider.course?.id?.let { courseId ->
            id?.let {
                ApiCalls.getTTPaymentCards(courseId, id, success = {
                    it.data?.let {
                        ttPaymentCards = it
                    }
                    setupForm()
                }, {
                })
            }
        }
    }

    /**
     * A zero total offers only the Finish method. Otherwise it offers stored cards whose balance
     * covers the total, then possibly Google Pay, and a plain card payment always last. Example:
     * with a total of 750, a card with balance 700 is left out.
     */
    fun getPaymentMethods(): List<PaymentMethod> {
        val list =  mutableListOf<PaymentMethod>()

        if(totalPrice == 0.0){
            list.add(PaymentMethod(PaymentMethodType.FinishPaymentMethodType()))
        }else{
            ttPaymentCards?.filter { it.balance >= totalPrice }?.forEach {
                list.add(PaymentMethod(PaymentMethodType.TtPaymentCardPaymentMethodType(it)))
            }

            if (GooglePayHelper.isGooglePayEnabled() && TextUtils.isEmpty("")) {
                list.add(PaymentMethod(PaymentMethodType.GooglePayPaymentMethodType()))
            }

            list.add(PaymentMethod(PaymentMethodType.CardPaymentMethodType()))
        }

        return list
    }

    /**
     * Routes a tapped item to the matching state by its runtime type; other item types are
     * ignored.
     */
    fun select(item: IBasicItem) {
        when (item) {
            is SaleProduct -> this.saleProduct.value = item
            is PaymentMethod -> this.paymentMethod.value = item
            is ProductCount -> this.count.value = item
        }
    }

    /**
     * Runs only when method, count and product are all set; method and count are written to the
     * provider before the request goes out.
     */
    fun makeReservation(completion: (Int) -> Unit) {
        paymentMethod.value?.let { method ->
            count.value?.let{ count ->
                saleProduct.value?.let { product ->
                    provider.paymentMethod = method
                    provider.count = count
                    startLoading()
                    ApiCalls.orderProduct(product, count.count, method, success = {
                        stopLoading()
                        it.data?.idShopCart?.let {
                            // The cart id is kept on the provider so pushNativePaymentToken can
                            // use it; if the response has no cart id, completion is not called.
                            provider.idShopCart = it.toInt()
                            completion(it.toInt())
                        }
                    }, error = {
                        stopLoading(it)
                    })
                }
            }
        }
    }

    /**
     * Reports true with a redirect address that may be null on success, and false with null on
     * error or when no cart id is stored yet.
     */
    fun pushNativePaymentToken(token: String, completion: ((Boolean, String?)->Unit)) {
        provider.idShopCart?.let {
            startLoading()
            ApiCalls.pushNativePaymentToken(it, token, success = {
                stopLoading()
                completion(true, it.data?.data?.redirectUri)
            }, error = {
                stopLoading(it)
                completion(false, null)
            })
        } ?: run {
            stopLoading()
            completion(false, null)
        }
    }
}
