package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.addMinutes
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import org.json.JSONArray
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object ApiCalls {
    private val ID_GOLFER = "idGolfer"
    private val ID_USER = "idUser"

    /**
     * Requires a logged-in user; a null current user throws here.
     */
    fun inviteFriend(email: String, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SendInvitation(mapOf(
            ID_USER to UserManager.current!!.idUser,
            "emailTo" to email)), success, error)
    }

    fun getGolfOrganizations(success: (GeneralArrayResponse<GolfOrganization>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralArrayResponse<GolfOrganization>>(Router.GolfOrganizations(), success, error)
    }

    fun getStipRound(courseId: Int, success: (GeneralArrayResponse<StipRound>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralArrayResponse<StipRound>>(Router.StipRound(courseId), success, error)
    }

    /**
     * Course ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7". Requires a
     * logged-in user.
     */
    fun setFavoriteCourses(courses: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SetFavoriteCourses(mapOf(
            ID_USER to UserManager.current!!.idUser,
            "idCourses" to courses.map { it.toString() }.joinToString(","))), success, error)
    }

    /**
     * Requires a logged-in user. Product is sent as a single line item with index 1.
     */
    fun orderProduct(product: SaleProduct, count: Int, paymentMethod: PaymentMethod, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapProduct = mutableMapOf(
            "idProduct1" to product.id,
            "amount1" to count,
            "currencyCode" to product.currency,
            "price1" to product.price,
            "version" to "Android_2.0.38_240622",
            ID_GOLFER to UserManager.current!!.id,
            "payMethod" to paymentMethod.type.apiString)
        (paymentMethod.type as? PaymentMethodType.TtPaymentCardPaymentMethodType)?.let {
            // Card id is only sent when paying with a stored payment card.
            mapProduct["idPaymentCard"] = it.card.idCard
        }
        HttpClient.executeJsonRequest<GeneralObjectResponse<ReservationResponse>>(Router.OrderSaleProduct(mapProduct), success, error)
    }

    fun postCourseReview(idCourse: Int, golfer: IGolfer, rating: CourseRating, date: LocalDate, text: String, photos: List<String>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapReview = mutableMapOf(
            "idCrs" to idCourse,
            "idGolfer" to golfer.id,
            "name" to golfer.firstName,
            "lastname" to golfer.name,
            "text" to text,
            // the review date is sent as 6:00 local time of that day
            "date" to date.atStartOfDay().addMinutes(360).atZone(ZoneId.systemDefault()).toEpochSecond(),
            "condition" to rating.condition,
            "layout" to rating.layout,
            "services" to rating.services,
            "others" to rating.others,
            "price_quality" to rating.priceQuality,
            "hcp" to golfer.hcp)
        // Image keys are numbered from 0 (images[0], images[1], ...), in list order.
        var i = 0
        photos.forEach {
            mapReview["images[$i]"] = it
            i++
        }
        HttpClient.executeJsonRequest<GeneralResponse>(Router.PostCourseReview(mapReview), success, error)
    }

    fun makeReservation(provider: ReservationProvider, email: String, informFriends: Boolean, note: String?, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Flight with its time, game type, resource and payment method must all be set, or this
        // throws before any request is sent.
        val gameType = provider.gameType
        val resource = provider.resource
        // Start times are the flight's wall-clock time converted as if it were UTC, unlike the
        // review date, which uses the device zone.
        val map = mutableMapOf(
            "startTime" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC),
            "email" to email,
            "currencyCode" to provider.flight!!.currency,
            "idDocItemGroup" to provider.flight!!.idDocItemGroup,
            "productType" to gameType!!.apiOutput(),
            "idResource" to resource!!.id,
            "sendFriendsNotification" to informFriends.toString(),
            "prepay" to if (provider.paymentMethod!!.type.prepayMode) "true" else "false",
            "version" to "Android_2.0.38_240622",
            "payMethod" to provider.paymentMethod!!.type.apiString)
        (provider.paymentMethod?.type as? PaymentMethodType.TtPaymentCardPaymentMethodType)?.let {
            // Card id is only sent when paying with a stored payment card.
            map["idPaymentCard"] = it.card.idCard
        }
        note?.let { map["note"] = it }
        provider.selectedPromoCode?.code?.let { map["specialVoucher"] = it }
        // Reservation can be made without a logged-in user; the golfer id is only added when one
        // exists.
        UserManager.current?.let { map["idLoggedGolfer"] = it.id }
        if (provider.flight!!.cgkTournRegistration) {
            map["cgkReservation"] = "true"
        }
        if (gameType == GameType.simulator && provider.simulatorDuration != null) {
            // Simulator end time is the start plus the booked duration in seconds, e.g. 90 minutes
            // adds 5400. This branch sends no per-player fields or products.
            map["startTimeSecond"] = provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC) + provider.simulatorDuration!!.minutes * 60
            map["price1"] = provider.simulatorDuration!!.price
        } else {
            // Player fields are numbered from 1 (idGolfer1, price1, ...). A player without a
            // golfer or price id is sent as -1.
            var i = 1
            val arrayProductJsonList = mutableListOf<Any?>()
            provider.players.forEach {
                map["idGolfer$i"] = (it.golfer?.id ?: -1)
                map["idPrice$i"] = (it.idPrice?.toInt() ?: -1)
                it.golfer?.fullName?.let { map["golferName$i"] = it }
                when {
                    // A selected discount wins over the basic price. With neither, no price field
                    // is sent for that player.
                    it.selectedDiscount != null -> {
                        map["idDiscount$i"] = it.selectedDiscount!!.idDiscount
                        map["price$i"] = it.selectedDiscount!!.price
                    }
                    it.basicPrice != null -> {
                        val doublePrice = it.basicPrice!!.toDouble()
                        map["price$i"] = doublePrice
                    }
                }
                // Selected products of all players go into one shared array, each tagged with its
                // golfer id or -1.
                it.productsVM.filter { product -> product.selected }.forEach { product ->
                    arrayProductJsonList.add(product.product.asJsonForPlayer(it.golfer?.id ?: -1))
                }
                i++
            }
            // The products key is omitted entirely when nothing is selected.
            if (arrayProductJsonList.any()) {
                val arrayProductJson = JSONArray(arrayProductJsonList)
                map["products"] = arrayProductJson.toString()
            }
            val activeSaleProducts = provider.gameProducts.filter { it.selected }
            if (activeSaleProducts.isNotEmpty()) {
                val saleProductsJsonList = activeSaleProducts.map { it.product.asJsonForGame() }
                val saleProductsJson = JSONArray(saleProductsJsonList)
                map["saleProducts"] = saleProductsJson.toString()
            }
            // eighteen holes on a nine-hole resource continue on a second resource
            if (resource.mustUseSecond9 && gameType == GameType.eighteen) {
                // Both second flight and second resource must be set for this case; its start time
                // is also converted as UTC.
                val secondFlight = provider.secondFlight
                val secondResource = provider.secondResource
                map["startTimeSecond"] = secondFlight!!.time!!.toEpochSecond(ZoneOffset.UTC)
                map["idResourceSecond"] = secondResource!!.id
            }
        }
        HttpClient.executeJsonRequest<GeneralObjectResponse<ReservationResponse>>(Router.MakeReservation(map), success, error)
    }
}
