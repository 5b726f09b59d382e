/*
 * Turns a course's refreshment offers and the user's orders into one row list for display, and
 * rebuilds it whenever either list changes. `courseId` must be set before `downloadOffers`,
 * `downloadOrders` or `orderRefresments` do anything. Downloads start loading and run on
 * `scopeIO`; the top-level fetch helpers write results back on the main thread, and the observers
 * then call `setupRows`. `viewType` is a plain var, so changing it takes effect only on the next
 * `setupRows` call. `orderRefresments` sends every offer with a positive amount as one order, then
 * clears the amounts.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class RefreshmentsViewModel(application: Application) : BasicViewModel(application, true) {

    val orders = MutableLiveDataNonnull<List<CourseRefreshmentOrder>>(mutableListOf())
    val offers = MutableLiveDataNonnull<List<CourseRefreshmentOffer>>(mutableListOf())
    val rows = MutableLiveData<List<ViewType>>(mutableListOf())
    var viewType = RefreshmentsViewType.offers

    /**
     * Both observers call `setupRows`, so a new value in either list rebuilds `rows`.
     */
    init {
        viewModelScope.launch {
            orders.observeForever {
                setupRows()
            }
            offers.observeForever {
                setupRows()
            }
        }
    }

    /**
     * Example for the offers view with two offers, one with amount 1: Header, Offer, Offer, Empty,
     * Button, Empty gives 6 rows. With no amounts set, the Button and its trailing Empty are left
     * out, giving 4 rows. The orders view has only Order rows, with no header.
     */
    fun setupRows() {
        val mutable = mutableListOf<ViewType>()
        if (viewType == RefreshmentsViewType.offers) {
            mutable.add(ViewType.Header(R.string.ORDER_BY_TAPPING.localized()))
            mutable.addAll(offers.value.map { ViewType.Offer(it) })
            mutable.add(ViewType.Empty())
            if (offers.value.any { it.amount > 0 }) {
                mutable.add(ViewType.Button(R.string.ORDER_ITEMS.localized()))
                mutable.add(ViewType.Empty())
            }
        } else if (viewType == RefreshmentsViewType.orders) {
            mutable.addAll(orders.value.map { ViewType.Order(it) })
        }
        rows.value = mutable
    }

    /**
     * While null, downloads and ordering return without starting to load.
     */
    var courseId: Int? = null

    fun downloadOffers() {
        courseId?.let {
            startLoading()
            scopeIO.launch {
                fetchOffers(it, this@RefreshmentsViewModel)
            }
        }
    }

    fun downloadOrders() {
        // The current user's id is passed on as the golfer id for the order query.
        val clubId = UserManager.current?.id
        val courseId = courseId
        if (clubId != null && courseId != null) {
            startLoading()
            scopeIO.launch {
                fetchOrders(clubId, courseId, this@RefreshmentsViewModel)
            }
        }
    }

    /**
     * Returns silently unless a location, at least one offer with a positive amount, `courseId`
     * and a current user are all present.
     */
    fun orderRefresments() {
        val loc = LocationHelper.getInstance()?.coords
        val list = this.offers.value.filter { it.amount > 0 }
        val courseId = courseId
        val userId = UserManager.current?.id
        if (loc != null && list.isNotEmpty() && courseId != null && userId != null) {
            startLoading()
            // The first selected offer's currency is used for the whole order.
            val currency = list.first().currency
            val dto = CourseRefreshmentOrderDTO(userId, courseId, list, currency, loc.latitude.toString(), loc.longitude.toString())
            ApiCalls.orderRefreshments(dto, {
                // The amounts are changed on the same list object, so the observers do not fire;
                // `setupRows` is therefore called explicitly to remove the Button row.
                this.offers.value.forEach { it.amount = 0 }
                setupRows()
                stopLoading()
                BusProvider.postEvent(ToastRequestSuccess(R.string.ORDER_SENT.localized()))
            }, { stopLoading(it) })
        }
    }

    /**
     * `type` gives each row kind a distinct integer code; Empty uses -1.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_ORDER = 1
            val TYPE_OFFER = 2
            val TYPE_BUTTON = 3
            val TYPE_HEADER = 4
        }

        class Order(val item: CourseRefreshmentOrder) : ViewType(TYPE_ORDER)
        class Offer(val item: CourseRefreshmentOffer) : ViewType(TYPE_OFFER)
        class Empty() : ViewType(TYPE_EMPTY)
        class Button(val text: String) : ViewType(TYPE_BUTTON)
        class Header(val text: String) : ViewType(TYPE_HEADER)
    }

    enum class RefreshmentsViewType {
        offers, orders
    }
}

/**
 * Loads the course's refreshment offers into the model. The answer is applied on the main thread,
 * where LiveData values may be set.
 */
internal suspend fun fetchOffers(idCourse: Int, model: RefreshmentsViewModel) {
    // If the result has no data, loading still stops but the offers are left as they were. An
    // empty list sets `noData` to true. On failure, the error goes to `stopLoading`.
    ApiCalls.getCourseRefreshmentOffers(idCourse, { result ->
        model.scopeMainThread.launch {
            model.stopLoading()
            result.data?.let {
                model.offers.value = it
                model.noData.value = it.isEmpty()
            }
        }
    }, {
        model.scopeMainThread.launch { model.stopLoading(it) }
    })
}

/**
 * Loads the golfer's refreshment orders on the course into the model, on the main thread.
 */
internal suspend fun fetchOrders(idGolfer: Int, idCourse: Int, model: RefreshmentsViewModel) {
    // This works like `fetchOffers`, but it fills `orders`; an empty result likewise sets
    // `noData`.
    ApiCalls.getCourseRefreshmentOrders(idGolfer, idCourse, { result ->
        model.scopeMainThread.launch {
            model.stopLoading()
            result.data?.let {
                model.orders.value = it
                model.noData.value = it.isEmpty()
            }
        }
    }, {
        model.scopeMainThread.launch { model.stopLoading(it) }
    })
}
