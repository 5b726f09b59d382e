/*
 * Part of the backend stand-in (see Backend.kt): the card payment gate the app opens in a WebView
 * (Router.PAYMENT_GATE_URL) and the 3-D Secure page of a Google Pay payment (PostNativePaymentToken).
 * A shop cart is a stored reservation or driving-range purchase (its IdShopCart). The gate checks the checksum the app signs
 * the cart with, takes a card number and sends the browser on to CrdOK.aspx (paid) or CrdNOK.aspx
 * (refused: the cart's reservation is released), the pages the app's WebView client watches for.
 */
package teetime.backend

import com.google.gson.JsonObject
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64

object PaymentRoutes {

    fun register(backend: Backend) = with(backend) {
        page("_MobileServicePage.aspx") { call ->
            val id = call.int("idShopCart")
            val sum = "${call.string("idShopCart")}${call.string("totalPrice")}${call.string("currency")}"
            if (cart(backend, id).isEmpty() || md5(sum) != call.string("checksum")) return@page Backend.Page(html("Neplatná platba"))
            val card = call.string("cardNumber") ?: return@page Backend.Page(html(
                "<form method=\"post\" action=\"_MobileServicePage.aspx?${query(call)}\">" +
                    "<input name=\"cardNumber\"><button>Zaplatit ${call.string("totalPrice")} ${call.string("currency")}</button></form>"))
            settle(backend, id, luhn(card))
        }
        route("PostNativePaymentToken") { call ->
            val id = call.int("idShopCart")
            val token = call.string("token")?.let { String(Base64.getDecoder().decode(it)) }
            if (cart(backend, id).isEmpty() || token.isNullOrBlank()) throw IllegalArgumentException("Unknown shop cart")
            cart(backend, id).forEach { it.addProperty("PaymentToken", token) }
            // The issuer asks for 3-D Secure on every token payment.
            Backend.ok(JsonObject().apply {
                add("Status", JsonObject().apply {
                    add("Status", JsonObject().apply { addProperty("StatusCode", "WARNING_CONTINUE_3DS") })
                    addProperty("RedirectUri", "${backend.address}/_3DSecure.aspx?idShopCart=$id")
                })
            })
        }
        page("_3DSecure.aspx") { call ->
            val id = call.int("idShopCart")
            if (cart(backend, id).none { it.has("PaymentToken") }) return@page Backend.Page(html("Neplatná platba"))
            when (call.string("answer")) {
                null -> Backend.Page(html("<form method=\"post\" action=\"_3DSecure.aspx?idShopCart=$id\">" +
                    "<button name=\"answer\" value=\"confirm\">Potvrdit</button><button name=\"answer\" value=\"refuse\">Zamítnout</button></form>"))
                else -> settle(backend, id, call.string("answer") == "confirm")
            }
        }
        page("CrdOK.aspx") { Backend.Page(html("Platba proběhla")) }
        page("CrdNOK.aspx") { Backend.Page(html("Platba byla zamítnuta")) }
    }

    /** The cart's reservations, or its driving-range purchase. */
    private fun cart(backend: Backend, id: Int?) =
        (backend.list("Reservations").objects() + backend.list("ShopCarts").objects()).filter { id != null && it.int("IdShopCart") == id }

    /** A paid cart is marked paid; a refused one gives its tee time back. */
    private fun settle(backend: Backend, id: Int?, paid: Boolean): Backend.Page {
        if (paid) cart(backend, id).forEach { it.addProperty("IsPaid", true); if (it.has("IdProduct")) DrivingRoutes.addBaskets(backend, it) }
        else backend.list("Reservations").removeAll { it.asJsonObject.int("IdShopCart") == id }
        return Backend.Page(redirect = (if (paid) "CrdOK.aspx" else "CrdNOK.aspx") + "?idShopCart=$id")
    }

    /** The card number's check digit (Luhn). */
    private fun luhn(number: String): Boolean {
        val digits = number.filter { it.isDigit() }.map { it - '0' }.reversed()
        return digits.size in 12..19 && digits.mapIndexed { i, d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0
    }

    private fun md5(text: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    private fun query(call: Call) = listOf("idShopCart", "totalPrice", "currency", "brand", "checksum").joinToString("&") { "$it=${call.string(it)}" }

    private fun html(body: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>"
}
