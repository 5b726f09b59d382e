/*
 * Builds the JSON requests for Google Pay and drives a card payment through the payments client.
 * preloadGooglePay stores the Activity, creates the client for the production environment and
 * starts an asynchronous isReadyToPay check, whose answer isGooglePayEnabled later reports. The
 * readiness request and the payment request share the same API version fields and the same card
 * method. The payment request also adds tokenization, transaction and merchant data for a Payable.
 * beginPayment launches payment for a PaymentDataRequest, and handleSuccess pulls the gateway
 * token out of the returned PaymentData.
 */
package cz.seltevex.teetime.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import cz.seltevex.teetime.data.Payable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a weak reference to one Activity, and one client, for the whole app. preloadGooglePay
 * must run first, because paymentsClient is lateinit and reading it earlier throws.
 */
object GooglePayHelper {
    val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    private var activity: WeakReference<Activity>? = null
    private var isGPayAvailable = false
    /**
     * This stays false until an isReadyToPay call completes with true. An ApiException keeps the
     * previous value.
     */
    fun isGooglePayEnabled(): Boolean = isGPayAvailable
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Google Pay environment used by the payments client
     */
    private const val MODE = WalletConstants.ENVIRONMENT_PRODUCTION
    /**
     * There are 1,000,000 micros per currency unit, and microsToString divides by this value.
     */
    private val MICROS = BigDecimal(1000000.0)

    fun preloadGooglePay(activity: Activity) {
        this.activity = WeakReference(activity)
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(MODE).build()
        paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
        setGooglePayAvailability()
    }

    /**
     * Returns before the answer arrives, so isGooglePayEnabled can still report false just after
     * preloadGooglePay. It needs paymentsClient to be set first.
     */
    fun setGooglePayAvailability() {
        val request = IsReadyToPayRequest.fromJson(readyToPayRequest().toString())
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            try {
                isGPayAvailable = completedTask.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                Log.w("isReadyToPay failed", exception)
            }
        }
    }

    private fun getBaseRequest(): JSONObject {
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
    }

    /**
     * Carries only the base card method, without the tokenization specification that the payment
     * request adds.
     */
    fun readyToPayRequest(): JSONObject {
        return getBaseRequest()
            .put("allowedPaymentMethods", JSONArray().put(getBaseCardPaymentMethod()))
    }

    private fun getBaseCardPaymentMethod(): JSONObject {
        val allowedAuthMethods = arrayOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        val allowedCardNetworks = arrayOf("VISA", "MASTERCARD")
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                put("allowedCardNetworks", JSONArray(allowedCardNetworks))
            })
        }
    }

    private fun getCardPaymentMethod(currency: String): JSONObject {
        return getBaseCardPaymentMethod().put("tokenizationSpecification", getTokenizationSpec(currency))
    }

    private fun getTokenizationSpec(currency: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject().apply {
                put("gateway", "payu")
                // EUR payments get their own gateway merchant id. Every other currency code gets
                // the other id.
                put("gatewayMerchantId", if (currency == "EUR") "YOUR_PAYU_EUR_MERCHANT_ID" else "YOUR_PAYU_MERCHANT_ID")
            })
        }
    }

    fun getTransactionInfo(payable: Payable): JSONObject {
        return JSONObject().apply {
            // The price goes through micros: 123.456 becomes 123456000 (toLong truncates any
            // remainder), which prints as "123.46". A null totalPrice or currency throws
            // NullPointerException, and the catch in getPaymentDataRequest does not handle it.
            put("totalPrice", microsToString((payable.totalPrice!! * 1e6).toLong()))
            put("totalPriceStatus", "FINAL")
            put("countryCode", "CZ")
            put("currencyCode", payable.currency!!)
        }
    }

    private fun getMerchantInfo(): JSONObject {
        return JSONObject().apply {
            put("merchantName", "Example Golf Company")
            put("merchantId", "YOUR_GOOGLE_PAY_MERCHANT_ID")
        }
    }

    /**
     * Returns null only when building the JSON throws JSONException.
     */
    fun getPaymentDataRequest(payable: Payable): JSONObject? {
        return try {
            getBaseRequest().apply {
                put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethod(payable.currency!!)))
                put("transactionInfo", getTransactionInfo(payable))
                put("merchantInfo", getMerchantInfo())
                put("shippingAddressRequired", false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    fun microsToString(micros: Long): String {
        // Dividing by 10^6 always terminates, so divide needs no MathContext. The result is then
        // rounded to two places with banker's rounding. For example, 2500000 gives "2.50" and
        // 1234567 gives "1.23".
        return BigDecimal(micros).divide(MICROS).setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    /**
     * Does nothing if preloadGooglePay never ran or its Activity is gone. The result comes back
     * through the Activity's result callback with request code 991.
     */
    fun beginPayment(request: PaymentDataRequest) {
        activity?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            // Since loadPaymentData may show UI and therefore return outside of the lifecycle
            // of the caller, a Task<PaymentData> is returned to represent the asynchronous operation.
            val task = paymentsClient.loadPaymentData(request)
            // Use Google Pay's helper to force-resolve ApiExceptions returned
            // from PaymentsClient#loadPaymentData.
            AutoResolveHelper.resolveTask(task, activity, LOAD_PAYMENT_DATA_REQUEST_CODE)
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the payment JSON. Returns null if toJson
     * gives null or any of these keys is missing.
     */
    fun handleSuccess(paymentData: PaymentData): String? {
        val paymentInformation = paymentData.toJson() ?: return null
        return try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            tokenizationData.getString("token")
        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            null
        }
    }
}
