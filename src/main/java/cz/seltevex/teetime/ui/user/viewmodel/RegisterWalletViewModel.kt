/*
 * Builds a form of card-number and holder fields with a submit button. On submit, the card is
 * registered in the current golfer's wallet under type, which defaults to multisport. The text
 * fields write straight into barcode and holder. registered turns true once the server accepts the
 * card, and errors go through stopLoading.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

/**
 * Pairs a partner card (e.g. Multisport) to the wallet by its number and holder name.
 */
class RegisterWalletViewModel(application: Application) : FormViewModel(application) {

    /**
     * Can be changed before submitting; register does nothing while it is null.
     */
    val type = MutableLiveData<WalletCardType>(WalletCardType.multisport)
    val registered = MutableLiveDataNonnull(false)

    val barcode = MutableLiveData<String>(null)
    val holder = MutableLiveData<String>(null)

    /**
     * Kept as a field because select compares the tapped item against this exact instance.
     */
    val submitButton = ButtonItem(localized(R.string.SUBMIT))

    init {
        // Runs once in init, so formItems is filled as soon as the view model exists.
        setupForm()
    }

    override fun setupForm() {
        val form = mutableListOf<FormItem>()
        form.add(EmptyItem())
        form.add(HeaderItem(localized(R.string.CARD_NUMBER)))
        form.add(TextInputItem(barcode, localized(R.string.ENTER_CARD_NUMBER), false, InputType.TYPE_CLASS_TEXT))
        form.add(HeaderItem(localized(R.string.CARD_HOLDER)))
        form.add(TextInputItem(holder, localized(R.string.ENTER_CARD_HOLDER), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
        form.add(EmptyItem())
        form.add(submitButton)
        formItems.value = form
    }

    override fun select(type: FormItem) {
        if (type == submitButton) {
            register()
        }
    }

    private fun register() {
        // Without a signed-in golfer nothing is sent.
        val idGolfer = UserManager.current?.id ?: return
        val cardType = type.value ?: return
        startLoading()
        // Both values are trimmed, but a missing number is sent as an empty string while a missing
        // holder stays null.
        ApiCalls.registerWalletCard(idGolfer, barcode.value.orEmpty().trim(), cardType, holder.value?.trim(), {
            stopLoading()
            registered.value = true
        }, {
            stopLoading(it)
        })
    }
}
