/*
 * Part of the backend stand-in (see Backend.kt): the driving range: products on sale, the golfer's credit
 * (baskets) per course, purchases paid by a TeeTime payment card or left to the card gate, the ball
 * dispenser's barcode and withdrawals at the IoT ball machines.
 */
package teetime.backend

import com.google.gson.JsonObject

object DrivingRoutes {

    fun register(backend: Backend) = with(backend) {
        route("GetSaleProductsCourses") {
            Backend.ok(Backend.array(list("Courses").objects().filter { !it["MachineType"]?.asString.isNullOrEmpty() }))
        }
        route("GetSaleProducts") { call ->
            Backend.ok(Backend.array(list("SaleProducts").objects().filter { it.int("IdCourse") == call.int("idCourse") }))
        }
        route("GetArialRest") { call -> Backend.ok(JsonObject().apply { addProperty("Amount", credit(backend, call)?.int("Amount") ?: 0) }) }
        route("GetTTPaymentCards") { call ->
            Backend.ok(Backend.array(list("PaymentCards").objects().filter {
                it.int("IdGolfer") == call.int("idLoggedGolfer") && it.int("IdCourse") == call.int("idCourse")
            }))
        }
        route("GetTCoinAmountFromPrice") { call ->
            // One TCoin for every 20 units of the price.
            Backend.ok(JsonObject().apply { addProperty("Amount", ((call.double("price") ?: 0.0) / 20).toInt()) })
        }
        route("MakePurchase") { call ->
            val product = list("SaleProducts").objects().firstOrNull { it.int("IdProduct") == call.int("idProduct1") }
                ?: throw IllegalArgumentException("Unknown product")
            val count = call.int("amount1") ?: 1
            val price = product["Price"].asDouble * count
            if (call.string("payMethod") == "TEETIME_CREDIT") {
                val card = list("PaymentCards").objects().firstOrNull { it.int("IdPaymentCard") == call.int("idPaymentCard") && it.int("IdGolfer") == call.int("idGolfer") }
                    ?: throw IllegalArgumentException("Unknown payment card")
                if (card["Balance"].asDouble < price) throw IllegalArgumentException("Insufficient card balance")
                card.addProperty("Balance", (card["Balance"].asDouble - price).toInt())
            }
            val carts = list("ShopCarts")
            val cart = JsonObject().apply {
                addProperty("IdShopCart", 9000 + carts.size())
                addProperty("IdGolfer", call.int("idGolfer"))
                addProperty("IdProduct", product.int("IdProduct"))
                addProperty("Count", count)
                addProperty("PayMethod", call.string("payMethod"))
            }
            carts.add(cart)
            if (call.string("payMethod") == "TEETIME_CREDIT") addBaskets(backend, cart)
            Backend.ok(JsonObject().apply { add("IdShopCart", cart["IdShopCart"]) })
        }
        route("GetArialBarCode") { call ->
            if ((credit(backend, call)?.int("Amount") ?: 0) <= 0) throw IllegalArgumentException("No credit")
            Backend.ok(JsonObject().apply { addProperty("BarCode", "%03d%09d".format(call.int("idCourse"), call.int("idGolfer"))) })
        }
        route("GetMachineDevices") { call ->
            Backend.ok(Backend.array(list("DrivingMachines").objects().filter { it.int("IdCourse") == call.int("idCourse") }))
        }
        route("SetArialIotDrawing") { call ->
            val machine = list("DrivingMachines").objects().firstOrNull { it.int("IdCourse") == call.int("idCourse") && it["Code"].asString == call.string("machineId") }
                ?: throw IllegalArgumentException("Unknown machine")
            val credit = credit(backend, call)?.takeIf { it.int("Amount")!! > 0 } ?: throw IllegalArgumentException("No credit")
            credit.addProperty("Amount", credit.int("Amount")!! - 1)
            list("Withdrawals").add(JsonObject().apply {
                addProperty("IdGolfer", call.int("idGolfer"))
                add("IdMachine", machine["IdMachine"])
            })
            Backend.ok()
        }
    }

    /** A paid purchase: its baskets join the golfer's credit at the product's course. */
    fun addBaskets(backend: Backend, cart: JsonObject) {
        val product = backend.list("SaleProducts").objects().first { it.int("IdProduct") == cart.int("IdProduct") }
        val credit = backend.list("DrivingCredits").objects().firstOrNull { it.int("IdGolfer") == cart.int("IdGolfer") && it.int("IdCourse") == product.int("IdCourse") }
            ?: JsonObject().apply {
                add("IdGolfer", cart["IdGolfer"])
                add("IdCourse", product["IdCourse"])
                addProperty("Amount", 0)
            }.also { backend.list("DrivingCredits").add(it) }
        credit.addProperty("Amount", credit.int("Amount")!! + cart.int("Count")!! * (product.int("Baskets") ?: 1))
    }

    private fun credit(backend: Backend, call: Call, course: Int? = call.int("idCourse")) =
        backend.list("DrivingCredits").objects().firstOrNull { it.int("IdGolfer") == call.int("idGolfer") && it.int("IdCourse") == course }
}
