/*
 * Holds the state for a screen that lists either the user's push notifications or partner offers,
 * and flattens that data into typed rows for display. The downloads fill messages or offers from
 * the API, observers on both call reloadData, and reloadData rebuilds rows from whichever source
 * showingOffers selects. The bulk read and delete actions change the local notification objects
 * first, tell the server only when a push registration id is stored, then rebuild rows themselves.
 */
package cz.seltevex.teetime.ui.messages

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationReadState
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class MessagesViewModel(application: Application) : BasicViewModel(application) {

    /**
     * deleteMessages removes items from this list in place without assigning a new value, so
     * observers do not fire and rows must be rebuilt explicitly.
     */
    val messages: MutableLiveData<MutableList<PushNotification>?> = MutableLiveData(mutableListOf())
    val offers: MutableLiveData<List<PartnerOffer>> = MutableLiveData(listOf())
    val isMessageEditMode = MutableLiveDataNonnull(false)
    /**
     * Count of notifications whose selected flag is set; reloadData updates it only while messages
     * are shown.
     */
    val selectedMessages = MutableLiveDataNonnull(0)

    val rows: MutableLiveData<List<MessagesViewType>> = MutableLiveData(listOf())

    /**
     * Chooses which source reloadData reads; changing it does not rebuild rows until reloadData or
     * a download runs.
     */
    var showingOffers = false

    init {
        noDataMessage.value = localized(R.string.NO_MESSAGES)
        downloadMessages()

        // Rebuild rows whenever messages or offers change
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which observeForever requires; every new
            // value of messages or offers rebuilds rows.
            messages.observeForever {
                reloadData()
            }
            offers.observeForever {
                reloadData()
            }
        }
    }

    fun downloadMessages() {
        // Rebuilds rows from cached data first so the list shows at once, even when the download
        // below is skipped or fails.
        reloadData()

        // With no stored registration id there is nothing to fetch, so no loading state is
        // started.
        val regID = Storage.Push.registrationId ?: return

        startLoading()
        ApiCalls.getPushNotifications(
            regID,
            { messageResponse ->
                stopLoading()
                // Assigning a new list triggers the observer above, which rebuilds rows.
                messages.value = messageResponse.notifications.toMutableList()
                noData.value = messageResponse.notifications.isEmpty()
            },
            {
                stopLoading(it)
            }
        )
    }

    /**
     * Unlike downloadMessages, this needs no registration id.
     */
    fun downloadOffers() {
        reloadData()

        startLoading()
        ApiCalls.getPartnerOffers(
            {
                stopLoading()
                offers.value = it
                noData.value = it.isEmpty()
            },
            {
                stopLoading(it)
            }
        )
    }

    fun readMessage(message: PushNotification) {
        val regID = Storage.Push.registrationId ?: return

        // The object is changed in place; rows are not rebuilt here and the server's reply is
        // ignored.
        message.state = PushNotificationReadState.read
        ApiCalls.readPushNotification(
            regID,
            message.messageId,
            { }
        )
    }

    /**
     * Offer rows are grouped in a fixed section order, each section present only if non-empty,
     * with an Empty row after every offer. For two month offers and one card offer this gives
     * Header, Offer, Empty, Offer, Empty, Header, Offer, Empty, eight rows. An offer matching
     * several flags appears in each matching section.
     */
    fun reloadData() {
        rows.value = mutableListOf<MessagesViewType>().apply {
            if (showingOffers) {
                offers.value?.let { allOffers ->

                    // Header
                    val monthOffers = allOffers.filter { it.isMonthOffer }
                    if (monthOffers.isNotEmpty()) {
                        add(MessagesViewType.Companion.Header(localized(R.string.OFFER_OF_MONTH)))
                        monthOffers.forEach {
                            add(MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_WIDE))
                            add(MessagesViewType.Companion.Empty())
                        }
                    }

                    // Header
                    val classicOffers = allOffers.filter { it.isClassicOffer }
                    if (classicOffers.isNotEmpty()) {
                        add(MessagesViewType.Companion.Header(localized(R.string.PARTNER_OFFERS)))
                        classicOffers.forEach {
                            add(MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_WIDE))
                            add(MessagesViewType.Companion.Empty())
                        }
                    }

                    // Header
                    val cardOffers = allOffers.filter { it.isCardOffer }
                    if (cardOffers.isNotEmpty()) {
                        add(MessagesViewType.Companion.Header(localized(R.string.EXCLUSIVE_CARDS)))
                        cardOffers.forEach {
                            add(MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_CARD))
                            add(MessagesViewType.Companion.Empty())
                        }
                    }
                    // Header
                    val courseOffers = allOffers.filter { it.isCourseOffer }
                    if (courseOffers.isNotEmpty()) {
                        add(MessagesViewType.Companion.Header(localized(R.string.COURSE_OFFERS)))
                        courseOffers.forEach {
                            add(MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_COURSE))
                            add(MessagesViewType.Companion.Empty())
                        }
                    }

                }
            } else {
                messages.value?.let { allMessages ->
                    addAll(allMessages.map { MessagesViewType.Companion.Message(it) })
                    // Recounted on every rebuild, so clearing flags and calling reloadData resets
                    // the count.
                    selectedMessages.value = allMessages.filter { it.selected }.size
                }
            }
        }
    }

    /**
     * The parameter shadows the selectedMessages field; removal matches by equality.
     */
    fun deleteMessages(selectedMessages: List<PushNotification>) {
        messages.value?.removeAll(selectedMessages)

        Storage.Push.registrationId?.let { regID ->
            ApiCalls.deletePushNotifications(regID, selectedMessages, { })
        }
        reloadData()
    }

    fun readMessages(selectedMessages: List<PushNotification>) {
        selectedMessages.forEach {
            it.state = PushNotificationReadState.read
        }
        // Clearing selection lets the following reloadData bring the selected count back to zero
        // for these items.
        selectedMessages.forEach {
            it.selected = false
        }

        Storage.Push.registrationId?.let { regID ->
            ApiCalls.readPushNotifications(regID, selectedMessages, { })
        }
        reloadData()
    }

    /**
     * The type value tells the list which layout a row needs; Offer takes its type from the
     * caller, which passes one of the offer constants.
     */
    sealed class MessagesViewType(val type: Int) {

        companion object {
            val TYPE_MESSAGE = 1
            val TYPE_OFFER_WIDE = 2
            val TYPE_OFFER_CARD = 3
            val TYPE_OFFER_COURSE = 4
            val TYPE_HEADER = 5
            val TYPE_EMPTY = 6

            class Message(val message: PushNotification) : MessagesViewType(TYPE_MESSAGE)

            class Offer(val offer: PartnerOffer, type: Int) : MessagesViewType(type)

            class Header(val text: String) : MessagesViewType(TYPE_HEADER)

            class Empty : MessagesViewType(TYPE_EMPTY)
        }
    }
}
